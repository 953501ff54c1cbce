/*
 * Shows one catering order and lets staff print it, change the head count, return dishes and
 * cancel the order. onCreateMvp builds the screen and asks the presenter for the order.
 * getStoreOrderDetailByOrderIdSuccess stores the result in mOrderBean, fills the views, and
 * regroups the item list into batch header, item and footer rows for the adapter. The click
 * handlers read mOrderBean, mOrderId and mMultiItemDataList and send requests through the
 * presenter. After a successful cancel or return, the success callbacks reload the whole order,
 * which repeats that same path. A head-count change instead updates only the text and the stored
 * bean.
 */
package app.elsator.view.order.catering;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.GoodsInfoBean;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.customView.EditNumDialog;
import app.elsator.view.printer.OrderPrintHelper;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  餐饮订单详情
 *
 */
public class CateringOrderDetailActivity extends LdySBaseMvpActivity<CateringOrderContract.CateringOrderView, CateringOrderPresenter>
    implements CateringOrderContract.CateringOrderView, OrderPrintHelper.PrintCallback {

    /**
     * ButterKnife binds these fields by id when the layout is set, so they are filled before
     * onCreateMvp uses them.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @Bind(R.id.tv_total_num)
    TextView mTvTotalNum;
    @Bind(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;
    @Bind(R.id.tv_create_date)
    TextView mTvCreateDate;
    @Bind(R.id.tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.tv_print_goods)
    TextView mTvPrintGoods;
    @Bind(R.id.tv_print_statement)
    TextView mTvPrintStatement;
    @Bind(R.id.line_print_statement)
    View mLinePrintStatement;
    @Bind(R.id.tv_table)
    TextView mTvTable;
    @Bind(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @Bind(R.id.tv_table_fee)
    TextView mTvTableFee;
    @Bind(R.id.tv_take_food_fee)
    TextView mTvTakeFoodFee;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_table_fee_text)
    TextView mTvTableFeeText;
    @Bind(R.id.tv_take_food_text)
    TextView mTvTakeFoodText;
    @Bind(R.id.llyt_bottom)
    LinearLayout mLlytBottom;
    @Bind(R.id.print_line)
    View mPrintLine;
    @Bind(R.id.llyt_print)
    LinearLayout mLlytPrint;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;
    @Bind(R.id.tv_return_goods)
    TextView mTvReturnGoods;
    @Bind(R.id.tv_finish_order)
    TextView mTvFinishOrder;

    /**
     * Created in setGoodsRecyclerView. Its rows come from mMultiItemDataList.
     */
    private CateringOrderDetailGoodsAdapter mAdapter;
    private String mOrderId;
    /**
     * Head count last sent to the server. It lets a repeated value skip the request, and it is the
     * text shown once the request succeeds.
     */
    private String mPeopleNumChanged;
    /**
     * Stays null until the first detail response arrives. Every view and dialog method checks it
     * or depends on it.
     */
    private GuiderOrderBean mOrderBean;
    /**
     * Flat adapter list in display order. Type 0 marks a batch header, type 1 an item and type 2 a
     * batch footer.
     */
    private List<GoodsInfoBean> mMultiItemDataList = new ArrayList<>();
    private OrderPrintHelper mOrderPrintHelper;
    /**
     * Only one return dialog is kept. An older one is dismissed before a new one is built.
     */
    private EditNumDialog mReturnDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_catering_order_detail;
    }

    /**
     * The order of calls matters. The order id must be read before initData sends the request.
     * setViewData returns at once here because mOrderBean is still null; the views are filled
     * later by the success callback.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "消费详情");
        mPeopleNumChanged = "";
        // If the extra is absent, mOrderId stays null and is passed to the presenter as it is.
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("CATERING_ORDER_ID");
        }
        // Passes this activity both as the context and as the PrintCallback.
        mOrderPrintHelper = new OrderPrintHelper(this, this);
        initData();
        setViewData();
        setGoodsRecyclerView();
    }

    /**
     * Used both for the first load and for the reload after a cancel or a dish return. Each
     * response rebuilds every view through getStoreOrderDetailByOrderIdSuccess.
     */
    private void initData() {
        getPresenter().loadOrderDetail(mOrderId);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    public
    @NonNull
    CateringOrderPresenter createPresenter() {
        return new CateringOrderPresenter(mContext);
    }

    /**
     * Fills the header and footer views from mOrderBean and sets which action controls are
     * visible. It is safe to call before data exists, because it returns early when the bean is
     * null.
     */
    private void setViewData () {
        if (mOrderBean == null) {
            return;
        }
        if (mOrderBean.getCateringData() != null) {
            // The area name and table number are joined with no separator, and an empty part adds
            // nothing. For example, area "A" and table "12" show as "A12".
            mTvTable.setText("餐桌：" + (CommonUtils.isEmpty(mOrderBean.getCateringData().getAreaName()) ? "" : mOrderBean.getCateringData().getAreaName())
                    + (CommonUtils.isEmpty(mOrderBean.getCateringData().getTableNumber()) ? "" : mOrderBean.getCateringData().getTableNumber()));
            mTvPeopleNum.setText("人数：" + mOrderBean.getCateringData().getPeopleNum());
            // The fee row and its label appear only when the parsed fee is above zero. Otherwise
            // both are hidden, so a fee of "0.00" takes up no space.
            if (NumberUtils.toDouble(mOrderBean.getCateringData().getTableFee()) > 0) {
                mTvTableFeeText.setVisibility(View.VISIBLE);
                mTvTableFee.setVisibility(View.VISIBLE);
                mTvTableFee.setText("¥" + mOrderBean.getCateringData().getTableFee());
            }else {
                mTvTableFeeText.setVisibility(View.GONE);
                mTvTableFee.setVisibility(View.GONE);
            }
            if (NumberUtils.toDouble(mOrderBean.getCateringData().getPackingFee()) > 0) {
                mTvTakeFoodText.setVisibility(View.VISIBLE);
                mTvTakeFoodFee.setVisibility(View.VISIBLE);
                mTvTakeFoodFee.setText("¥" + mOrderBean.getCateringData().getPackingFee());
            }else {
                mTvTakeFoodText.setVisibility(View.GONE);
                mTvTakeFoodFee.setVisibility(View.GONE);
            }
        }
        mTvOrderStatus.setText("订单状态：" + mOrderBean.getStatus());
        mTvTotalNum.setText("共计" + mOrderBean.getTotalItemNum() + "件");
        CommonUtils.setText(mTvStoreName, mOrderBean.getStoreName());
        CommonUtils.setText(mTvCreateDate, mOrderBean.getCreateDate());
        CommonUtils.setText(mTvOrderNo, mOrderBean.getTaobaoTradeId());
        mTvTotalPrice.setText("¥" + mOrderBean.getPayment());
        // The statement print button, its divider and the return button show only for order status
        // 3 or 6.
        if (3 == mOrderBean.getOrderStatus()
                || 6 == mOrderBean.getOrderStatus()) {
            mTvPrintStatement.setVisibility(View.VISIBLE);
            mLinePrintStatement.setVisibility(View.VISIBLE);
            mTvReturnGoods.setVisibility(View.VISIBLE);
        }else {
            mTvPrintStatement.setVisibility(View.GONE);
            mLinePrintStatement.setVisibility(View.GONE);
            mTvReturnGoods.setVisibility(View.GONE);
        }
        // This block runs after the one above, so for status 6 it hides the return button again.
        // For status 2 or 6 the bottom bar goes away and the scroll view loses the padding that
        // made room for it.
        if (2 == mOrderBean.getOrderStatus()
                || 6 == mOrderBean.getOrderStatus()) {
            mLlytBottom.setVisibility(View.GONE);
            mScrollView.setPadding(0, 0, 0, 0);
            mTvFinishOrder.setVisibility(View.GONE);
            mTvReturnGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter with no data, then wires the row buttons and prepares an empty view that
     * stays off until the first response arrives.
     */
    private void setGoodsRecyclerView() {
        mAdapter = new CateringOrderDetailGoodsAdapter(null);
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's rows, which include header and footer rows, not
                // just items.
                GoodsInfoBean item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.print_tv:
                        if (null != mOrderPrintHelper) {
                            // Prints only the tapped row's batch. Type "1" is the same type used
                            // by the print goods button.
                            mOrderPrintHelper.fetchAndPrint(mOrderId, item.getBatchNo(), "1");
                        }
                        break;
                    case R.id.return_tv:
                        showReturnDialog(position);
                        break;
                    default:
                        break;
                }
            }
        });

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_default_gravity_center, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty view takes a third of the screen height. On a 1920-pixel-tall screen, for
        // example, it is 640 pixels tall.
        params.height = ScreenUtils.getScreenHeight() / 3;
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBackgroundColor(this.getResources().getColor(R.color.white));
        ((TextView) emptyView.findViewById(R.id.textNoneData)).setText("暂无商品哦~");
        ((TextView)(emptyView.findViewById(R.id.textNoneData))).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((ImageView)(emptyView.findViewById(R.id.empty_iv))).setImageResource(R.drawable.empty_image_order_blue);
        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden while loading, so no "no goods" state flashes before the
        // first response turns it on.
        mAdapter.isUseEmpty(false);
    }

    /**
     * The data must be regrouped before setNewData, because the adapter is given
     * mMultiItemDataList as analyzeData leaves it.
     */
    @Override
    public void getStoreOrderDetailByOrderIdSuccess(GuiderOrderBean response) {
        if (response == null) {
            return;
        }
        mOrderBean = response;
        setViewData();
        analyzeData();
        mAdapter.isUseEmpty(true);
        mAdapter.setNewData(mMultiItemDataList);
        // The adapter receives the order status, which it uses to decide the state of the return
        // buttons.
        mAdapter.setReturnState(mOrderBean.getOrderStatus());
        if (mOrderBean.getCateringData() != null) {
            // Resets the last sent head count to the server's value, so that entering that same
            // value later sends no request.
            mPeopleNumChanged = mOrderBean.getCateringData().getPeopleNum();
        }
        this.setEmptyStatusView();
    }

    /**
     * With no items, the bottom bar, the print area and its divider are hidden, and the padding
     * kept for them is removed.
     */
    private void setEmptyStatusView() {
        if (CollectionUtils.isEmpty(mOrderBean.getItemList())) {
            mLlytBottom.setVisibility(View.GONE);
            mLlytPrint.setVisibility(View.GONE);
            mPrintLine.setVisibility(View.GONE);
            mScrollView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Rebuilds mMultiItemDataList so that each run of items sharing a batch number is enclosed in
     * a header row and a footer row. For example, with packing fee 0 and reversed batches "1",
     * "1", "2", the result is: header "堂食点单", A, B, footer "1", header "堂食加单1", C, footer "2".
     * With an empty item list it returns before clearing, so the rows from the previous response
     * stay.
     */
    private void analyzeData() {
        if (mOrderBean == null) {
            return;
        }
        List<GoodsInfoBean> itemList = mOrderBean.getItemList();
        if (CollectionUtils.isEmpty(mOrderBean.getItemList())) {
            return;
        }
        // Reverses the bean's own list in place before grouping.
        Collections.reverse(itemList);

        if (null != mMultiItemDataList) {
            mMultiItemDataList.clear();

            for (int i = 0; i < itemList.size(); i++) {
                String orderType;
                itemList.get(i).setMultiItemType(1);
                // The prefix depends only on the order-wide packing fee, so every batch header in
                // one order gets the same prefix.
                if (mOrderBean.getCateringData() != null
                        && NumberUtils.toDouble(mOrderBean.getCateringData().getPackingFee()) > 0) {
                    orderType = "打包";
                }else {
                    orderType = "堂食";
                }
                if (i == 0) {
                    GoodsInfoBean tag = new GoodsInfoBean();
                    // A header shows the batch number minus one after "加单". Batch "3" gives "加单2".
                    // Batch "1", or a batch number NumberUtils.toInt does not turn into a number
                    // above 1, gives "点单".
                    if ((NumberUtils.toInt(itemList.get(i).getBatchNo()) - 1) > 0) {
                        tag.setDiscountTag(orderType + "加单" + (NumberUtils.toInt(itemList.get(i).getBatchNo()) - 1));
                    }else {
                        tag.setDiscountTag(orderType + "点单");
                    }
                    tag.setMultiItemType(0);
                    mMultiItemDataList.add(tag);
                    mMultiItemDataList.add(itemList.get(i));
                }else if (itemList.get(i).getBatchNo() != null ){
                    if (itemList.get(i - 1).getBatchNo() != null &&
                            !itemList.get(i).getBatchNo().equals(itemList.get(i - 1).getBatchNo())) {
                        GoodsInfoBean tag = new GoodsInfoBean();
                        // The footer closes the previous batch and carries its number, and it is
                        // added before the next batch's header.
                        tag.setMultiItemType(2);
                        tag.setBatchNo(itemList.get(i - 1).getBatchNo());
                        mMultiItemDataList.add(tag);

                        GoodsInfoBean tag2 = new GoodsInfoBean();
                        if ((NumberUtils.toInt(itemList.get(i).getBatchNo()) - 1) > 0) {
                            tag2.setDiscountTag(orderType + "加单" + (NumberUtils.toInt(itemList.get(i).getBatchNo()) - 1));
                        }else {
                            tag2.setDiscountTag(orderType + "点单");
                        }
                        tag2.setMultiItemType(0);
                        mMultiItemDataList.add(tag2);
                        mMultiItemDataList.add(itemList.get(i));
                    }else {
                        mMultiItemDataList.add(itemList.get(i));
                    }
                }else {
                    mMultiItemDataList.add(itemList.get(i));
                }
                // Every list with items ends with a footer for the last row's batch.
                if (i == itemList.size() - 1) {
                    GoodsInfoBean tag = new GoodsInfoBean();
                    tag.setMultiItemType(2);
                    tag.setBatchNo(itemList.get(i).getBatchNo());
                    mMultiItemDataList.add(tag);
                }
            }

        }
    }

    /**
     * A single handler serves all five buttons and chooses the action by view id.
     */
    @OnClick({R.id.tv_print_goods, R.id.tv_print_statement, R.id.tv_people_num, R.id.tv_return_goods, R.id.tv_finish_order})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_print_goods:
                if (null != mOrderPrintHelper) {
                    // An empty batch number with type "1" prints the goods of the whole order.
                    // Type "2" prints the statement.
                    mOrderPrintHelper.fetchAndPrint(mOrderId, "", "1");
                }
                break;
            case R.id.tv_print_statement:
                if (null != mOrderPrintHelper) {
                    mOrderPrintHelper.fetchAndPrint(mOrderId, "", "2");
                }
                break;
            case R.id.tv_people_num:
                showChangeNumDialog();
                break;
            case R.id.tv_return_goods:
                ActivityNavigator.openCateringReturnGoodsSelect(mContext, mOrderId);
                break;
            case R.id.tv_finish_order:
                showCancelOrderDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until the order and its catering data are loaded, because both the table id and
     * the current head count come from them.
     */
    private void showChangeNumDialog() {
        if (mOrderBean == null || mOrderBean.getCateringData() == null) {
            return;
        }
        CateringEditNumDialog changeNumDialog = new CateringEditNumDialog(mContext, new CateringEditNumDialog.PeopleNumListener() {
            @Override
            public void onPeopleNumConfirmed(String num) {
                // An empty entry, or the same value as the last one sent, sends no request.
                if (CommonUtils.isNotEmpty(num) && !num.equals(mPeopleNumChanged)) {
                    getPresenter().submitTablePeopleNum(mOrderBean.getCateringData().getTableId(), num, mOrderBean.getTid());
                    // The value is stored before the server answers, so the success callback can
                    // display it. The fail callback puts back the server's value.
                    mPeopleNumChanged = num;
                }
            }
        });
        changeNumDialog.setPeopleNum(mOrderBean.getCateringData().getPeopleNum());
        changeNumDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoftKeyBoard();
            }
        });
        changeNumDialog.show();
    }

    private void showCancelOrderDialog() {
        // Uses DialogHelper with the argument 4. The cancel request is sent only when OK is
        // pressed.
        final DialogHelper dialogHelper = new DialogHelper(mContext, 4);
        dialogHelper.setTitle("取消订单");
        dialogHelper.setContent("您确定是否取消整笔订单？取消后该笔订单将会失效。");
        dialogHelper.show();
        // The listener is attached after show, which works as long as OK cannot be pressed before
        // this call.
        dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                getPresenter().cancelOrder(mOrderId);
                dialogHelper.dismiss();
            }
        });
    }

    @Override
    public void getStoreOrderDetailByOrderIdFail(String msg) {
        showToast(msg);
    }

    @Override
    public void setIntentFilter(IntentFilter filter) {

    }

    @Override
    public void printSuccess() {

    }

    //退菜
    private void showReturnDialog(final int position) {
        // Guards against taps that arrive before any rows exist.
        if (CollectionUtils.isEmpty(mMultiItemDataList)) {
            return;
        }
        if (null == mMultiItemDataList.get(position)) {
            return;
        }
        if (null != mReturnDialog) {
            if (mReturnDialog.isShowing()) {
                mReturnDialog.dismiss();
            }
            mReturnDialog = null;
        }

        mReturnDialog = new EditNumDialog(this);
        mReturnDialog.setCustomTitle("确认退菜");
        mReturnDialog.setContentText("确认与后厨沟通过可退菜吗？");
        mReturnDialog.setCanceledOnTouchOutside(false);
        // The allowed range runs from 1 to the quantity of the tapped row, and the input starts at
        // 1.
        mReturnDialog.setMaxNum(mMultiItemDataList.get(position).getNum());
        mReturnDialog.setMinNum(1);
        mReturnDialog.setText("1");
        mReturnDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                mReturnDialog.dismiss();
            }
        });
        mReturnDialog.setOnConfirmListener(new EditNumDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int num) {
                hideSoftKeyBoard();
                mReturnDialog.dismiss();
                // The request is sent when the row's quantity is 1 or the chosen count is above
                // zero. The count is sent as a string, together with the row's item order id.
                if (mMultiItemDataList.get(position).getNum() == 1 || num > 0) {
                    getPresenter().deleteOrderItem(mOrderId, mMultiItemDataList.get(position).getItemOrderId(), "" + num);
                }
            }
        });
        mReturnDialog.show();
    }

    @Override
    public void submitCancelCateringOrderFail(String msg) {
        showToast(msg);
    }

    /**
     * Reloads the order so that its status and the visible controls match the server.
     */
    @Override
    public void submitCancelCateringOrderSuccess(String msg) {
        showToast("取消订单成功");
        initData();
    }

    @Override
    public void submitDelCateringOrderItemFail(String msg) {
        showToast(msg);
    }

    /**
     * Reloads the order, so the list is regrouped with the new quantities.
     */
    @Override
    public void submitDelCateringOrderItemSuccess(String msg) {
        showToast("退菜成功");
        initData();
    }

    /**
     * Updates only the text and the stored bean, with no reload. The value shown is the one
     * recorded when the request was sent.
     */
    @Override
    public void submitStoreTablePeopleNumSuccess(String msg) {
        showToast("修改人数成功");
        mTvPeopleNum.setText("人数：" + mPeopleNumChanged);
        mOrderBean.getCateringData().setPeopleNum(mPeopleNumChanged);
    }

    /**
     * Puts the last sent value back to the server's head count, so that entering the same value
     * again sends a new request.
     */
    @Override
    public void submitStoreTablePeopleNumFail(String msg) {
        showToast(msg);
        if (mOrderBean != null && mOrderBean.getCateringData() != null) {
            mPeopleNumChanged = mOrderBean.getCateringData().getPeopleNum();
        }
    }
}
