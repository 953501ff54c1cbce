/*
 * Lets a seller change an order's price: per-item discount or reduction, postage and a
 * free-postage switch. It shows the server's recalculated totals after each change. Each edit is
 * committed when the soft keyboard hides. The pending item changes and the postage are then
 * serialized to JSON and sent to the presenter again, and getModifyOrderPrice re-renders the list
 * and the totals from the reply. mBean holds the latest reply, and most handlers do nothing until
 * it exists. firstPostFee is the postage baseline for resets and for detecting an unchanged save.
 * Save sends either an empty string or the full JSON, and submitModifyOrderPrice then broadcasts
 * the payment and closes the screen. The seller's role decides which presenter methods are called.
 */
package app.elsator.view.order.orderList;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.event.OrderPaymentEvent;
import app.elsator.model.javabean.order.ModifyOrderJsonBean;
import app.elsator.model.javabean.order.ModifyOrderPriceBean;
import app.elsator.model.javabean.order.OrderCalcMethodBean;
import app.elsator.view.customView.OrderModifyConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.MoneyInputFilter;
import com.sylarix.androidframe.view.switchview.OnToggleListener;
import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 改价页面
 */

public class OrderDataUpdateActivity extends LdySBaseMvpActivity<ModifyOrderPriceContract.ModifyOrderPriceView, ModifyOrderPricePresenter>
        implements ModifyOrderPriceContract.ModifyOrderPriceView {
    /**
     * The annotated fields below are filled by the view binder's bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.tv_order_data_update_total)
    TextView tvOrderDataUpdateTotal;
    @Bind(R.id.tv_order_data_update_caculate)
    TextView tvOrderDataUpdateCaculate;
    @Bind(R.id.et_order_data_update_express)
    EditText etOrderDataUpdateExpress;
    @Bind(R.id.btn_order_data_update)
    WeChatSwitchBtn btnOrderDataUpdate;
    @Bind(R.id.rcv_order_data)
    RecyclerView rcvOrderData;
    @Bind(R.id.iv_order_update_close)
    ImageView ivOrderUpdateClose;
    @Bind(R.id.tv_order_update_hint)
    TextView tvOrderUpdateHint;
    @Bind(R.id.ll_order_update_hint)
    LinearLayout llOrderUpdateHint;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_order_data_update_save)
    Button btnOrderDataUpdateSave;
    //订单之前预设的运费，后台传过来多少就是多少
    private String firstPostFee;
    //是否是第一次设置运费
    private boolean isSetFistPostFee = true;
    /**
     * Re-read from the launching intent on every getData call rather than cached once.
     */
    private String orderId;
    /**
     * Intent extra key under which callers pass the order id.
     */
    public static final String ORDER_ID = "orderId";
    /**
     * One dialog instance is reused for the back confirmation and both help prompts, with
     * dialogType recording which one is currently shown.
     */
    private OrderModifyConfirmDialog modifyConfirmDialog;
    /**
     * 0 means back confirmation, 1 means price tips and 2 means calculation-method tips. Only 0
     * makes the confirm button finish the screen.
     */
    private int dialogType;
    public static final int INPUT_FINISH = 1;
    public static final int POST_FEE_INPUT_FINISH = 2;
    /**
     * mReducePrice, mDiscount and mItemOrderId hold the last values the adapter reported for the
     * row being edited. They are only turned into a pending change when the keyboard hides.
     */
    private String mReducePrice = "";
    private String mDiscount = "";
    private String mItemOrderId;
    /**
     * Null until the first reply arrives. Save, the help dialogs and the free-postage toggle
     * return early while it is null, and back navigation finishes immediately.
     */
    private ModifyOrderPriceBean mBean;
    private OrderDataUpdateAdapter mAdapter;
    /**
     * Upper bound for postage input; a larger value is rejected with a toast and reset to
     * firstPostFee.
     */
    private String mOriPostFee;

    /**
     * Pending item changes, kept to at most one entry per item order id by
     * getModifyOrderJsonBeanList. Every recalculation request and every non-empty save includes
     * all of them.
     */
    private List<ModifyOrderJsonBean> modifyOrderJsonBeanList = new ArrayList<>();
    /**
     * Set when a reply carries zero postage, so the switch being turned on during rendering does
     * not issue another request. Cleared only when the switch is turned off.
     */
    private boolean isFirstSetFreePostFee;
    /**
     * The edit text that last gained focus: either the postage field or a row field reported
     * through the adapter. The keyboard-hidden handler uses it to decide what to commit.
     */
    private EditText mCurrentEditText;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_order_data_update;
    }

    /**
     * initRcv must run before getData, because rendering a reply calls mAdapter.setNewData. The
     * first request passes an empty string instead of JSON to load the unmodified order.
     */
    @Override
    protected void onCreateMvp() {

        setImmersion();
        initToolBar();
        initView();
        initRcv();
        getData("");
    }

    private void initView() {
        initDialog();
        // Pan mode keeps the layout from resizing under the keyboard, and the hidden state keeps
        // the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        etOrderDataUpdateExpress.setFilters(new InputFilter[]{new MoneyInputFilter()});

        // 软键盘收起时提交当前输入框的修改
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int i) {
                // The listener receives the keyboard height, so 0 means the keyboard has just been
                // hidden.
                if (i == 0) {
                    // Nothing has been focused yet, so there is no edit to commit.
                    if (mCurrentEditText == null) return;
                    // Focus is cleared so that the next tap into a field reports focus again and
                    // updates mCurrentEditText.
                    mCurrentEditText.clearFocus();
                    switch (mCurrentEditText.getId()) {
                        // A row field builds a change from the adapter's last reported values; an
                        // empty value stays empty and anything else is passed through
                        // NumberUtils.formatAmount. If both values are empty, the entry for that
                        // item is removed rather than stored.
                        case R.id.et_item_order_data_update_discount:
                        case R.id.et_item_order_data_update_reduce:
                            ModifyOrderJsonBean modifyOrderJsonBean = new ModifyOrderJsonBean();
                            modifyOrderJsonBean.setDiscount(CommonUtils.isEmpty(mDiscount) ? "" : NumberUtils.formatAmount(mDiscount));
                            modifyOrderJsonBean.setItemOrderId(mItemOrderId);
                            modifyOrderJsonBean.setReducePrice(CommonUtils.isEmpty(mReducePrice) ? "" : NumberUtils.formatAmount(mReducePrice));
                            getModifyOrderJsonBeanList(modifyOrderJsonBean);

                            mCurrentEditText.setText(NumberUtils.formatAmount(mCurrentEditText.getText().toString()));
                            mCurrentEditText.setSelection(mCurrentEditText.getText().length());

                            // The recalculation uses the postage from the last reply, not the
                            // field's text, together with every pending item change.
                            getData(getJsonOrderItemList(mBean.getPostFee() + "", modifyOrderJsonBeanList));

                            break;
                        // Postage is checked twice in order. Empty text is first reset to
                        // firstPostFee, and the result is then compared with mOriPostFee. For
                        // example, with mOriPostFee 12 and input 15, a toast is shown and the
                        // field is reset to firstPostFee before formatting.
                        case R.id.et_order_data_update_express:
                            if (CommonUtils.isEmpty(mCurrentEditText.getText().toString())) {
                                mCurrentEditText.setText(firstPostFee);
                                showToast("运费不能为空！");
                            }
                            if (NumberUtils.toDouble(mCurrentEditText.getText().toString()) > NumberUtils.toDouble(mOriPostFee)) {
                                showToast("当前金额只支持扣减！");
                                mCurrentEditText.setText(firstPostFee);
                            }
                            mCurrentEditText.setText(NumberUtils.formatAmount(mCurrentEditText.getText().toString()));
                            mCurrentEditText.setSelection(mCurrentEditText.getText().length());

                            // Unlike the row case, the postage sent is the field's own formatted
                            // text.
                            getData(getJsonOrderItemList(mCurrentEditText.getText().toString(), modifyOrderJsonBeanList));
                            break;
                    }
                }
            }
        });

        // Switching on sets the postage to "0.00" and greys out and disables the field. It only
        // requests a recalculation when the switch was not turned on by rendering a zero-postage
        // reply.
        btnOrderDataUpdate.setOnToggleListener(new OnToggleListener() {
            @Override
            public void onToggle(boolean isSwitchState) {
                if (mBean == null) return;
                if (isSwitchState) {
                    etOrderDataUpdateExpress.setText("0.00");
                    etOrderDataUpdateExpress.setTextColor(getResources().getColor(R.color.light_text_color));
                    etOrderDataUpdateExpress.setEnabled(false);
                    if (!isFirstSetFreePostFee) {
                        getData(getJsonOrderItemList("0.00", modifyOrderJsonBeanList));
                    }

                } else {
                    // Switching off re-enables the field but sends nothing; the field keeps "0.00"
                    // until the user edits it and the keyboard hides.
                    isFirstSetFreePostFee = false;
                    etOrderDataUpdateExpress.setTextColor(getResources().getColor(R.color.dark_text_color));
                    etOrderDataUpdateExpress.setEnabled(true);
                }
            }
        });

        // Checks every text change, including text set from code, against the original postage.
        etOrderDataUpdateExpress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (NumberUtils.toDouble(charSequence.toString()) > NumberUtils.toDouble(mOriPostFee)) {
                    showToast("当前金额只支持扣减！");
                    mCurrentEditText.setText(firstPostFee);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Row fields report focus through the adapter callback; this listener does the same job
        // for the postage field.
        etOrderDataUpdateExpress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mCurrentEditText = (EditText) view;
                }
            }
        });

    }

    /**
     * Cancel only closes the dialog. Confirm also finishes the screen, but only when the dialog
     * was opened as the back confirmation.
     */
    private void initDialog() {
        modifyConfirmDialog = new OrderModifyConfirmDialog(this);

        modifyConfirmDialog.setOnViewClickListener(new OrderModifyConfirmDialog.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {

                switch (view.getId()) {
                    case R.id.tv_order_modify_cancel:
                        //取消
                        modifyConfirmDialog.dismiss();
                        break;
                    case R.id.tv_order_modify_confirm:
                        //确认
                        modifyConfirmDialog.dismiss();
                        if (dialogType == 0) finishAnimation();
                        break;
                }
            }
        });
    }

    /**
     * The right icon opens the price-tips dialog through onClick. The navigation button repeats
     * the onBackPressed logic, so both exits share the same confirmation.
     */
    private void initToolBar() {
        //标题
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_nav_tishi);
        toolbarTitle.setText("订单改价");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any reply there is nothing to lose, so the screen closes without asking.
                if (mBean == null) {
                    finish();
                    return;
                }
                if (modifyConfirmDialog != null) {
                    dialogType = 0;
                    modifyConfirmDialog.setBtnVisivility(View.VISIBLE, View.VISIBLE);

                    modifyConfirmDialog.setData("操作提示", CommonUtils.isEmpty(mBean.getTopTips()) ?
                            getString(R.string.order_data_update_back_hint) : mBean.getTopTips());
                    modifyConfirmDialog.setButtonText("继续修改", "确认返回");

                    modifyConfirmDialog.show();
                }
            }
        });

    }


    /**
     * A business role calls modifyOrderPrice and a channel role calls modifyOrderPriceAndFee; if
     * neither role applies, no request is made. getModifyOrderPrice is the view callback that
     * renders each result.
     */
    private void getData(String jsonOrderItemList) {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra(ORDER_ID);
        }
        if (SellerConfig.isBusinessRole()) {
            getPresenter().modifyOrderPrice(orderId, jsonOrderItemList);
        } else if (SellerConfig.isChannelRole()) {
            getPresenter().modifyOrderPriceAndFee(orderId, jsonOrderItemList);
        }

    }

    /**
     * onDataChanged only records the latest values; nothing is sent until the keyboard hides.
     * onFocusChanged keeps mCurrentEditText pointing at the row field being edited.
     */
    private void initRcv() {
        rcvOrderData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderDataUpdateAdapter(new OrderDataUpdateAdapter.OnEditChangeListener() {
            @Override
            public void onDataChanged(String discount, String reducePrice, String itemOrderId) {
                mDiscount = discount;
                mReducePrice = reducePrice;
                mItemOrderId = itemOrderId;
            }

            @Override
            public void onFocusChanged(View view, boolean hasFocus) {
                if (hasFocus) mCurrentEditText = (EditText) view;
            }
        });
        rcvOrderData.setAdapter(mAdapter);
    }

    @Override
    public void onError() {

    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
        getImmersion().init();
    }

    @NonNull
    @Override
    public ModifyOrderPricePresenter createPresenter() {
        return new ModifyOrderPricePresenter(this);
    }

    /**
     * Runs for the initial load and for every recalculation, and redraws the whole screen from the
     * reply.
     */
    @Override
    public void getModifyOrderPrice(ModifyOrderPriceBean bean) {

        mBean = bean;

        mOriPostFee = bean.getOriPostFee();

        // Only the first reply sets the baseline, so later recalculations cannot move the postage
        // that resets and the unchanged-save check compare against.
        if (isSetFistPostFee) {
            firstPostFee = bean.getPostFee();
            isSetFistPostFee = false;
        }

        CommonUtils.setText(tvOrderUpdateHint, CommonUtils.isEmpty(bean.getTopTips()) ?
                getString(R.string.order_data_update_hint) : bean.getTopTips());

        // The rows are replaced with the server's list each time, so the row fields show the
        // recalculated values.
        mAdapter.setNewData(bean.getOrderList());

        etOrderDataUpdateExpress.setText(bean.getPostFee());

        // Zero or negative postage, for example "0.00", greys out and disables the field. The same
        // test drives the free-postage switch below.
        etOrderDataUpdateExpress.setTextColor(NumberUtils.toDouble(bean.getPostFee()) <= 0.0 ?
                getResources().getColor(R.color.light_text_color) : getResources().getColor(R.color.dark_text_color));
        etOrderDataUpdateExpress.setEnabled(!(NumberUtils.toDouble(bean.getPostFee()) <= 0.0));
        if (NumberUtils.toDouble(bean.getPostFee()) <= 0.0) {
            isFirstSetFreePostFee = true;
            // The switch is turned on only if it is off, with isFirstSetFreePostFee already set so
            // the toggle handler skips another request.
            if (!btnOrderDataUpdate.getSwitchState()) {
                btnOrderDataUpdate.performClick();
            }

        }
        // When the original postage is zero or less, the switch itself is disabled, since there is
        // no postage to waive.
        btnOrderDataUpdate.setEnabled(!(NumberUtils.toDouble(bean.getOriPostFee()) <= 0.0));


        // The label is the server's title followed by a colon, or a default Chinese label when the
        // title is empty.
        SpanUtils spanUtils = new SpanUtils();

        spanUtils.append(CommonUtils.isEmpty(bean.getCalcMethodTitle()) ? "计价方式 ( ¥ ) ：" : bean.getCalcMethodTitle() + "：")
                .setForegroundColor(getResources().getColor(R.color.dark_text_color));

        List<OrderCalcMethodBean> list = bean.getCalcMethodList();
        if (!CollectionUtils.isEmpty(list)) {

            for (int i = 0; i < list.size(); i++) {
                // Each method adds a dark prefix and an amount in the server-given colour.
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse.
                spanUtils.append(list.get(i).getAmountPrefix())
                        .setForegroundColor(getResources().getColor(R.color.dark_text_color))
                        .append(list.get(i).getAmount())
                        .setForegroundColor(CommonUtils.isEmpty(list.get(i).getAmountColor()) ? getResources().getColor(R.color.dark_text_color) :
                                Color.parseColor(list.get(i).getAmountColor()));
            }
            // The text is only replaced when the method list is non-empty; otherwise the previous
            // text stays.
            tvOrderDataUpdateCaculate.setText(spanUtils.create());
        }

        // The title is drawn at 13sp in dark text and the amount at 16sp in the main colour. An
        // empty payment is shown as "0.00".
        tvOrderDataUpdateTotal.setText(new SpanUtils()
                .append(CommonUtils.isEmpty(bean.getPaymentTitle()) ? "买家实付 ( ¥ ) ：" : bean.getPaymentTitle() + "：")
                .setFontSize(13, true).setForegroundColor(getResources().getColor(R.color.dark_text_color))
                .append(CommonUtils.isEmpty(bean.getPayment()) ? "0.00" : bean.getPayment())
                .setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.main_color))
                .create());
    }

    /**
     * The event carries the payment from the last reply, not a newly computed value, and is posted
     * before the screen finishes.
     */
    @Override
    public void submitModifyOrderPrice() {
        EventBus.getDefault().post(new OrderPaymentEvent().setPayment(mBean.getPayment()).setTid(orderId));
        finish();
    }

    /**
     * Save only acts after a reply has arrived. The tips icons need mBean for their server text,
     * and closing the hint banner needs nothing.
     */
    @OnClick({R.id.btn_order_data_update_save, R.id.iv_order_update_close, R.id.toolbar_right_iv, R.id.iv_order_data_update_method_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_data_update_save:
                // Saving needs the loaded data.
                if (mBean == null) return;
                if (SellerConfig.isBusinessRole()) {
                    // A numeric comparison counts the save as unchanged even if the text differs.
                    // For example, a firstPostFee of "10" and a field holding "10.00" both parse
                    // to 10.0, so with no item changes an empty string is sent.
                    if (NumberUtils.toDouble(etOrderDataUpdateExpress.getText().toString()) == NumberUtils.toDouble(firstPostFee) &&
                            CollectionUtils.isEmpty(modifyOrderJsonBeanList)) {
                        // A business role confirms with confirmModifyPrice and a channel role with
                        // confirmModifyPriceWithToast; the payload rules are the same for both.
                        getPresenter().confirmModifyPrice(orderId, "");
                    } else {
                        getPresenter().confirmModifyPrice(orderId, getJsonOrderItemList(etOrderDataUpdateExpress.getText().toString(),
                                modifyOrderJsonBeanList));
                    }
                } else if (SellerConfig.isChannelRole()) {
                    if (NumberUtils.toDouble(etOrderDataUpdateExpress.getText().toString()) == NumberUtils.toDouble(firstPostFee) &&
                            CollectionUtils.isEmpty(modifyOrderJsonBeanList)) {
                        getPresenter().confirmModifyPriceWithToast(orderId, "");
                    } else {
                        getPresenter().confirmModifyPriceWithToast(orderId, getJsonOrderItemList(etOrderDataUpdateExpress.getText().toString(),
                                modifyOrderJsonBeanList));
                    }
                }
                break;
            // Hides the hint banner for the rest of this screen's life; nothing restores it.
            case R.id.iv_order_update_close:
                llOrderUpdateHint.setVisibility(View.GONE);
                break;
            // Help dialog with only the confirm button visible; because dialogType is 1,
            // confirming just closes it.
            case R.id.toolbar_right_iv:
                if (mBean == null) return;
                dialogType = 1;
                if (modifyConfirmDialog != null) {

                    modifyConfirmDialog.setData("改价提示", CommonUtils.isEmpty(mBean.getModifyPriceTips()) ?
                            getString(R.string.order_data_update_price_hint) : mBean.getModifyPriceTips());
                    modifyConfirmDialog.setButtonText("", "我知道了");
                    modifyConfirmDialog.setBtnVisivility(View.GONE, View.VISIBLE);

                    modifyConfirmDialog.show();
                }
                break;
            case R.id.iv_order_data_update_method_hint:
                if (mBean == null) return;
                dialogType = 2;
                if (modifyConfirmDialog != null) {

                    modifyConfirmDialog.setData("计算方式说明", CommonUtils.isEmpty(mBean.getPaymentTips()) ?
                            getString(R.string.order_data_update_method_hint) : mBean.getPaymentTips());
                    modifyConfirmDialog.setButtonText("", "我知道了");
                    modifyConfirmDialog.setBtnVisivility(View.GONE, View.VISIBLE);
                    modifyConfirmDialog.show();
                }
                break;
        }
    }

    /**
     * super.onBackPressed is never called, so Back only leaves the screen through finish, either
     * directly or via the dialog's confirm button.
     */
    @Override
    public void onBackPressed() {
        // Same early exit as the navigation button, used before any reply has loaded.
        if (mBean == null) {
            finish();
            return;
        }
        if (modifyConfirmDialog != null) {
            dialogType = 0;
            modifyConfirmDialog.setBtnVisivility(View.VISIBLE, View.VISIBLE);

            modifyConfirmDialog.setData("操作提示", CommonUtils.isEmpty(mBean.getTopTips()) ?
                    getString(R.string.order_data_update_back_hint) : mBean.getTopTips());
            modifyConfirmDialog.setButtonText("继续修改", "确认返回");

            modifyConfirmDialog.show();
        }
    }

    /**
     * 串改之后保存到list
     */
    private void getModifyOrderJsonBeanList(ModifyOrderJsonBean modifyOrderJsonBean) {
        // When both values are empty, the first entry with the same item order id is removed. The
        // list then no longer holds a no-op change, and if it becomes empty a save can count as
        // unchanged.
        if (CommonUtils.isEmpty(modifyOrderJsonBean.getDiscount()) && CommonUtils.isEmpty(modifyOrderJsonBean.getReducePrice())) {
            for (int i = 0; i < modifyOrderJsonBeanList.size(); i++) {
                if (TextUtils.equals(modifyOrderJsonBean.getItemOrderId(), modifyOrderJsonBeanList.get(i).getItemOrderId())) {
                    modifyOrderJsonBeanList.remove(i);
                    return;
                }
            }
            return;
        }
        // Otherwise a matching entry is updated in place, or the change is appended when its id is
        // new and non-empty. For example, with a list [A], a change for B is appended; a later
        // change for A overwrites A's discount and reduction.
        List<String> itemOrderIdList = new ArrayList<>();
        if (CollectionUtils.isEmpty(modifyOrderJsonBeanList)) {
            if (!CommonUtils.isEmpty(modifyOrderJsonBean.getItemOrderId()))
                modifyOrderJsonBeanList.add(modifyOrderJsonBean);
        } else {
            for (int i = 0; i < modifyOrderJsonBeanList.size(); i++) {
                itemOrderIdList.add(modifyOrderJsonBeanList.get(i).getItemOrderId());
                if (TextUtils.equals(modifyOrderJsonBean.getItemOrderId(), modifyOrderJsonBeanList.get(i).getItemOrderId())) {
                    ModifyOrderJsonBean savedBean = modifyOrderJsonBeanList.get(i);
                    savedBean.setItemOrderId(modifyOrderJsonBean.getItemOrderId());
                    savedBean.setReducePrice(modifyOrderJsonBean.getReducePrice());
                    savedBean.setDiscount(modifyOrderJsonBean.getDiscount());
                }
            }
            if (!itemOrderIdList.contains(modifyOrderJsonBean.getItemOrderId())) {
                if (!CommonUtils.isEmpty(modifyOrderJsonBean.getItemOrderId()))
                    modifyOrderJsonBeanList.add(modifyOrderJsonBean);
            }
        }
    }

    /**
     * Produces {"PostFee":…,"OrderList":[{"ItemOrderId","Discount","ReducePrice"},…]}, with an
     * empty PostFee when none is given. org.json drops keys whose value is null, and a
     * JSONException yields an empty string.
     */
    private String getJsonOrderItemList(String postFee, List<ModifyOrderJsonBean> list) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PostFee", CommonUtils.isEmpty(postFee) ? "" : postFee);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject itemJson = new JSONObject();
                itemJson.put("ItemOrderId", list.get(i).getItemOrderId());
                itemJson.put("Discount", list.get(i).getDiscount());
                itemJson.put("ReducePrice", list.get(i).getReducePrice());
                jsonArray.put(itemJson);
            }
            jsonObject.put("OrderList", jsonArray);
            Log.d("dev", jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unbinding after super.onDestroy sets the bound view fields to null, so later callbacks must
     * not touch them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
