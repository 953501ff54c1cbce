/*
 * Shows commission records in one of two modes picked by an intent extra, cumulative or pending
 * settlement, with three filter tabs (store, source, year and month) above a pull-to-refresh list.
 * Each filter popup writes its choice into shared request fields (mStoreId, mCommissionSourceType,
 * dateType, mYear, mMonth) and then calls getData(true), which sends all of them to the presenter.
 * Results come back through getChannelStoreList, which fills the store popup, and through
 * getChannelCommissionList or onError, which fill or reset the list and the total at the top.
 * onCreateMvp reads the intent before building views and builds views before asking for data,
 * because both callbacks use adapters created during view setup.
 */
package app.elsator.view.commission;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.commission.CommissionDetailRecordListBean;
import app.elsator.model.javabean.commission.CommissionListBean;
import app.elsator.model.javabean.commission.CommissionSourceTypeBean;
import app.elsator.model.javabean.commission.CommissionTypeBean;
import app.elsator.model.javabean.dataChart.ChannelStoreListBean;
import app.elsator.view.customView.CustomPopWindow;
import app.elsator.view.customView.DrawableCenterTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.picker.PickerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 明细记录
 */

public class CommissionDetailRecordActivity extends LdySBaseMvpActivity<CommissionContract.CommissionView, CommissionListPresenter> implements CommissionContract.CommissionView {

