/*
 * Shows a store's commission records for one month as a paged, pull-to-refresh list, split into
 * online and offline orders. onCreate builds the adapter and its three header views, wires refresh
 * and load-more, and calls getData, which asks the online or offline API according to mOrderType.
 * standardCallback shares state with every other method: it updates the totals and tips, resets
 * the list on page 1, inserts date-header rows through parseData, and ends refresh and load-more.
 * The filter button, the online/offline tabs and the month picker each change the query fields,
 * reset mPageIndex to 1 and call getData again.
 */
package app.elsator.view.commission;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.util.MonthPickerDialog;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.commission.CommissionDetailBean;
import app.elsator.model.javabean.commission.CommissionListBean;
import app.elsator.view.widget.LoadMoreView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.dialog.loading.LoadingDialog;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.refresh.RefreshLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 店铺佣金明细主页面
 */
public class CommissionListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call and are released
     * by unbind in onDestroy.
     */
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.main)
    RefreshLayout main;
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.tv_add)
    TextView titleRightTv;
    /* 无数据时的页面 */
    View emptyLayout;
    /**
     * Text view inside emptyLayout; it is set to the "no commission records" message once in
     * initEmptyView.
     */
    TextView emptyView;
    /* 总佣金 */
    private TextView mTotalCommissionTv;
    /* 佣金可提现规则 */
    private TextView canWithdrawCommissionRuleTv;
    /* 添加头部背景view */
    private LinearLayout mCommissionDetailHeadLl;
    /* 佣金记录列表数据 */
    private List<CommissionListBean> mStoreBean = new ArrayList<CommissionListBean>();
    /* 当前月份 */
    public int currentMonth = 0;
    /* 当前年份 */
    public String currentYear = "0";
    /* 每页分别条数 */
    private int mPageSize = 20;
    /* 页码 */
    private int mPageIndex = 1;
    /* 列表适配器 */
    private CommissionAdapter mAdapter;
    /* 日期信息 */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
    /* 今年 */
    private String currYear = simpleDateFormat.format(new Date());
    /* 记录总条数 */
    private int mTotal;
    /* 类别 0：明细记录 1：待结算佣金 */
    private int mCommissionType;
    /**
     * Read from the launching intent; 0 hides the online/offline chooser row in
     * initChooseHeadView, and any other value shows it.
     */
    private int openOutLineCommission = 0;
    /* 线上线下单 */
    private TextView mOnLineTv, mOffLineTv;
    private View mOnLineLine, mOffLineLine;
    /* 线上单 线下单 */
    private View mOrderOnLine, mOrderOffLine;
    /**
     * false selects online orders and the online API, true selects offline orders; each tab click
     * flips it and refetches page 1.
     */
    private boolean mOrderType;
    private TextView mMonthAllTv;
    /**
     * Chooser container from the second header view; assigned in initChooseHeadView, so
     * initHeadView must run that method before it makes the container visible.
     */
    private View mOrderTypeChooseView;
    /* 提示语 */
    private View mTipLayout;
    /**
     * Store guider alias, read once in onCreate and inserted into each row's invite-reward text.
     */
    private String mGuiderAlias;
    /* 创建时间 */
    private String createTime = "";
    /* 时间选择 */
    private MonthPickerDialog monthPicker;
    /**
     * Shown after a month is picked and dismissed by both callback branches and onDestroy.
     */
    private LoadingDialog loadingDialog;
    /* 网络请求回调 */
    HttpCallback standardCallback = new HttpCallback(this) {

        // Runs for every page load; the result JSON is parsed into CommissionDetailBean, whose
        // total is the full record count used to stop load-more.
        @Override
        public void onSuccess(ApiResponse response) {
            CommissionDetailBean commissionDetailBean = GsonHelper.getInstance().fromJson(response.getResult(), CommissionDetailBean.class);
            mTotal = commissionDetailBean.getTotal();
            CommonUtils.setText(mTotalCommissionTv, commissionDetailBean.getTotalCommission());

            // Online mode shows the online tips text and offline mode the outline tips text; an
            // empty tips string hides the tip layout.
            if (!mOrderType) { // 线上
                if (!CommonUtils.isEmpty(commissionDetailBean.getTotalOnlineCommissionTips())) {
                    mTipLayout.setVisibility(View.VISIBLE);
                    CommonUtils.setText(mMonthAllTv, commissionDetailBean.getTotalOnlineCommissionTips());
                } else {
                    mTipLayout.setVisibility(View.GONE);
                }
            } else {
                if (!CommonUtils.isEmpty(commissionDetailBean.getTotalOutlineCommissionTips())) {
                    mTipLayout.setVisibility(View.VISIBLE);
                    CommonUtils.setText(mMonthAllTv, commissionDetailBean.getTotalOutlineCommissionTips());
                } else {
                    mTipLayout.setVisibility(View.GONE);
                }
            }

            // On page 1, createTime is cleared so the first record gets a date header, and both
            // record lists are emptied so a refresh or filter change does not keep old rows.
            if (mPageIndex == 1) {
                createTime = "";
                mStoreBean.clear();
                mAdapter.getData().clear();
            }

            // mStoreBean holds only server records, never date headers, so its size can be
            // compared with mTotal.
            mStoreBean.addAll(commissionDetailBean.getOrderList());

            // parseData adds a date-header row before each new day; createTime keeps its value
            // across pages, so a day that continues onto the next page gets no second header.
            List<CommissionListBean> dataList = parseData(commissionDetailBean.getOrderList());
            if (mPageIndex == 1) {
                mAdapter.setNewData(dataList);
            } else {
                mAdapter.addData(dataList);
            }

            // Example with mTotal 45 and 20 per page: after page 2 there are 40 records, so more
            // can load; page 3 brings 45 and loading ends.
            if (mStoreBean.size() >= mTotal) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            // 判断是否已结算的金额是否为0 是的话 隐藏可结算的金额
            if (mTipLayout.getVisibility() != View.VISIBLE || ((String) mMonthAllTv.getText()).endsWith("佣金￥" + "0.00")) {
                mTipLayout.setVisibility(View.GONE);
            } else {
                mTipLayout.setVisibility(View.VISIBLE);
            }

            // The adapter's data holds date headers and records, not the header views, so the
            // empty view shows only when nothing has loaded.
            if (mAdapter.getData().size() > 0)
                emptyLayout.setVisibility(View.GONE);
            else
                emptyLayout.setVisibility(View.VISIBLE);
            main.finishRefresh(true);
            stopLoading();
            loadingDialog.dismiss();
        }

        @Override
        public void onError(int code) {
            // A failed page after the first decrements mPageIndex so the next load-more request
            // asks for the same page again.
            main.finishRefresh(false);
            stopLoading();
            loadingDialog.dismiss();
            if (mPageIndex > 1) {
                mPageIndex--;
                mAdapter.loadMoreFail();
            }
            if (mAdapter.getData().size() > 0)
                emptyLayout.setVisibility(View.GONE);
            else
                emptyLayout.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base-class overload that takes the content layout and the title-bar layout; it must run
        // before ButterKnife.bind so the bound views exist.
        this.onCreate(savedInstanceState, R.layout.activity_ordercommission, R.layout.title_default2);
        ButterKnife.bind(this);
        /* 店铺导购别名 */
        getGuiderAlias();
        // Type 0 shows detail records with the filter button and chooser, type 1 shows pending
        // commission; initHeadView branches on it, so it is read before that call.
        mCommissionType = getIntent().getIntExtra("commissionType", 0);
        openOutLineCommission = getIntent().getIntExtra("openOutLineCommission", 0);
        /* 加载中 */
        loadingDialog = new LoadingDialog(this);
        /* 页面标题 */
        title.setTextSize(20);
        // Filter button; its click opens the month picker through onClick.
        titleRightTv.setText("筛选");
        titleRightTv.setOnClickListener(this);
        titleRightTv.setVisibility(View.VISIBLE);
        this.findViewById(R.id.ibt_back).setOnClickListener(this);
        /* 佣金记录详情列表 */
        mAdapter = new CommissionAdapter(new ArrayList<CommissionListBean>());
        initHeadView();
        recy.setAdapter(mAdapter);
        recy.setHasFixedSize(true);
        recy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.openLoadAnimation();
        LoadMoreView loadMoreView = new LoadMoreView();
        mAdapter.setLoadMoreView(loadMoreView);
        // Uses the divider drawable between rows and also after the last row.
        recy.addItemDecoration(new ItemDividerDecorations.Builder(RecyclerView.VERTICAL).setDrawable(R.drawable.divider).setShowLastDivider(true).build());
        setRefreshListener();
        // 点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of type 1 are date headers; only type 2 rows are orders and open the detail
                // screen.
                CommissionListBean bean = (CommissionListBean) adapter.getItem(position);
                // 判断是否为订单
                if (bean.getType() == 2) {
                    Intent goto_order = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderBean", bean);
                    // The detail screen receives true for online, the inverse of mOrderType.
                    goto_order.putExtra("online", !mOrderType);
                    goto_order.putExtra("storeId", "");
                    goto_order.putExtras(bundle);
                    goto_order.setClass(CommissionListActivity.this, CommissionInformationActivity.class);
                    startActivity(goto_order, false);
                }
            }
        });
        // First load for page 1 with the initial month and year fields.
        startLoading();
        getData();
    }

    /* 店铺导购别名 */
    private void getGuiderAlias() {
        GoodsTagHelper goodsTagHelper = new GoodsTagHelper(this);
        mGuiderAlias = goodsTagHelper.getGuiderAlias();
    }

    /* 设置刷新 */
    private void setRefreshListener() {
        // Load-more stops when every record counted by mTotal has arrived; otherwise it moves to
        // the next page and fetches it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mStoreBean.size() >= mTotal) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPageIndex++;
                    getData();
                }
            }
        }, recy);
        main.setmRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again from page 1, which makes onSuccess replace
                // the list.
                mPageIndex = 1;
                getData();
            }
        });
    }

    /* 获取佣金列表 */
    private void getData() {
        // The tip is hidden while a request runs; onSuccess decides again whether to show it.
        mTipLayout.setVisibility(View.GONE);

        // Both APIs get the same page, size, year, month and commission type; only the online call
        // also sends the store id, and both report to standardCallback.
        if (mOrderType == false) {
            // 线上单
            SjSupportApi.getInstance().fetchStoreCommissionList(SellerConfig.customer.getStoreId(), mPageIndex, mPageSize, currentYear, "" + currentMonth, mCommissionType, standardCallback);
        } else {
            // 线下单
            SjSupportApi.getInstance().getStoreOutlineCommissionList(mPageIndex, mPageSize, currentYear, "" + currentMonth, mCommissionType, standardCallback);
        }

    }

    /**
     * Walks the records in order and adds a type-1 row carrying the record's creation date
     * whenever the day part differs from createTime. Example: two records of one day, then one of
     * the next day, give header, record, record, header, record. An empty input returns an empty
     * list.
     */
    private List<CommissionListBean> parseData(List<CommissionListBean> data) {
        List<CommissionListBean> list = new ArrayList<CommissionListBean>();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // The first 10 characters of the creation date are the day part, so each
                // createDate must be at least 10 characters long.
                String currentDay = data.get(i).getCreateDate().substring(0, 10);
                ErrorLogger.debug("CommissionList", "currentDay " + i + " =" + currentDay);
                if (!createTime.equals(currentDay)) {
                    CommissionListBean commissionListBean = new CommissionListBean();
                    commissionListBean.setType(1);
                    ErrorLogger.debug("CommissionList", "createTime =" + createTime);
                    createTime = currentDay;
                    commissionListBean.setCreateDate(data.get(i).getCreateDate());
                    list.add(commissionListBean);
                }
                list.add(data.get(i));
            }
        }
        return list;
    }

    // 添加详情列表头部信息
    private void initHeadView() {

        /* View头 1--仅显示在主页面 */
        View head = LayoutInflater.from(this).inflate(R.layout.layout_commission_detail_head, null);
        // Header order matters: this summary head comes first, then the chooser head, then the
        // empty view added inside initChooseHeadView.
        mAdapter.addHeaderView(head);

        /* View头 2-- 线上线下单 */
        initChooseHeadView();

        mCommissionDetailHeadLl = head.findViewById(R.id.commission_detail_head_ll);
        // Fixes the summary head at 135 dp, converted to pixels for this display.
        mCommissionDetailHeadLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 135)));

        mTotalCommissionTv = head.findViewById(R.id.total_commission_tv);

        canWithdrawCommissionRuleTv = head.findViewById(R.id.can_withdraw_commission_rule);
        canWithdrawCommissionRuleTv.setOnClickListener(this);

        mCommissionDetailHeadLl.setVisibility(View.VISIBLE);

        Drawable rightIcon = getResources().getDrawable(R.drawable.ic_question_mark);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        // Type 0 shows the filter button, the chooser and a help icon whose click shows the rule
        // text; type 1 hides the filter, relabels the text and removes the icon.
        if (mCommissionType == 0) {
            title.setText("明细记录");
            titleRightTv.setVisibility(View.VISIBLE);
            mOrderTypeChooseView.setVisibility(View.VISIBLE);
            canWithdrawCommissionRuleTv.setCompoundDrawables(null, null, rightIcon, null);
        } else if (mCommissionType == 1) {
            title.setText("待结算佣金");
            titleRightTv.setVisibility(View.GONE);
            canWithdrawCommissionRuleTv.setText("待结算佣金");
            canWithdrawCommissionRuleTv.setCompoundDrawables(null, null, null, null);
        }
        // Every page opens on the online tab.
        mOrderType = false;
        setChoose();
    }

    /* 主页面线上线下选择View */
    private void initChooseHeadView() {
        View headChoose = LayoutInflater.from(this).inflate(R.layout.layout_commission_head2, null);
        mAdapter.addHeaderView(headChoose);
        mOrderTypeChooseView = headChoose.findViewById(R.id.order_type_choose);
        mOrderOnLine = headChoose.findViewById(R.id.click_online);
        mOrderOnLine.setOnClickListener(CommissionListActivity.this);

        mOrderOffLine = headChoose.findViewById(R.id.click_offline);
        mOrderOffLine.setOnClickListener(CommissionListActivity.this);

        mOnLineTv = headChoose.findViewById(R.id.online_tv);
        mOffLineTv = headChoose.findViewById(R.id.offline_tv);

        mOnLineLine = headChoose.findViewById(R.id.online_line);
        mOffLineLine = headChoose.findViewById(R.id.offline_line);

        mMonthAllTv = headChoose.findViewById(R.id.month_all);
        mTipLayout = headChoose.findViewById(R.id.tip_layout);

        // With outline commission off, the whole chooser row is hidden and only online data can be
        // shown.
        if (openOutLineCommission == 0) {
            headChoose.findViewById(R.id.choose).setVisibility(View.GONE);
        } else {
            headChoose.findViewById(R.id.choose).setVisibility(View.VISIBLE);
        }

        initEmptyView();
    }

    /** 空数据时的页面 */
    private void initEmptyView() {
        // The empty message is added as the last header view instead of the adapter's empty view,
        // so it stays below the summary and the chooser; onSuccess and onError toggle it.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.layout_commission_empty, null);
        emptyView = emptyLayout.findViewById(R.id.emptyView);
        emptyView.setText("暂无佣金记录");

        mAdapter.addHeaderView(emptyLayout);
        emptyLayout.setVisibility(View.GONE);
    }

    /** 设置线上线下的显示 */
    private void setChoose() {
        // The selected tab gets its underline and the highlight text color, and the other tab
        // loses its underline and turns dark.
        if (mOrderType == false) {
            mOnLineLine.setVisibility(View.VISIBLE);
            mOnLineTv.setTextColor(getResources().getColor(R.color.total_sale_amount_font_color));

            mOffLineLine.setVisibility(View.GONE);
            mOffLineTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        } else {
            mOnLineLine.setVisibility(View.GONE);
            mOnLineTv.setTextColor(getResources().getColor(R.color.dark_text_color));

            mOffLineLine.setVisibility(View.VISIBLE);
            mOffLineTv.setTextColor(getResources().getColor(R.color.total_sale_amount_font_color));
        }

    }

    /**
     * Two row kinds: type 1 is a date header and type 2 an order record; getType on each bean
     * picks the layout.
     */
    private class CommissionAdapter extends BaseMultiItemQuickAdapter<CommissionListBean, BaseViewHolder> {

        public CommissionAdapter(List<CommissionListBean> data) {
            super(data);
            addItemType(1, R.layout.item_commission_detail_list_head);
            addItemType(2, R.layout.item_commission_detail_list);
        }

        /**
         * Formats amounts with exactly two decimals, so 4.7 becomes 4.70.
         */
        private DecimalFormat priceFormat = new DecimalFormat("0.00");

        @Override
        protected void convert(BaseViewHolder helper, CommissionListBean item) {
            // Row views are reused, so every branch below sets the visibility and text it depends
            // on instead of relying on defaults.
            switch (helper.getItemViewType()) {
                case 1:// 日期头部
                    TextView monthTv = helper.getView(R.id.tv_month);
                    setDateText(item.getCreateDate(), monthTv);
                    break;
                case 2:// 订单
                    TextView orderTxt = helper.getView(R.id.item_title);
                    LinearLayout more_ll = helper.getView(R.id.more_ll);
                    LinearLayout multipleGoodsLL = helper.getView(R.id.multiple_goods_ll);
                    LinearLayout single_goods_ll = helper.getView(R.id.single_goods_ll);
                    ImageView goodsPic1 = helper.getView(R.id.pic_1);
                    ImageView goodsPic2 = helper.getView(R.id.pic_2);
                    ImageView goodsPic3 = helper.getView(R.id.pic_3);
                    ImageView goodsPic4 = helper.getView(R.id.pic_4);
                    // A row counts as a return when goodsId is a positive number, or as a refund
                    // when moneyId is non-empty; the return check wins when both hold.
                    boolean isReturnGoods = !CommonUtils.isEmpty(item.getGoodsId()) && NumberUtils.toInt(item.getGoodsId()) > 0;
                    boolean isReturnMoney = !CommonUtils.isEmpty(item.getMoneyId());


                    TextView tv_status, tv_commission, tv_receivedCommission, tv_storeSpreadCommission;
                    tv_commission = helper.getView(R.id.tv_commission);
                    mContext = tv_commission.getContext();
                    tv_storeSpreadCommission = helper.getView(R.id.tv_commission2);
                    tv_status = helper.getView(R.id.state);
                    tv_receivedCommission = helper.getView(R.id.tv_receivedCommission);
                    tv_commission.setVisibility(View.VISIBLE);
                    tv_storeSpreadCommission.setVisibility(View.VISIBLE);
                    // 判断是否有退货单id
                    if (isReturnGoods || isReturnMoney) {
                        tv_receivedCommission.setVisibility(View.VISIBLE);
                        tv_status.setTextColor(Color.parseColor("#333333"));
                        TextView tv_invite_commission = helper.getView(R.id.item_commission_list_invite_commission_tv);
                        tv_invite_commission.setVisibility(View.GONE);
                        tv_invite_commission.setText("");


                        tv_storeSpreadCommission.setVisibility(View.GONE);

                        // Return and refund rows show server and spread commission as one negative
                        // figure. Example: 3.5 and 1.2 give "佣金：-¥4.70".
                        double all = (NumberUtils.toDouble(item.getStoreServerCommission()) + NumberUtils.toDouble(item.getStoreSpreadCommission()));
                        tv_commission.setText(String.format("佣金：-¥%s", priceFormat.format(all)));
                        if (isReturnGoods) {
                            tv_status.setText("退货单");
                        } else {
                            tv_status.setText("退款单");
                        }

                    } else {
                        tv_receivedCommission.setVisibility(View.GONE);
                        tv_status.setTextColor(Color.parseColor("#f25d56"));
                        tv_status.setText(String.format("%s", item.getIncomeStatus()));

                        // Both amounts non-zero show two lines; if only one is non-zero it goes in
                        // the first line and the second is hidden; if both are zero neither is
                        // shown.
                        if (0.0 != NumberUtils.toDouble(item.getStoreServerCommission()) && 0.0 != NumberUtils.toDouble(item.getStoreSpreadCommission())) {
                            tv_storeSpreadCommission.setVisibility(View.VISIBLE);
                            tv_commission.setText(String.format("销售佣金：¥%s", priceFormat.format(NumberUtils.toDouble(item.getStoreServerCommission()))));
                            tv_storeSpreadCommission.setText(String.format("推广佣金：¥%s", priceFormat.format(NumberUtils.toDouble(item.getStoreSpreadCommission()))));
                        } else {
                            if (0.0 != NumberUtils.toDouble(item.getStoreServerCommission())) {
                                tv_commission.setText(String.format("销售佣金：¥%s", priceFormat.format(NumberUtils.toDouble(item.getStoreServerCommission()))));
                            } else if (0.0 != NumberUtils.toDouble(item.getStoreSpreadCommission())) {
                                tv_commission.setText(String.format("推广佣金：¥%s", priceFormat.format(NumberUtils.toDouble(item.getStoreSpreadCommission()))));
                            } else {
                                tv_commission.setVisibility(View.GONE);
                            }
                            tv_storeSpreadCommission.setVisibility(View.GONE);
                        }

                        TextView tv_invite_commission = helper.getView(R.id.item_commission_list_invite_commission_tv);

                        // The invite reward line appears only for a non-empty, non-zero amount,
                        // using the guider alias in its label.
                        if (isNonZeroAmount(item.getInviteCommission())) {
                            tv_invite_commission.setVisibility(View.VISIBLE);
                            tv_invite_commission.setText("邀请" + mGuiderAlias + "奖励： ¥" + priceFormat.format(NumberUtils.toDouble(item.getInviteCommission())));
                        } else {
                            tv_invite_commission.setVisibility(View.GONE);
                            tv_invite_commission.setText("");
                        }
                    }

                    // One item shows its title and picture; two or three items show that many
                    // pictures; more than three show the first three plus the more marker. A null
                    // list leaves the picture areas as they were.
                    if (item.getItemList() != null) {
                        switch (item.getItemList().size()) {
                            case 1:// 单商品
                                single_goods_ll.setVisibility(View.VISIBLE);
                                multipleGoodsLL.setVisibility(View.GONE);
                                // The title is set only when it is non-empty; an empty title
                                // clears the row's existing text.
                                if (!CommonUtils.isEmpty(item.getItemList().get(0).getTitle())) {
                                    orderTxt.setText(item.getItemList().get(0).getTitle());
                                } else {
                                    orderTxt.setText("");
                                }
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(0).getPicPath(), R.drawable.list_loading_goods, goodsPic1);
                                break;
                            case 2:// 两商品
                                single_goods_ll.setVisibility(View.GONE);
                                multipleGoodsLL.setVisibility(View.VISIBLE);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(0).getPicPath(), R.drawable.list_loading_goods, goodsPic2);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(1).getPicPath(), R.drawable.list_loading_goods, goodsPic3);
                                goodsPic4.setVisibility(View.GONE);
                                more_ll.setVisibility(View.GONE);
                                break;
                            case 3:// 三商品
                                single_goods_ll.setVisibility(View.GONE);
                                multipleGoodsLL.setVisibility(View.VISIBLE);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(0).getPicPath(), R.drawable.list_loading_goods, goodsPic2);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(1).getPicPath(), R.drawable.list_loading_goods, goodsPic3);
                                goodsPic4.setVisibility(View.VISIBLE);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(2).getPicPath(), R.drawable.list_loading_goods, goodsPic4);
                                more_ll.setVisibility(View.GONE);
                                break;
                            // An empty item list only switches to the single-item layout and
                            // leaves its title and picture unchanged.
                            case 0:
                                single_goods_ll.setVisibility(View.VISIBLE);
                                multipleGoodsLL.setVisibility(View.GONE);
                                break;
                            default:
                                single_goods_ll.setVisibility(View.GONE);
                                multipleGoodsLL.setVisibility(View.VISIBLE);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(0).getPicPath(), R.drawable.list_loading_goods, goodsPic2);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(1).getPicPath(), R.drawable.list_loading_goods, goodsPic3);
                                goodsPic4.setVisibility(View.VISIBLE);
                                ImageLoader2.getInstance().displayImage(item.getItemList().get(2).getPicPath(), R.drawable.list_loading_goods, goodsPic4);
                                more_ll.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    break;

            }
        }

        private boolean isNonZeroAmount(String amount) {
            // Empty text or any value that converts to 0.0 counts as zero.
            return !CommonUtils.isEmpty(amount) && 0.0 != NumberUtils.toDouble(amount);
        }

        /**
         * Parses the "yyyy-MM-dd HH:mm:ss" date and writes month and day, adding a year suffix
         * only when the year differs from the current one. Example: the fifth day of a Calendar
         * month index of 4 gives "5月5日". If parsing fails the header text is set to empty.
         */
        private void setDateText(String date, TextView monthTv) {
            // 返回StringBuilder
            StringBuilder date_style = new StringBuilder();
            try {
                // 将字符串转换日期
                Date d = sdf1.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                // 月份是从0开始的,月份+1
                date_style.append(1 + calendar.get(Calendar.MONTH) + "月");
                date_style.append(calendar.get(Calendar.DATE) + "日");
                String dateYear = calendar.get(Calendar.YEAR) + "";
                // 年
                String compYear = Calendar.getInstance().get(Calendar.YEAR) + "";
                if (!compYear.equals(dateYear)) {
                    date_style.append("/" + dateYear + "年");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            monthTv.setText(date_style.toString());
        }
    }

    @SuppressLint("WrongConstant")
    private void initMonthPicker() {
        // Calendar months start at 0, so 1 is added; the year is kept as a string for the API.
        Calendar c = Calendar.getInstance();
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentYear = c.get(Calendar.YEAR) + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.ibt_back:
                // Back button; finishes the screen through the base class.
                finishAnimation();
                break;
            case R.id.tv_add:
                // The current month and year are used only to set up the picker. The queried
                // month and year change only when a month is picked.
                int queriedMonth = currentMonth;
                String queriedYear = currentYear;
                initMonthPicker();
                showMonthPicker();
                currentMonth = queriedMonth;
                currentYear = queriedYear;
                break;
            // Only type 0 has the help icon, so only that type shows the rule dialog.
            case R.id.can_withdraw_commission_rule:
                if (mCommissionType == 0) {

                    showRuleDialog("该佣金为以下已结算佣金和待结算佣金的总和");
                }

                break;
            case R.id.click_online:
                // Switching tab only when the selection actually changes avoids refetching on a
                // repeat tap; the list is cleared and page 1 is requested for the new order type.
                if (mOrderType) {
                    mOrderType = false;
                    setChoose();

                    mAdapter.getData().clear();
                    mPageIndex = 1;
                    getData();
                }
                break;
            case R.id.click_offline:
                if (!mOrderType) {
                    mOrderType = true;
                    setChoose();

                    mAdapter.getData().clear();
                    mPageIndex = 1;
                    getData();
                }
                break;

        }
    }

    private void showRuleDialog(String content) {
        // Alert-style dialog whose single button only dismisses it.
        final ConfirmDialog dialog = new ConfirmDialog(this, ConfirmDialog.TYPE_ALERT);
        dialog.setOkText("我知道了");
        dialog.setTitle(content);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showMonthPicker() {
        // The picker is created on first use with the month current at that moment, and its
        // listener is attached once; later calls reuse the same dialog.
        if (monthPicker == null) {
            monthPicker = new MonthPickerDialog(this, currentMonth);
            monthPicker.setButtonColor("#f25d56");
            monthPicker.setListener(new MonthPickerDialog.OnMonthSelectListener() {
                @Override
                public void onMonthSelected(String year, String theMonth) {
                    // The month is taken from the selected text minus its last character: a
                    // two-character value gives one digit and a three-character value gives two.
                    // Any other length ignores the selection.
                    if (theMonth.length() == 2) {
                        currentMonth = NumberUtils.toInt(theMonth.substring(0, 1));
                    } else if (theMonth.length() == 3) {
                        currentMonth = NumberUtils.toInt(theMonth.substring(0, 2));
                    } else {
                        return;
                    }
                    // Only the first four characters of the year text are kept for the query.
                    currentYear = year.substring(0, 4);

                    mPageIndex = 1;
                    getData();

                    // 更新头部佣金标题
                    String preYear = "";
                    if (!currYear.equals(currentYear)) {
                        preYear = currentYear + "年";
                    }
                    if (mCommissionType == 0) {
                        canWithdrawCommissionRuleTv.setText(preYear + currentMonth + "月份佣金");
                    } else if (mCommissionType == 1) {
                        canWithdrawCommissionRuleTv.setText(preYear + currentMonth + "月份待结算佣金");
                    }
                    // The loading dialog stays up until standardCallback dismisses it on success
                    // or error.
                    loadingDialog.show();
                }
            });
        }
        monthPicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's pending requests, then dismisses the dialog and unbinds views so
        // callbacks do not reach released views.
        SjSupportApi.getInstance().cancelRequests(this);
        loadingDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
