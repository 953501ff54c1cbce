/*
 * Screen for shipping a single order, identified by the orderId extra. The merchant either picks a
 * courier and enters a tracking number, or hands the order to a partner platform or a delivery
 * option shown in the toolbar. onCreate reads the intent flags and styles the views, and
 * onViewClicked sends every bound click to validation, dialogs or the mode switch in changeView.
 * The chosen courier arrives through onActivityResult and is stored in mExpressBean, which the
 * confirm path requires. Both submit methods turn an SjSupportApi callback into an rx Observable.
 * On success they post an EventBus event carrying mOrderId and mIsAllowPrint, then close the
 * screen; on failure they only show a toast.
 */
package app.elsator.view.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.base.LdySBaseActivity;
import app.elsator.model.event.DeliveryTypeEvent;
import app.elsator.model.event.GoodsSentEvent;
import app.elsator.model.javabean.order.ExpressNameBean;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.order.dialog.SendDdGoodDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.androidframe.rxhelper.RequestSubscriber;
import com.sylarix.androidframe.rxhelper.RxTransformers;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class DeliverGoodsActivity extends LdySBaseActivity {
    /**
     * The request code passed to ActivityNavigator.openLogisticsSelect; onActivityResult only
     * reads results that carry it.
     */
    private static final int REQUEST_LOGISTICS = 1;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.express_title_tv)
    TextView mExpressTitleTv;
    @Bind(R.id.logistics_name_rl)
    RelativeLayout mLogisticsNameRl;
    @Bind(R.id.logistics_name_et)
    EditText mLogisticsNameEt;
    @Bind(R.id.express_tv)
    TextView mExpressTv;
    @Bind(R.id.input_et)
    EditText mInputEt;
    @Bind(R.id.confirm_tv)
    TextView mConfirmTv;
    @Bind(R.id.tips_rl)
    RelativeLayout mTipsRl;
    @Bind(R.id.ll_options)
    View llOptions;
    @Bind(R.id.ll_union_tips)
    View llUnionTips;
    @Bind(R.id.ll_logistic)
    View llLogistic;
    @Bind(R.id.ll_logistic_no)
    View llLogisticNo;
    @Bind(R.id.llPickUp)
    View llPickUp;
    @Bind(R.id.tv_union)
    TextView tvUnion;
    @Bind(R.id.tv_self)
    TextView tvSelf;

    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.tv_pick_up)
    View tvPickUp;

    /**
     * Stays null until a courier comes back from the selection screen. confirm_tv refuses to go on
     * while it is null, and submitDeliveryGoods(false) reads its express id.
     */
    private ExpressNameBean mExpressBean;
    /**
     * Built on the first confirm and reused afterwards, so its listeners and styling are set up
     * only once.
     */
    private BaseConfirmDialog mConfirmDialog;
    private String mOrderId;
    private boolean mIsAllowPrint;

    /**
     * changeView acts on OP_UNION and OP_SELF. Any other value only runs the common steps that
     * show the options row and hide the tips banner.
     */
    private final int OP_NORMAL = 0, OP_UNION = 1, OP_SELF = 2;


    /**
     * Remembers whether the tips banner should be visible. onActivityResult sets it for the "qt"
     * courier id, close_iv clears it, and changeView(OP_SELF) uses it to bring the banner back
     * after the union mode has hidden it.
     */
    private boolean showHeadTips = false;
    //同城联盟订单标志
    private boolean mIsTslmPlatfrom;

    /* 是否支持达达同城配送 */
    private boolean isSupportDaDaDelivery;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    protected void onCreate() {
        // Missing boolean extras default to false, and a missing orderId stays null and is passed
        // to the API calls as is.
        mIsAllowPrint = getIntent().getBooleanExtra("isAllowPrint", false);
        mOrderId = getIntent().getStringExtra("orderId");
        mIsTslmPlatfrom = getIntent().getBooleanExtra("isTslmPlatfrom",false);
        isSupportDaDaDelivery=getIntent().getBooleanExtra("isSupportDaDaDelivery", false);

        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF8F8F8));

        // 仅 M 类型且非同城联盟订单时显示配送入口
        boolean isPmsTypeM = "M".equals(SellerConfig.getPmsType());
        toolbarRightTv.setVisibility(!isPmsTypeM || mIsTslmPlatfrom ? View.GONE : View.VISIBLE);
        // The label depends on isSupportDaDaDelivery, and so does the result of tapping this view:
        // a platform chooser when the flag is true, a direct confirmation when it is false.
        toolbarRightTv.setText(isSupportDaDaDelivery ? "同城配送" : "自行配送");

        setImmersion();
        setU1cityBaseToolBar(mToolbar, "订单发货");

        // A red asterisk is placed before the logistics-method title to mark the field as
        // required.
        mExpressTitleTv.setText(new SpanUtils().append("*").setForegroundColor(ResourceUtils.getColor(R.color.color_FF5252))
                .append("物流方式").create());

        ViewStyler.getInstance().applyColorPair(tvPickUp,
                DensityUtils.dp2px(this, 3.0F), R.color.color_23B4F3
        );

        ViewStyler.getInstance().applyColorPair(mConfirmTv,
                DensityUtils.dp2px(this, 3.0F), R.color.color_23B4F3
        );

        ViewStyler.getInstance().applyStyle(mLogisticsNameEt, R.color.color_F7F7F7,
                R.color.color_E7E7E7, 2
        );

        // The override reports TYPE_CLASS_PHONE so the soft keyboard opens in phone layout for the
        // tracking number, while TextKeyListener still handles the keys that are typed.
        mInputEt.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

        // Orders from the union platform open in union mode. Other orders keep the layout's
        // initial visibility, because changeView is not called for them.
        if (mIsTslmPlatfrom) {//同城联盟订单默认显示联盟发货
            changeView(OP_UNION);
        }
    }


    /**
     * The listed ids match the listeners attached by the view binder; a click from any other id
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.express_ll, R.id.close_iv, R.id.confirm_tv, R.id.tv_pick_up, R.id.tv_self,
            R.id.tv_union, R.id.toolbar_right_tv
    })
    public void onViewClicked(View view) {
        DialogHelper dialogHelper;
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                // 弹出配送方式选择框
                if (isSupportDaDaDelivery) {
                    showChoosePlatformDialog(this, mOrderId);
                } else {
                    dialogHelper = new DialogHelper(this,
                            1
                    );
                    dialogHelper.setTitle(
                            "确认配送后订单置为发货状态，请确认商品已送出。"
                    );
                    dialogHelper.setOkText("确定配送");

                    dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                        @Override
                        public void onOkClick(View popview) {
                            submitDeliveryGoods(true);
                            dialogHelper.dismiss();
                        }
                    });

                    dialogHelper.show();
                }

                break;
            case R.id.express_ll:
                // 选择发货物流方式
                ActivityNavigator.openLogisticsSelect(this, REQUEST_LOGISTICS);

                break;
            case R.id.close_iv:
                // 关闭提示
                mTipsRl.setVisibility(View.GONE);
                showHeadTips = false;
                break;
            case R.id.confirm_tv:
                // 点击发货
                if (mExpressBean == null) {
                    showToast("请选择物流方式！");

                } else if ("qt".equals(mExpressBean.getExpressId())
                        && StringUtils.isEmpty(mLogisticsNameEt.getText().toString())) {
                    showToast("请填写物流名称");
                } else {
                    showConfirmDialog();
                }

                break;
            case R.id.tv_pick_up:
                // 点击提货
                submitTslmDeliveryGoods();
                break;
            case R.id.tv_union:
                // 点击发货方式-联盟
                changeView(OP_UNION);

                break;
            case R.id.tv_self:
                // 点击发货方式-自行
                changeView(OP_SELF);

                break;
        }
    }


    /**
     * tvLeft leads to the same "confirm delivery" dialog as the non-chooser toolbar path. tvRight
     * opens the publish-order screen for orderId without finishing this activity. The listener is
     * set before show, and the dialog is shown only while the activity is not finishing.
     */
    private void showChoosePlatformDialog(Activity activity, String orderId) {
        SendDdGoodDialog sendDdGoodDialog = new SendDdGoodDialog(activity);
        sendDdGoodDialog.setOnViewClickListener(new SendDdGoodDialog.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.tvLeft) {
                    //配送完成
                    DialogHelper dialogHelper = new DialogHelper(activity,
                            1
                    );

                    dialogHelper.setTitle(
                            "确认配送后订单置为发货状态，请确认商品已送出。"
                    );
                    dialogHelper.setOkText("确定配送");

                    dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                        @Override
                        public void onOkClick(View popview) {
                            submitDeliveryGoods(true);
                            dialogHelper.dismiss();
                        }
                    });

                    dialogHelper.show();
                } else if (view.getId() == R.id.tvRight) {
                    ActivityNavigator.openDdPublishOrder(activity, orderId, false, 0);
                }
            }
        });
        if (activity != null && !activity.isFinishing()) {
            sendDdGoodDialog.show();
        }
    }

    /**
     * 改变发货方式布局
     *
     * @param mode 1-联盟发货 2-自行发货
     */
    private void changeView(int mode) {
        // Every call first shows the options row and hides the tips banner; only OP_SELF may show
        // the banner again. For example, after choosing the "qt" courier showHeadTips is true, so
        // tapping union hides the banner and tapping self shows it again.
        llOptions.setVisibility(View.VISIBLE);
        mTipsRl.setVisibility(View.GONE);

        switch (mode) {
            case OP_UNION:
                llUnionTips.setVisibility(View.VISIBLE);
                llLogistic.setVisibility(View.GONE);
                llLogisticNo.setVisibility(View.GONE);
                llPickUp.setVisibility(View.VISIBLE);

                // The selected option gets a check mark and the blue border and text, while the
                // other option reverts to grey; OP_SELF swaps both.
                tvUnion.setText("√ 交由联盟平台发货");
                tvSelf.setText("自行发货");

                ViewStyler.getInstance()
                        .applyStyle(tvUnion, R.color.white, R.color.color_23B4F3, 3);

                ViewStyler.getInstance()
                        .applyStyle(tvSelf, R.color.white, R.color.light_text_color, 3);
                tvUnion.setTextColor(ContextCompat.getColor(DeliverGoodsActivity.this, R.color.color_23B4F3));
                tvSelf.setTextColor(ContextCompat.getColor(DeliverGoodsActivity.this, R.color.light_text_color));
                break;
            case OP_SELF:
                llUnionTips.setVisibility(View.GONE);
                //显示
                llLogistic.setVisibility(View.VISIBLE);
                llLogisticNo.setVisibility(View.VISIBLE);
                llPickUp.setVisibility(View.GONE);

                tvUnion.setText("交由联盟平台发货");
                tvSelf.setText("√ 自行发货");


                ViewStyler.getInstance()
                        .applyStyle(tvUnion, R.color.white, R.color.light_text_color, 3);
                ViewStyler.getInstance()
                        .applyStyle(tvSelf, R.color.white, R.color.color_23B4F3, 3);
                tvUnion.setTextColor(ContextCompat.getColor(DeliverGoodsActivity.this, R.color.light_text_color));
                tvSelf.setTextColor(ContextCompat.getColor(DeliverGoodsActivity.this, R.color.color_23B4F3));

                if (showHeadTips) {
                    mTipsRl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds the dialog only on first use but rebuilds its message on every show, so the note
     * about an empty tracking number matches the field's current text. It does nothing while the
     * dialog is already showing, which prevents stacking a second show.
     */
    private void showConfirmDialog() {
        if (mConfirmDialog == null) {
            mConfirmDialog = new BaseConfirmDialog(this);
            // 设置取消
            mConfirmDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDialog.dismiss();
                }
            });
            mConfirmDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before submitting. The courier fields are sent
                    // (isUnion false), and mExpressBean is non-null because confirm_tv checked it
                    // before this dialog could appear.
                    mConfirmDialog.dismiss();
                    submitDeliveryGoods(false);
                }
            });
            TextView textView = new TextView(this);
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(100.0F)
            );
            textView.setLayoutParams(layoutParams);
            // This TextView becomes the dialog content, and the later cast of getContentView to
            // TextView relies on that.
            mConfirmDialog.setBaseDialogContentView(textView);
            mConfirmDialog.setConfirmText("确认发货");
            mConfirmDialog.setConfirmTextColor(ResourceUtils.getColor(R.color.color_23B4F3));
            mConfirmDialog.setCancelTextColor(ResourceUtils.getColor(R.color.light_text_color));
        }
        if (!mConfirmDialog.isShowing()) {
            SpanUtils spanUtils = new SpanUtils().append("确认订单发货？").setForegroundColor(ResourceUtils.getColor(
                    R.color.dark_text_color
            )).setBold();
            // The grey note is appended only when StringUtils.isEmpty accepts the tracking-number text; the
            // number itself never blocks sending.
            if (StringUtils.isEmpty(mInputEt.getText().toString())) {
                spanUtils.append("\n\n当前未填写物流单号").setForegroundColor(ResourceUtils.getColor(R.color.light_text_color)).setFontSize(
                        12,
                        true
                );
            }
            ((TextView) mConfirmDialog.getContentView()).setText(spanUtils.create());

            mConfirmDialog.show();
        }
    }


    /**
     * 同城联盟提货
     */
    private void submitTslmDeliveryGoods() {

        // unsafeCreate turns the HttpCallback into a stream. onSuccess emits the response and then
        // completes, while onError wraps the numeric error code as the Throwable message. The
        // stream goes through RxTransformers.bindActivityWithLoading before subscribing. Success
        // posts DeliveryTypeEvent and closes the screen; failure only shows a toast, so the user
        // can retry.
        Observable.unsafeCreate(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                SjSupportApi.getInstance()
                        .submitTslmDeliveryGoods(
                                mOrderId, new HttpCallback(mContext, true) {
                                    @Override
                                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                                        subscriber.onNext(apiResponse);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                                    }
                                }
                        );
            }
        }).compose(RxTransformers.bindActivityWithLoading(this, this))
                .subscribe(new RequestSubscriber<ApiResponse>(this) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        showToast("操作成功！");
                        EventBus.getDefault().post(new DeliveryTypeEvent(mOrderId, mIsAllowPrint));
                        finishAnimation();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast("操作失败！");
                    }
                });
    }

    /**
     * 发货
     *
     * @param isUnion 为 true 时不提交物流信息
     */
    private void submitDeliveryGoods(final boolean isUnion) {
        // Both fields are read and trimmed when the method is called, before the request is built;
        // for example, " 123 " is sent as "123".
        final String expressSingleNumber = mInputEt.getText().toString().trim();
        final String expressName = mLogisticsNameEt.getText().toString().trim();

        Observable.unsafeCreate(new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(final Subscriber<? super ApiResponse> subscriber) {
                SjSupportApi.getInstance()
                        .submitDeliveryGoods(
                                mOrderId, isUnion ? "" : mExpressBean.getExpressId(), isUnion
                                        ? ""
                                        : expressName,
                                isUnion ? "" : expressSingleNumber, new HttpCallback(mContext,
                                        true, true
                                ) {
                                    @Override
                                    public void onSuccess(ApiResponse apiResponse) throws Exception {
                                        subscriber.onNext(apiResponse);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                                    }
                                }
                        );
            }
        }).compose(RxTransformers.bindActivityWithLoading(this, this))
                .subscribe(new RequestSubscriber<ApiResponse>(this) {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        showToast("发货成功！");
                        // A normal shipment posts GoodsSentEvent, while pickup posts
                        // DeliveryTypeEvent. Both carry the order id and the print flag read in
                        // onCreate.
                        EventBus.getDefault().post(
                                new GoodsSentEvent(mOrderId, mIsAllowPrint)
                        );
                        finishAnimation();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast("发货失败！");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a non-OK result or no data are ignored, and any
        // previously chosen courier is kept.
        if (REQUEST_LOGISTICS == requestCode && resultCode == RESULT_OK && data != null) {
            // The field is overwritten even when the "data" extra is missing. In that case it
            // becomes null, and confirm_tv will again ask for a courier.
            mExpressBean = (ExpressNameBean) data.getSerializableExtra("data");
            if (mExpressBean != null) {
                mExpressTv.setText(mExpressBean.getExpressName());
                // The "qt" id shows the logistics-name field and the tips banner. Any other id
                // hides them and clears the typed name, so a name entered earlier is not sent with
                // the new courier, because submitDeliveryGoods sends that field whenever isUnion
                // is false.
                if ("qt".equals(mExpressBean.getExpressId())) {
                    mLogisticsNameRl.setVisibility(View.VISIBLE);
                    mTipsRl.setVisibility(View.VISIBLE);
                    showHeadTips = true;

                } else {
                    mLogisticsNameRl.setVisibility(View.GONE);
                    mLogisticsNameEt.setText("");
                    mTipsRl.setVisibility(View.GONE);
                    showHeadTips = false;
                }
            }

        }
    }
}