    // 静态变量
    public static final String INTENT_KEY_COMMISSION_TYPE = "commissionType";
    /**
     * Indexed by mCommissionRecordType: index 0 is the cumulative record title and index 1 the
     * pending settlement title.
     */
    private static final String[] PAGE_TITLE = new String[]{"明细记录", "待结算佣金"};
    /**
     * Label under the top amount, indexed the same way as PAGE_TITLE.
     */
    private static final String[] COMMISSION_INTRO_TXT = new String[]{"累计佣金", "待结算佣金"};
    /**
     * Month labels for the month picker; the confirm handler strips the trailing character to get
     * the number sent as mMonth.
     */
    private static final List<String> ALL_MONTHS = new ArrayList<>(Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"));
    /**
     * Source labels; their list index doubles as the source type id sent to the server, so 0 means
     * all sources.
     */
    private static final List<String> ALL_SOURCE_LABELS = new ArrayList<>(Arrays.asList("全部来源", "线上订单", "门店消费"));
    /**
     * First year shown in the year picker; the list runs from this year through the device's
     * current year.
     */
    private static final int STARTING_YEAR = 2014;
    /**
     * Store names longer than this are cut to this many characters plus an ellipsis on the tab.
     */
    private static final int MAX_COMMISSION_TYPE_LENGTH = 5;// 最多展示的长度为5
    /**
     * Window in milliseconds in which only the first tap on a filter tab opens its popup.
     */
    private static final long RX_THROTTLE_TIME = 500L;

    // 筛选项
    private static final int TYPE_TAB = 0;
    private static final int SOURCE_TAB = 1;
    private static final int TIME_TAB = 2;

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_commission_detail_record;
    // 利用注解进行类型校验
    @IntDef({
            TYPE_TAB,
            SOURCE_TAB,
            TIME_TAB
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterTabType {
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;// toolbar
    @Bind(R.id.detail_record_commission_amount_tv)
    TextView mTvCommissionAmount;// 累计/待结算佣金金额文本
    @Bind(R.id.detail_record_commission_intro_tv)
    TextView mTvCommissionIntro;// 累计/待结算佣金文本
    @Bind(R.id.detail_record_filter_commission_type_tv)
    DrawableCenterTextView mTvSortByType;// 类型排序按钮
    @Bind(R.id.detail_record_filter_commission_ori_tv)
    DrawableCenterTextView mTvSortByOri;// 来源排序按钮
    @Bind(R.id.detail_record_filter_time_tv)
    DrawableCenterTextView mTvSortByTime; // 时间排序按钮

    @Bind(R.id.detail_record_srl)
    SmartRefreshLayout mRefreshLayout;// 刷新组件
    @Bind(R.id.detail_record_rv)
    RecyclerView mRvDetailRecord;// 明细记录列表

    /**
     * Created empty in initCommissionTypePop and only filled once getChannelStoreList delivers the
     * stores.
     */
    private CommissionTypeAdapter mTypeItemAdapter;// 佣金类型弹出框-门店Item适配器
    private CommissionTypeAdapter mSourceItemAdapter;// 佣金来源弹出框-佣金来源Item适配器

    private CommissionDetailAdapter mAdapter;

    private CustomPopWindow mPopCommissionType;// 佣金类型弹出框
    private CustomPopWindow mPopCommissionSource;// 佣金来源弹出框
    private CustomPopWindow mPopTime; // 时间弹出框

    private ConfirmDialog mCommissionIntroDialog;// 累计/待结算佣金说明弹出框

    private PickerView mYearPick;// 选择年份 滚轮
    private PickerView mMonthPick;// 选择月份 滚轮

    /**
     * Read from the intent, defaulting to 0; also used directly as an index into PAGE_TITLE and
     * COMMISSION_INTRO_TXT.
     */
    private int mCommissionRecordType;// 佣金记录类型  0. 累计佣金记录 1.待结算佣金记录
    /**
     * Holds the clicked position in the source popup, which equals the label index in
     * ALL_SOURCE_LABELS.
     */
    private int mCommissionSourceType = 0;// 佣金来源类型 0 意味着没有筛选

    // ========================================接口参数================================================
    private String dateType = "0";// 请求参数-时间类型
    /**
     * "0" matches the id of the all-stores item that getChannelStoreList puts at the head of the
     * store list.
     */
    private String mStoreId = "0";// 请求参数-门店ID 默认为全部门店
    /**
     * mYear and mMonth stay empty until the time popup is confirmed, even though the pickers
     * already show the current year and month.
     */
    private String mYear = "";
    private String mMonth = "";

    @NonNull
    @Override
    public CommissionListPresenter createPresenter() {
        return new CommissionListPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // Intent data must be read before initView, since the toolbar title and the intro text
        // depend on mCommissionRecordType.
        setImmersion();
        getIntentData();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    private void getIntentData() {
        mCommissionRecordType = getIntent().getIntExtra(INTENT_KEY_COMMISSION_TYPE, 0);
    }

    private void initData() {
        // Store list and first page of records are requested together; they are independent and
        // arrive through separate callbacks.
        getPresenter().loadChannelStores();
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // Every current filter is sent on each call; the source and record types are turned into
        // strings. isRefresh is true for filter changes and pull-to-refresh, false for load-more.
        getPresenter().loadCommissionList(isRefresh, dateType, mYear, mMonth, mStoreId, "" + mCommissionSourceType, mCommissionRecordType + "");
    }

    private void initView() {
        initToolbar();
        initCommissionAmount();
        initFilterTabAndTip();
        initSrlAndRv();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE[mCommissionRecordType]);
    }

    /**
     * 设置佣金说明文本内容
     */
    private void initCommissionAmount() {
        // Only the cumulative mode gets the question-mark icon and a tap handler that opens the
        // explanation dialog; pending mode clears the icon and sets no listener.
        if (mCommissionRecordType == 0) {
            mTvCommissionIntro.setText(COMMISSION_INTRO_TXT[0]);
            mTvCommissionIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_question_mark), null);
            mTvCommissionIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCommissionIntroDialog();
                }
            });
        } else {
            mTvCommissionIntro.setText(COMMISSION_INTRO_TXT[1]);
            mTvCommissionIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 展示说明弹出框
     */
    private void showCommissionIntroDialog() {
        // The dialog is built on first use and reused afterwards, so its text and listener are set
        // only once.
        if (mCommissionIntroDialog == null) {
            mCommissionIntroDialog = new ConfirmDialog(this, ConfirmDialog.TYPE_ALERT);
            mCommissionIntroDialog.setOkText("我知道了");
            mCommissionIntroDialog.setTitle("该佣金为以下已结算佣金和待结算佣金的总和");
            mCommissionIntroDialog.setListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    mCommissionIntroDialog.dismiss();
                }
            });
        }
        mCommissionIntroDialog.show();
    }

    /**
     * 初始化筛选页签和提示信息
     */
    private void initFilterTabAndTip() {
        initCommissionTypePop();// 初始化佣金类型弹出框
        initCommissionSourcePop();// 初始化佣金来源弹出框
        initTimePop(); // 初始化时间弹出框
        initFilterTabClick();
    }

    /**
     * 初始化佣金类型弹出框
     */
    private void initCommissionTypePop() {
        // The popup fills the screen, so this root view covers the area around the list; tapping
        // it runs the popup's dismiss callback.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_my_commission_type_filter, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopCommissionType.onDismiss();
            }
        });

        RecyclerView rvCommissionTypeItem = view.findViewById(R.id.item_commission_type_rv);
        rvCommissionTypeItem.setLayoutManager(new LinearLayoutManager(this));
        mTypeItemAdapter = new CommissionTypeAdapter(R.layout.item_pop_my_commission_type);
        mTypeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The store id comes from the tapped item in the adapter's current data, so
                // positions follow the order built in getChannelStoreList.
                mStoreId = mTypeItemAdapter.getData().get(position).getTypeId();
                mTvSortByType.setText(handleLongTypeValue(mTypeItemAdapter.getData().get(position).getTypeName()));
                mTypeItemAdapter.setSelectedPosition(position);
                mPopCommissionType.dismiss();
                // Changing the store filter reloads from the first page with the other filters
                // unchanged.
                getData(true);
            }
        });

        rvCommissionTypeItem.setAdapter(mTypeItemAdapter);

        mPopCommissionType = new CustomPopWindow.Builder(this)
                .setView(view)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Whatever closes the popup, the type tab goes back to its unselected
                        // colour and grey arrow.
                        updateFilterTab(mTvSortByType, false);
                    }
                }).create();
    }

    /**
     * 如果超过最大限制，以省略号显示
     */
    private String handleLongTypeValue(String typeName) {
        // Example: a seven-character store name keeps its first five characters followed by the
        // ellipsis; empty or short names pass through unchanged.
        if (!CommonUtils.isEmpty(typeName) && typeName.length() > MAX_COMMISSION_TYPE_LENGTH) {
            return typeName.substring(0, MAX_COMMISSION_TYPE_LENGTH) + "···";
        }
        return typeName;
    }

    /**
     * 初始化佣金来源弹出框
     * <p/>
     * 佣金来源只有来源于线上或者线下的区分，没有具体线上或线下门店编号或名称
     */
    private void initCommissionSourcePop() {
        // The source list is fixed, unlike the store list, so it is built here from
        // ALL_SOURCE_LABELS with ids "0", "1" and "2" matching each label's index.
        List<CommissionTypeBean.CommissionType> listCommissionSource = new ArrayList<>();
        for (int i = 0, j = ALL_SOURCE_LABELS.size(); i < j; i++) {
            CommissionSourceTypeBean bean = new CommissionSourceTypeBean();
            bean.setCommissionType(Integer.toString(i));
            bean.setCommissionTypeName(ALL_SOURCE_LABELS.get(i));
            listCommissionSource.add(bean);
        }

        View commissionSourceTypeView = LayoutInflater.from(this).inflate(R.layout.pop_my_commission_type_filter, null);
        commissionSourceTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopCommissionSource.onDismiss();
            }
        });

        RecyclerView rvCommissionSourceItem = commissionSourceTypeView.findViewById(R.id.item_commission_type_rv);
        rvCommissionSourceItem.setLayoutManager(new LinearLayoutManager(this));
        mSourceItemAdapter = new CommissionTypeAdapter(R.layout.item_pop_my_commission_type);
        rvCommissionSourceItem.setAdapter(mSourceItemAdapter);
        mSourceItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the position rather than the item's id works because the adapter list is
                // in the same order as ALL_SOURCE_LABELS.
                mCommissionSourceType = position;
                mTvSortByOri.setText(ALL_SOURCE_LABELS.get(position));
                mSourceItemAdapter.setSelectedPosition(position);
                mPopCommissionSource.dismiss();
                getData(true);
            }
        });

        mSourceItemAdapter.setNewData(listCommissionSource);

        mPopCommissionSource = new CustomPopWindow.Builder(this)
                .setView(commissionSourceTypeView)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        updateFilterTab(mTvSortByOri, false);
                    }
                })
                .create();
    }

    /**
     * 初始化时间弹出框
     */
    private void initTimePop() {
        final List<String> allYears = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // If the device year is before STARTING_YEAR, the method returns before building the
        // pickers or mPopTime, leaving them unset.
        if (STARTING_YEAR > currentYear) return;
        for (int i = STARTING_YEAR; i <= currentYear; i++) {
            // Years are labelled with the default locale and a suffix; for a current year of 2016
            // the list would be three entries, 2014 to 2016.
            allYears.add(String.format(Locale.getDefault(), "%d年", i));
        }

        View myCommissionTimePickerView = LayoutInflater.from(this).inflate(R.layout.pop_my_commission_time_filter, null);
        myCommissionTimePickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopTime.onDismiss();
            }
        });
        View confirmView = myCommissionTimePickerView.findViewById(R.id.my_commission_time_filter_confirm_tv);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming sets dateType from its default "0" to "2" and sends the picked year
                // and month with it.
                dateType = "2";
                // Each picker's selected index is mapped back to its label list and the suffix is
                // stripped, so a year label becomes "2020" and "3月" becomes "3".
                mYear = allYears.get(mYearPick.getCurrentSelected()).replace("年", "");
                mMonth = ALL_MONTHS.get(mMonthPick.getCurrentSelected()).replace("月", "");
                // Tab text joins the year and a two-digit month, for example "2020-03".
                mTvSortByTime.setText(String.format("%s-%s", mYear, formatMonth(mMonth)));
                mPopTime.dismiss();
                getData(true);
            }
        });

        mYearPick = myCommissionTimePickerView.findViewById(R.id.my_commission_years_picker_view);
        mMonthPick = myCommissionTimePickerView.findViewById(R.id.my_commission_month_picker_view);
        mYearPick.setData(allYears);
        mMonthPick.setData(ALL_MONTHS);
        mYearPick.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_2CB0F4));
        mMonthPick.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_2CB0F4));

        /**
         * 默认显示当前年月
         */
        for (int i = 0; i < allYears.size(); i++) {
            if (allYears.get(i) != null && Integer.valueOf(allYears.get(i).replace("年", "")) == currentYear) {
                mYearPick.setSelected(i);
                break;
            }
        }

        // Calendar.MONTH is zero-based, so March gives 2, becomes 3 here and selects index 2, the
        // "3月" label.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        for (int i = 0; i < ALL_MONTHS.size(); i++) {
            if (ALL_MONTHS.get(i) != null && Integer.valueOf(ALL_MONTHS.get(i).replace("月", "")) == currentMonth) {
                mMonthPick.setSelected(i);
                break;
            }
        }

        mPopTime = new CustomPopWindow.Builder(this)
                .setView(myCommissionTimePickerView)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        updateFilterTab(mTvSortByTime, false);
                    }
                }).create();
    }

    private String formatMonth(@NonNull String month) {
        // Pads single-digit months: "3" becomes "03", while "11" stays as it is.
        return month.length() == 1 ? "0" + month : month;
    }

    /**
     * 初始化筛选页签点击事件
     */
    private void initFilterTabClick() {
        // Each tab's click stream is throttled so a quick double tap does not open the same popup
        // twice.
        RxView.clicks(mTvSortByType)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPop(TYPE_TAB);
                    }
                });

        RxView.clicks(mTvSortByOri)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPop(SOURCE_TAB);
                    }
                });

        RxView.clicks(mTvSortByTime)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPop(TIME_TAB);
                    }
                });

    }

    /**
     * 展示筛选弹出框
     */
    private void showFilterPop(@FilterTabType int tab) {
        // All three tabs are updated, so only the tapped tab is highlighted and the other two are
        // reset before its popup opens.
        updateFilterTab(mTvSortByType, tab == TYPE_TAB);
        updateFilterTab(mTvSortByOri, tab == SOURCE_TAB);
        updateFilterTab(mTvSortByTime, tab == TIME_TAB);
        switch (tab) {
            case TYPE_TAB:
                // Each popup drops down under its own tab with no offset.
                mPopCommissionType.showAsDropDown(mTvSortByType, 0, 0);
                break;
            case SOURCE_TAB:
                mPopCommissionSource.showAsDropDown(mTvSortByOri, 0, 0);
                break;
            case TIME_TAB:
                mPopTime.showAsDropDown(mTvSortByTime, 0, 0);
                break;
        }
    }

    /**
     * 更新筛选页签 (颜色和下拉箭头)
     */
    private void updateFilterTab(DrawableCenterTextView filterTabView, boolean isSelected) {
        // Guards against a null tab view, for instance when a dismiss callback arrives after
        // unbind has cleared the fields.
        if (filterTabView == null) return;// 防止空指针异常

        filterTabView.setTextColor(ContextCompat.getColor(this, isSelected ? R.color.color_2CB0F4 : R.color.dark_text_color));
        filterTabView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, isSelected ? R.drawable.drop_down : R.drawable.dropdowngrey), null);
    }

    private void initSrlAndRv() {
        // The list does not move down while the refresh header is pulled, and the list cannot be
        // touched while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRvDetailRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommissionDetailAdapter();
        mRvDetailRecord.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // Load-more is driven by the adapter when the list is scrolled to its end, and asks for
        // the next page with isRefresh false.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRvDetailRecord);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the money id, order id and store id of the tapped record are passed to the
                // detail screen; the online flag is always sent as true.
                CommissionDetailRecordListBean.CommissionDetailRecordBean item = mAdapter.getData().get(position);
                CommissionListBean orderBean = new CommissionListBean();
                orderBean.setMoneyId(item.getMoneyId());
                orderBean.setTid(item.getOrderId());

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderBean", orderBean);
                intent.putExtra("storeId",item.getStoreId());
                intent.putExtra("online", true);
                intent.putExtras(bundle);
                intent.setClass(CommissionDetailRecordActivity.this, CommissionInformationActivity.class);
                startActivity(intent, false);
            }
        });
    }

    @Override
    public void getChannelStoreList(ChannelStoreListBean bean) {
        // Builds the store filter list with an all-stores item of id "0" first, then one item per
        // returned store in server order, replacing any earlier list.
        List<CommissionTypeBean.CommissionType> commissionTypes = new ArrayList<>();
        List<ChannelStoreListBean.ChannelStore> channelStoreList = bean.getStoreList();

        CommissionTypeBean.CommissionType allStoresItem = new CommissionTypeBean.CommissionType();
        allStoresItem.setCommissionType("0");
        allStoresItem.setCommissionTypeName("全部门店");
        commissionTypes.add(allStoresItem);// 全部门店 typeId为0

        for (int i = 0; i < channelStoreList.size(); i++) {
            CommissionTypeBean.CommissionType type = new CommissionTypeBean.CommissionType();
            type.setCommissionType(channelStoreList.get(i).getStoreId());// 门店Id
            type.setCommissionTypeName(channelStoreList.get(i).getStoreName());// 门店名称
            commissionTypes.add(type);
        }
        mTypeItemAdapter.setNewData(commissionTypes);// 获取门店之后，刷新门店Item适配器
    }

    @Override
    public void getChannelCommissionList(boolean isFirstPage, CommissionDetailRecordListBean bean) {
        // Stops the pull-to-refresh animation whether this page came from a refresh or from
        // load-more.
        mRefreshLayout.finishRefresh();

        // The top total is rewritten on every page, including load-more pages.
        setTopCommissionAmount(bean.getTotalCommission());
        if (isFirstPage) {
            mAdapter.setNewData(bean.getCommissionList());
        } else {
            mAdapter.addData(bean.getCommissionList());
        }

        // The server's total count, parsed from a string, and the presenter's page size are passed
        // to checkLoadMore along with the page flag.
        checkLoadMore(isFirstPage, mAdapter, NumberUtils.toInt(bean.getTotal()), getPresenter().getPageSize());
        // The empty layout is only set when the adapter holds no records after this page is
        // applied.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            setEmptyView();
        }
    }

    /**
     * 设置空布局
     */
    private void setEmptyView() {
        // A new empty layout is inflated on each call and replaces the adapter's previous one.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_commission_empty, null);
        ((TextView) emptyView.findViewById(R.id.emptyView)).setText("暂无佣金记录");
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        // On failure the refresh spinner stops, the load-more footer is marked failed and the
        // empty layout is set; the adapter decides whether it shows, depending on whether it still
        // has data.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreFail();
        setEmptyView();
    }

    /**
     * 设置顶部累计佣金/待结算佣金金额
     */
    private void setTopCommissionAmount(String commissionTotal) {
        // The currency sign and the amount get separate sp font sizes, 35 and 45; a null or empty
        // total is shown as "0.00".
        mTvCommissionAmount.setText(new SpanUtils()
                .append("¥ ")
                .setFontSize(35, true)
                .append(CommonUtils.isEmpty(commissionTotal) ? "0.00" : commissionTotal)
                .setFontSize(45, true)
                .create());
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated ViewBinder's unbind, after the base
        // class has finished its own teardown.
        ButterKnife.unbind(this);
    }
}
