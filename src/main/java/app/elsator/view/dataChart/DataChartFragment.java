/*
 * Shows one statistic as a line chart: sale amount, customer count, order count or guider
 * increase, chosen by the host Intent's VIEW_TYPE extra (1, 2, 3, 4 in refreshChartData). The
 * chart covers the last seven days, the current month or a picked custom month, for one store.
 * initView reads the Intent, builds the tabs and chart, and preselects default series. It then
 * posts a DateTypeEvent that this fragment, registered a few lines earlier, receives, and that
 * triggers the first load. Later tab, date-range, store and toggle changes update the shared
 * fields dateType, year, month, storeId, selectedTypes and selectedIndex, then call
 * refreshChartData. The presenter answers through the show* methods, which store the bean, redraw
 * through setChartData and fill in the totals.
 */
package app.elsator.view.dataChart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.core.AppEvents;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.dataChart.ChannelStoreListBean;
import app.elsator.model.javabean.dataChart.CustomerNumBean;
import app.elsator.model.javabean.dataChart.MarkerViewBean;
import app.elsator.model.javabean.dataChart.OrderNumBean;
import app.elsator.model.javabean.dataChart.SaleAmountBean;
import app.elsator.datachart.DataChartPresenter;
import app.elsator.view.agencyAnalysis.StoreGuiderIncreaseBean;
import app.elsator.view.customView.MyMarkerView;
import app.elsator.view.order.TodayOrderActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.system.DateUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.base.BaseFragment;
import com.sylarix.module.common.ErrorLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class DataChartFragment extends BaseFragment implements DataChartView {
    //日期类型
    private int dateTypeWeek = 0;
    /**
     * These date type codes go to the presenter as strings (dateType + "") and are compared with
     * DateTypeEvent values. The custom code is used once a specific year and month arrive in a
     * DateRangeEvent.
     */
    private int dateTypeMonth = 1;
    private int dateTypeCustom = 2;
    /**
     * Starts as month; initView replaces it with the DATE_TYPE extra, which also falls back to
     * month.
     */
    private int dateType = dateTypeMonth;
    /**
     * "0" is the fallback when the Intent carries no store id. The detail-link handlers leave out
     * the store name while storeId is "0".
     */
    private String storeId = "0";
    private String storeName = "";

    //访问的数据类型
    private int viewType = 0;

    //销售额类型
    private String saleAmountTypeKey = "0";
    /**
     * Sale series keys. selectedTypes sends them to the presenter joined with commas. setChartData
     * also parses DEFAULT_SALE_AMOUNT_TYPE as an int and uses it as a series index, so "0", "1",
     * "2" line up with the total, online and outline lists.
     */
    private String onlineSaleAmountTypeKey = "1";
    private String outlineSaleAmountTypeKey = "2";
    //是否是选中状态的销售额
    private boolean selectedTotalSale = false;
    /**
     * The click handlers keep these flags in step with selectedTypes. updateMarkerData reads the
     * flags, not the list, to decide which rows the marker shows.
     */
    private boolean selectedOnlineSale = false;
    private boolean selectedOutlineSale = false;

    //订单数
    private boolean selectedTotalOrder = false;
    /**
     * Order-series flags, kept like the sale flags above and read by updateMarkerData when
     * viewType is 3.
     */
    private boolean selectedOnlineOrder = false;
    private boolean selectedOfflineOrder = false;

    /**
     * The order keys use the same string values as the sale keys. Which set is sent depends on
     * viewType.
     */
    private String orderNumTypeKey = "0";
    private String onlineOrderNumTypeKey = "1";
    private String outlineOrderNumTypeKey = "2";

    @Bind(R.id.line_chart)
    LineChart mChart;//折线图控件

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;//时间选择

    @Bind(R.id.total_sale_amount)
    CheckedTextView mTotalSaleAmountTv;//总的销售额

    @Bind(R.id.total_online_sale_amount)
    CheckedTextView mTotalOnlineSaleAmountTv;

    @Bind(R.id.total_outline_sale_amount)
    CheckedTextView mTotalOutlineSaleAmountTv;

    @Bind(R.id.date_bar_rl)
    RelativeLayout mDateBarRl;

    @Bind(R.id.close_date_bar)
    ImageView mCloseDateBarIv;

    @Bind(R.id.filter_date)
    TextView mFilterDateTv;

    /**
     * mIv_1 to mIv_3 go with the sale filters and mIv_4 to mIv_6 with the order filters. Each one
     * is passed to updateFilterState together with its filter text.
     */
    @Bind(R.id.iv_1)
    ImageView mIv_1;

    @Bind(R.id.iv_2)
    ImageView mIv_2;

    @Bind(R.id.iv_3)
    ImageView mIv_3;

    @Bind(R.id.iv_4)
    ImageView mIv_4;

    @Bind(R.id.iv_5)
    ImageView mIv_5;

    @Bind(R.id.iv_6)
    ImageView mIv_6;

    @Bind(R.id.total_sale_amount_ll)
    LinearLayout mTotalSaleAmountLl;

    @Bind(R.id.total_online_sale_amount_ll)
    LinearLayout mTotalOnlineSaleAmountLl;

    @Bind(R.id.total_outline_sale_amount_ll)
    LinearLayout mTotalOutlineSaleAmountLl;
    @Bind(R.id.total_customer_amount)
    TextView totalCustomerAmount;
    @Bind(R.id.month_increase_amount)
    TextView monthIncreaseAmount;

    @Bind(R.id.total_order_num_ll)
    LinearLayout mTotalOrderNumLl;

    @Bind(R.id.total_online_order_num_ll)
    LinearLayout mTotalOnlineOrderNumLl;

    @Bind(R.id.total_outline_order_num_ll)
    LinearLayout mTotalOutlineOrderNumLl;

    @Bind(R.id.total_order_num)
    CheckedTextView mTotalOrderNumTv;

    @Bind(R.id.total_online_order_num)
    CheckedTextView mTotalOnlineOrderNumTv;

    @Bind(R.id.total_outline_order_num)
    CheckedTextView mTotalOutlineOrderNumTv;

    @Bind(R.id.net_sale_amount)
    TextView mNetSaleAmountTv;
    @Bind(R.id.per_sale_amount)
    TextView mPerSaleAmountTv;
    @Bind(R.id.increase_tip_tv)
    TextView increaseTipTv;
    @Bind(R.id.to_sale_detail_rl)
    RelativeLayout toSaleDetailRl;
    @Bind(R.id.net_sale_amount_tips)
    TextView netSaleAmountTips;
    @Bind(R.id.per_sale_amount_tips)
    TextView perSaleAmountTips;
    @Bind(R.id.to_order_detail_rl)
    RelativeLayout toOrderDetailRl;
    /**
     * The touch listener on the scroll view compares touch positions against this layout's height.
     */
    @Bind(R.id.activity_fragment_data_chart_ll)
    LinearLayout mFragmentDataChartLl;
    @Bind(R.id.activity_fragment_data_chart_sv)
    ScrollView mFragmentDataChartSv;
    @Bind(R.id.guider_total_title_tv)
    TextView mTvGuiderTotalTitle;
    @Bind(R.id.guider_total_tv)
    TextView mTvGuiderTotal;
    @Bind(R.id.guider_increase_amount)
    TextView mTvGuiderMonthIncreaseNum;

    /**
     * Ordered keys of the selected series. refreshChartData makes no sale or order request while
     * this is empty; otherwise it sends the keys joined with commas, e.g. total and outline
     * selected gives "0,2". Total sale is inserted at the front and every other key is appended.
     * The contains checks keep each key at most once.
     */
    private LinkedList<String> selectedTypes = new LinkedList<>();
    /**
     * The tab listener maps tab position 0 to week and 1 to month. A custom month has no tab; it
     * arrives through DateRangeEvent instead.
     */
    private String[] tabTitles = new String[]{"最近7天", "本月"};
    /**
     * setChartData indexes this by how many series it has already built. The first list passed
     * takes the first colour, the second the second, and so on.
     */
    private int[] colorRes = {
            R.color.total_sale_amount_font_color,
            R.color.online_sale_amount_font_color,
            R.color.outline_sale_amount_font_color};
    /**
     * Set by restoreDefaultSelection to the spot for the default sale series and handed to the
     * marker as its circle colour on every point selection. The click toggles never change it.
     */
    private int selectedIconRes;
    private int[] spotIconRes = {
            R.drawable.ic_spot01,
            R.drawable.ic_spot02,
            R.drawable.ic_spot03};
    //各数据项的图标
    private int[] typeIconRes = {
            R.drawable.ic_data_type_icon_1,
            R.drawable.ic_data_type_icon_2,
            R.drawable.ic_data_type_icon_3
    };

    private SaleAmountBean saleAmountBean;//销售额数据
    private CustomerNumBean customerNumBean;//客户数量数据
    private OrderNumBean orderNumBean;//订单数数据
    private StoreGuiderIncreaseBean guiderIncreaseBean;//导购增员数据

    /**
     * Rebuilt from scratch on every updateMarkerData call, then handed to the marker view.
     */
    private List<MarkerViewBean> markerData = new ArrayList<>();
    /**
     * year and month are kept as strings because they are copied straight into the DateInfo JSON
     * and into the detail-screen extras.
     */
    private String year;
    private String month;
    private DataChartPresenter presenter;
    /**
     * Raw Intent extras, possibly null. They are compared with the key constants in
     * restoreDefaultSelection, and the sale default is also parsed as a series index in
     * setChartData.
     */
    private String defaultSaleAmountType;
    private String defaultOrderNumType;
    /**
     * The x index of the selected point, which is also the index into the bean lists. Every date
     * change resets it to 0, which makes week view highlight the last day again.
     */
    private int selectedIndex = 0;
    /**
     * Holds the most recent tip dialog so that its OK button can dismiss it.
     */
    private AlertDialog tipDialog;
    private String guiderAlias;

    public static DataChartFragment newInstance(int dateType) {
        DataChartFragment fragment = new DataChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dateType", dateType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, R.layout.fragment_data_chart, true, true);
        ButterKnife.bind(this, view);
        loadGuiderAlias();
        return view;
    }

    /**
     * Reads the alias each time the view is created; showStoreGuiderIncrease puts it into the
     * guider total title.
     */
    private void loadGuiderAlias() {
        GoodsTagHelper helper = new GoodsTagHelper(getActivity());
        guiderAlias = helper.getGuiderAlias();
    }

    /**
     * The order of these calls matters. Registering with EventBus comes before the post near the
     * end, so this fragment receives its own DateTypeEvent. The presenter and the chart must
     * exist, and the default series must be in selectedTypes, before that event calls
     * refreshChartData.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        presenter = new DataChartPresenter(this);

        // All settings come from the host activity's Intent. VIEW_TYPE picks the statistic, and
        // the two DEFAULT extras pick the series that start selected.
        Intent intent = getActivity().getIntent();
        viewType = intent.getIntExtra("VIEW_TYPE", 0);
        defaultSaleAmountType = intent.getStringExtra("DEFAULT_SALE_AMOUNT_TYPE");
        defaultOrderNumType = intent.getStringExtra("DEFAULT_ORDER_NUM_TYPE");
        dateType = intent.getIntExtra("DATE_TYPE", dateTypeMonth);
        storeId = intent.getStringExtra("store_id");
        // A missing or empty store id falls back to "0".
        if (CommonUtils.isEmpty(storeId)) {
            storeId = "0";
        }
        // Starts on the current year and month. Only a DateRangeEvent changes them, and the close
        // button puts them back.
        year = "" + DateUtils.getCurrentYear();
        month = "" + DateUtils.getCurrentMonth();
        setupTabs();
        setupChart();
        restoreDefaultSelection();
        // The result comes back through showChannelStoreList, which posts it as a sticky
        // StoreChangedEvent.
        presenter.loadChannelStoreList(SellerConfig.customer.getChannelId(), "1", "100000");
        // This post starts the first load: the DateTypeEvent handler sets the x axis range and
        // calls refreshChartData.
        EventBus.getDefault().post((new AppEvents()).new DateTypeEvent(dateType));
        bindClickListeners();
    }

    /**
     * 设置默认的筛选状态
     */
    public void restoreDefaultSelection() {
        // At most one sale series is preselected, the one matching DEFAULT_SALE_AMOUNT_TYPE "0",
        // "1" or "2". Any other value, or null, selects none but still sets the marker colour to
        // the first spot. Calling equals on the constant keeps a null extra from throwing.
        if (saleAmountTypeKey.equals(defaultSaleAmountType)) {
            selectedIconRes = spotIconRes[0];
            selectedTypes.add(saleAmountTypeKey);
            selectedTotalSale = true;
            updateFilterState(0, selectedTotalSale, mIv_1, mTotalSaleAmountTv);
        } else if (onlineSaleAmountTypeKey.equals(defaultSaleAmountType)) {
            selectedIconRes = spotIconRes[1];
            selectedTypes.add(onlineSaleAmountTypeKey);
            selectedOnlineSale = true;
            updateFilterState(1, selectedOnlineSale, mIv_2, mTotalOnlineSaleAmountTv);
        } else if (outlineSaleAmountTypeKey.equals(defaultSaleAmountType)) {
            selectedIconRes = spotIconRes[2];
            selectedTypes.add(outlineSaleAmountTypeKey);
            selectedOutlineSale = true;
            updateFilterState(2, selectedOutlineSale, mIv_3, mTotalOutlineSaleAmountTv);
        } else {
            selectedIconRes = spotIconRes[0];
        }

        // The order default is handled on its own: only the total-order key can start selected,
        // and the online and offline orders always start off.
        if (orderNumTypeKey.equals(defaultOrderNumType)) {
            selectedTotalOrder = true;
            selectedTypes.add(orderNumTypeKey);
            updateFilterState(0, selectedTotalOrder, mIv_4, mTotalOrderNumTv);
        }
    }

    /**
     * 刷新统计的数据
     */
    private void refreshChartData() {
        // The customer and guider views draw a single series, so they load before the
        // empty-selection check and do not depend on selectedTypes. The DateInfo argument is built
        // as {"DateInfo": [{"Year":"<year>","Month":"<month>" }]} from the current year and month
        // strings.
        if (viewType == 2) {//客户数
            presenter.loadCustomerNum(dateType + "", "{\"DateInfo\": [" +
                    "{" +
                    "\"Year\":" + "\"" + year + "\"," +
                    "\"Month\":" + "\"" + month + "\"" +
                    " }" +
                    "]}", storeId);
            // Each load also makes its own summary block visible. Once shown, a block is never
            // hidden again here.
            findViewById(R.id.layout_totalnum_of_customer).setVisibility(View.VISIBLE);
        }
        //添加导购增员数量
        if (viewType == 4) {
            // Guider increase has no custom range, so a custom date type is turned back into
            // month. This assignment also changes dateType for later loads and for the
            // detail-screen extras.
            if (dateType == dateTypeCustom) {
                dateType = dateTypeMonth;
            }
            // The store id comes from the host DataChartActivity rather than from storeId, so this
            // cast needs that activity as the host.
            presenter.loadStoreGuiderIncrease(((DataChartActivity)getActivity()).getCurStoreId(),
                    Integer.toString(dateType), month, year);
            findViewById(R.id.layout_guider_total).setVisibility(View.VISIBLE);
        }

        //如果全部不选中
        if (CollectionUtils.isEmpty(selectedTypes)) {
            if (!mChart.isEmpty()) {
                mChart.highlightValue(null);
                mChart.getLineData().getDataSets().clear();
            }

            return;
        }

        // The order and sale requests both send the selected keys joined with commas, e.g. "0,1".
        if (viewType == 3) {//订单数量选项卡
            presenter.loadOrderNum(dateType + "", "{\"DateInfo\": [" +
                    "{" +
                    "\"Year\":" + "\"" + year + "\"," +
                    "\"Month\":" + "\"" + month + "\"" +
                    " }" +
                    "]}", storeId, CommonUtils.join(selectedTypes, ","));
            findViewById(R.id.layout_order_num).setVisibility(View.VISIBLE);
        }

        if (viewType == 1) {//销售额选项卡
            presenter.loadSaleAmount(dateType + "", "{\"DateInfo\": [" +
                    "{" +
                    "\"Year\":" + "\"" + year + "\"," +
                    "\"Month\":" + "\"" + month + "\"" +
                    " }" +
                    "]}", storeId, CommonUtils.join(selectedTypes, ","));
            findViewById(R.id.layout_total_sales).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the chart once per view. There is no right axis, legend or zooming, and tapping
     * or dragging highlights a point, which the listener turns into marker rows. The bottom axis
     * is forced to exactly seven labels, and the left axis starts at 0.
     */
    private void setupChart() {
        mChart.setDescription("");
        mChart.setNoDataTextDescription("");
        mChart.setNoDataText("");
        mChart.getAxisRight().setEnabled(false);//禁用右边的Y轴坐标
        mChart.getLegend().setEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // setupMarkerListener reads the marker back from the chart, so it has to run after
        // setMarkerView.
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.my_marker_view);
        mChart.setMarkerView(mv);
        mv.setDensity(DensityUtils.getDensity(getActivity()));
        setupMarkerListener();

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // This formatter keeps the month string it was built with. The date-range handler and the
        // close button each install a new one when the month changes.
        xAxis.setValueFormatter(new DateAxisFormatter("" + DateUtils.getCurrentMonth()));
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setLabelCount(7, true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinValue(0);
        leftAxis.enableGridDashedLine(5f, 5f, 0);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setValueFormatter(new LeftAxisFormatter());
        leftAxis.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * A selection stores the point's x as selectedIndex, gives the marker the chart's measured
     * size and the colour, and rebuilds its rows. The marker is captured once here, so a later
     * setMarkerView call would not reach this listener.
     */
    public void setupMarkerListener() {
        final MyMarkerView markerView = (MyMarkerView) mChart.getMarkerView();

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                markerView.setDrawCirclesColor(selectedIconRes);
                // setChartData uses list positions as x values, so this cast yields an index into
                // the bean lists; the fourth point, for example, gives 3.
                selectedIndex = (int) e.getX();
                markerView.setChartWidth(mChart.getMeasuredWidth());
                markerView.setChartHeight(mChart.getMeasuredHeight());
                updateMarkerData();
                mChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Rebuilds the marker rows from the stored bean at selectedIndex. The sale and order views add
     * one row per selected flag; the customer and guider views add one fixed row. The bean for the
     * current viewType must already be loaded, with lists long enough to reach selectedIndex.
     */
    public void updateMarkerData() {
        markerData.clear();
        if (viewType == 1) {//销售额视图
            if (selectedTotalSale) {
                markerData.add(new MarkerViewBean(saleAmountBean.getSaleDetailList().get(selectedIndex).getTime(), "销售总额",
                        saleAmountBean.getSaleDetailList().get(selectedIndex).getData()));
            }

            if (selectedOnlineSale) {//线上销售额
                markerData.add(new MarkerViewBean(saleAmountBean.getOnlineSaleDetailList().get(selectedIndex).getTime(), "线上销售额",
                        saleAmountBean.getOnlineSaleDetailList().get(selectedIndex).getData()));
            }

            if (selectedOutlineSale) {//线下销售额
                markerData.add(new MarkerViewBean(saleAmountBean.getOutlineSaleDetailList().get(selectedIndex).getTime(), "线下销售额",
                        saleAmountBean.getOutlineSaleDetailList().get(selectedIndex).getData()));
            }

        } else if (viewType == 3) {
            if (selectedTotalOrder) {
                markerData.add(new MarkerViewBean(orderNumBean.getOrderNumList().get(selectedIndex).getTime(), "订单总数", orderNumBean.getOrderNumList().get(selectedIndex).getData()));
            }

            if (selectedOnlineOrder) {
                markerData.add(new MarkerViewBean(orderNumBean.getOnlineOrderNumList().get(selectedIndex).getTime(), "线上订单", orderNumBean.getOnlineOrderNumList().get(selectedIndex).getData()));
            }

            if (selectedOfflineOrder) {
                markerData.add(new MarkerViewBean(orderNumBean.getOfflineOrderNumList().get(selectedIndex).getTime(), "线下订单", orderNumBean.getOfflineOrderNumList().get(selectedIndex).getData()));
            }
        } else if (viewType == 2) {
            markerData.add(new MarkerViewBean(customerNumBean.getCustomerNumList().get(selectedIndex).getTime(), "日增长数", customerNumBean.getCustomerNumList().get(selectedIndex).getData()));
        } else if (viewType == 4) {
            markerData.add(new MarkerViewBean(guiderIncreaseBean.getDataList().get(selectedIndex).getTime(), "日增长数",
                    guiderIncreaseBean.getDataList().get(selectedIndex).getData()));
        }

        ((MyMarkerView) mChart.getMarkerView()).addData(markerData);
    }

    /**
     * The month tab is selected before the listener is attached, so that initial selection posts
     * no event. After that, every tab change posts a DateTypeEvent, which this fragment's own
     * handler turns into a reload.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
        }

        if (dateType == dateTypeMonth) {
            mTabLayout.getTabAt(1).select();
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    EventBus.getDefault().post((new AppEvents()).new DateTypeEvent(dateTypeWeek));
                } else if (position == 1) {
                    EventBus.getDefault().post((new AppEvents()).new DateTypeEvent(dateTypeMonth));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Every click is throttled with throttleFirst for one second, so further taps in the second
     * after a handled tap are dropped. The six series toggles share one pattern: flip the flag,
     * update the icon and selected state, add or remove the key in selectedTypes, then reload.
     */
    private void bindClickListeners() {
        // A touch whose y is below the top layout's height clears the chart highlight. For a
        // layout 600 px tall, a touch at y 650 clears it and one at y 500 does not. Returning
        // false lets the scroll view keep handling the touch.
        mFragmentDataChartSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mFragmentDataChartLl.getHeight();

                if (event.getY() - top > 0) {
                    mChart.highlightValue(null);
                }
                return false;
            }
        });

        //清除日期筛选
        RxView.clicks(mCloseDateBarIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Closing the date bar puts back the current month, the month date type, the first
                // index and enabled tabs. refreshChartData is also called directly, so the reload
                // happens whether or not selecting the tab posts a DateTypeEvent.
                mDateBarRl.setVisibility(View.GONE);
                year = "" + DateUtils.getCurrentYear();
                month = "" + DateUtils.getCurrentMonth();
                dateType = dateTypeMonth;
                selectedIndex = 0;
                mTabLayout.setEnabled(true);
                mTabLayout.getTabAt(1).select();
                refreshChartData();
                mChart.getXAxis().setValueFormatter(new DateAxisFormatter(month));
                mChart.invalidate();
                mChart.notifyDataSetChanged();
            }
        });

        RxView.clicks(mTotalSaleAmountLl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Total sale goes to the front of selectedTypes, while the online and outline keys
                // are appended.
                selectedTotalSale = !selectedTotalSale;
                updateFilterState(0, selectedTotalSale, mIv_1, mTotalSaleAmountTv);
                if (selectedTotalSale) {
                    if (!selectedTypes.contains(saleAmountTypeKey)) {
                        selectedTypes.addFirst(saleAmountTypeKey);
                    }
                } else {
                    if (selectedTypes.contains(saleAmountTypeKey)) {
                        // A key is only ever added once, so this loop removes that single copy.
                        for (int i = 0; i < selectedTypes.size(); i++) {
                            if (selectedTypes.get(i).equals(saleAmountTypeKey)) {
                                selectedTypes.remove(i);
                            }
                        }
                    }
                }

                refreshChartData();
            }
        });

        RxView.clicks(mTotalOnlineSaleAmountLl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Online sale is appended, so with all three sale series selected the keys read
                // "0,1,2".
                selectedOnlineSale = !selectedOnlineSale;
                updateFilterState(1, selectedOnlineSale, mIv_2, mTotalOnlineSaleAmountTv);
                if (selectedOnlineSale) {
                    if (!selectedTypes.contains(onlineSaleAmountTypeKey)) {
                        selectedTypes.add(onlineSaleAmountTypeKey);
                    }
                } else {
                    if (selectedTypes.contains(onlineSaleAmountTypeKey)) {
                        for (int i = 0; i < selectedTypes.size(); i++) {
                            if (selectedTypes.get(i).equals(onlineSaleAmountTypeKey)) {
                                selectedTypes.remove(i);
                            }
                        }
                    }
                }

                refreshChartData();
            }
        });

        RxView.clicks(mTotalOutlineSaleAmountLl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                selectedOutlineSale = !selectedOutlineSale;
                updateFilterState(2, selectedOutlineSale, mIv_3, mTotalOutlineSaleAmountTv);
                if (selectedOutlineSale) {
                    if (!selectedTypes.contains(outlineSaleAmountTypeKey)) {
                        selectedTypes.addLast(outlineSaleAmountTypeKey);
                    }
                } else {
                    if (selectedTypes.contains(outlineSaleAmountTypeKey)) {
                        for (int i = 0; i < selectedTypes.size(); i++) {
                            if (selectedTypes.get(i).equals(outlineSaleAmountTypeKey)) {
                                selectedTypes.remove(i);
                            }
                        }
                    }
                }

                refreshChartData();
            }
        });

        RxView.clicks(findViewById(R.id.to_sale_detail_rl)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Both detail links open TodayOrderActivity with the same extras: date type and
                // store id always, year and month only for a custom month, and the store name only
                // when a store other than "0" with a non-empty name is chosen.
                Intent intent = new Intent();
                intent.putExtra("ORDERLIST_DATE_TYPE", dateType);
                intent.putExtra("ORDERLIST_STORE_ID", storeId);
                if (dateType == dateTypeCustom) {//自定义日期
                    intent.putExtra("ORDERLIST_YEAR", year);
                    intent.putExtra("ORDERLIST_MONTH", month);
                }

                if (!CommonUtils.isEmpty(storeName) && !storeId.equals("0")) {
                    intent.putExtra("ORDERLIST_STORE_NAME", storeName);
                }
                intent.setClass(getActivity(), TodayOrderActivity.class);
                startActivity(intent);
            }
        });

        RxView.clicks(findViewById(R.id.to_order_detail_rl)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Same extras as the sale-detail link above.
                Intent intent = new Intent();
                intent.putExtra("ORDERLIST_DATE_TYPE", dateType);
                intent.putExtra("ORDERLIST_STORE_ID", storeId);
                if (dateType == dateTypeCustom) {//自定义日期
                    intent.putExtra("ORDERLIST_YEAR", year);
                    intent.putExtra("ORDERLIST_MONTH", month);
                }

                if (!CommonUtils.isEmpty(storeName) && !storeId.equals("0")) {
                    intent.putExtra("ORDERLIST_STORE_NAME", storeName);
                }
                intent.setClass(getActivity(), TodayOrderActivity.class);
                startActivity(intent);
            }
        });

        RxView.clicks(mTotalOrderNumLl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The three order toggles append their keys, in click order after any key already
                // present.
                selectedTotalOrder = !selectedTotalOrder;
                updateFilterState(0, selectedTotalOrder, mIv_4, mTotalOrderNumTv);
                if (selectedTotalOrder) {
                    if (!selectedTypes.contains(orderNumTypeKey)) {
                        selectedTypes.addLast(orderNumTypeKey);
                    }
                } else {
                    if (selectedTypes.contains(orderNumTypeKey)) {
                        for (int i = 0; i < selectedTypes.size(); i++) {
                            if (selectedTypes.get(i).equals(orderNumTypeKey)) {
                                selectedTypes.remove(i);
                            }
                        }
                    }
                }

                refreshChartData();
            }
        });

        RxView.clicks(mTotalOnlineOrderNumLl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                selectedOnlineOrder = !selectedOnlineOrder;
                updateFilterState(1, selectedOnlineOrder, mIv_5, mTotalOnlineOrderNumTv);
                if (selectedOnlineOrder) {
                    if (!selectedTypes.contains(onlineOrderNumTypeKey)) {
                        selectedTypes.addLast(onlineOrderNumTypeKey);
                    }
                } else {
                    if (selectedTypes.contains(onlineOrderNumTypeKey)) {
                        for (int i = 0; i < selectedTypes.size(); i++) {
                            if (selectedTypes.get(i).equals(onlineOrderNumTypeKey)) {
                                selectedTypes.remove(i);
                            }
                        }
                    }
                }

                refreshChartData();
            }
        });

        RxView.clicks(mTotalOutlineOrderNumLl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                selectedOfflineOrder = !selectedOfflineOrder;
                updateFilterState(2, selectedOfflineOrder, mIv_6, mTotalOutlineOrderNumTv);
                if (selectedOfflineOrder) {
                    if (!selectedTypes.contains(outlineOrderNumTypeKey)) {
                        selectedTypes.addLast(outlineOrderNumTypeKey);
                    }
                } else {
                    if (selectedTypes.contains(outlineOrderNumTypeKey)) {
                        for (int i = 0; i < selectedTypes.size(); i++) {
                            if (selectedTypes.get(i).equals(outlineOrderNumTypeKey)) {
                                selectedTypes.remove(i);
                            }
                        }
                    }
                }

                refreshChartData();
            }
        });

        //显示净销售额提示
        RxView.clicks(findViewById(R.id.net_sale_amount_tips)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both tip links open the same one-button dialog, each with its own explanatory
                // text.
                showTipDialog("统计当前时间段内的净销售额，金额不包含运费税费");
            }
        });
        //显示客单价提示
        RxView.clicks(findViewById(R.id.per_sale_amount_tips)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTipDialog("统计当前时间段内下单顾客的平均消费金额，即净销售额除以成交总笔数");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听日期类型切换事件
     *
     * @param dateTypeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AppEvents.DateTypeEvent dateTypeEvent) {
        // Runs for the event initView posts and for every tab change. Setting selectedIndex to 0
        // here makes week view highlight the last day after the reload, through setChartData.
        XAxis xAxis = mChart.getXAxis();
        dateType = dateTypeEvent.dateType;
        selectedIndex = 0;

        // The week view ends the x axis at 6, giving indices 0 to 6 for seven days. The month view
        // uses the current month's day count minus one, e.g. 29 for a 30-day month.
        if (dateType == dateTypeWeek) {
            increaseTipTv.setText("7天增长数");
            xAxis.setAxisMaxValue(6f);
        } else if (dateType == dateTypeMonth) {
            increaseTipTv.setText("月增长数");
            xAxis.setAxisMaxValue(DateUtils.getDaysOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth()) - 1);
        } else if (dateType == dateTypeCustom) {
            xAxis.setAxisMaxValue(DateUtils.getDaysOfMonth(NumberUtils.toInt(year), NumberUtils.toInt(month)));
        }

        // The reload uses the new dateType; the x-axis range above is set first, so the chart
        // redraws with it.
        refreshChartData();
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    /**
     * 监听日期范围变化
     *
     * @param dateRangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvents.DateRangeEvent dateRangeEvent) {
        // Ignored unless both year and month are non-empty.
        if (CommonUtils.isEmpty(dateRangeEvent.year) || CommonUtils.isEmpty(dateRangeEvent.month)) {
            return;
        }
        // Switches to one custom month. The bar shows "<year>年<month>月", and the tabs stay
        // disabled until the close button turns them back on.
        mDateBarRl.setVisibility(View.VISIBLE);
        mFilterDateTv.setText(dateRangeEvent.year + "年" + dateRangeEvent.month + "月");
        year = dateRangeEvent.year;
        month = dateRangeEvent.month;
        dateType = dateTypeCustom;
        selectedIndex = 0;
        increaseTipTv.setText("月增长数");
        mTabLayout.setEnabled(false);
        // Indexes run from 0 to days minus one, so a 30-day month ends at 29, and
        // DateAxisFormatter labels index i as day i + 1.
        mChart.getXAxis().setAxisMaxValue(DateUtils.getDaysOfMonth(NumberUtils.toInt(year), NumberUtils.toInt(month)) - 1);
        refreshChartData();
        mChart.getXAxis().setValueFormatter(new DateAxisFormatter(dateRangeEvent.month));
        mChart.invalidate();
        mChart.notifyDataSetChanged();
    }

    /**
     * 门店切换，重新请求数据
     *
     * @param ssc
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AppEvents.StoreChangedEvent ssc) {
        // Only an event with a non-empty storeId changes the store and reloads. storeName is taken
        // as given and may be empty, which keeps the name out of the detail extras.
        if (!CommonUtils.isEmpty(ssc.storeId)) {
            storeId = ssc.storeId;
            storeName = ssc.storeName;
            refreshChartData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvents.RefreshChartEvent refreshChartEvent) {
        // setChartData posts this after replacing the data, so the marker rows are rebuilt from
        // the new bean at the current selectedIndex.
        updateMarkerData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public BaseActivity getHostActivity() {
        // The cast requires the host activity to be a BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public void showSaleAmount(SaleAmountBean saleAmountBean) {
        // A series is built for each of the three lists, in total, online, outline order, whatever
        // is selected; an empty list gives an empty series. The bean is kept for updateMarkerData.
        this.saleAmountBean = saleAmountBean;
        setChartData(saleAmountBean.getSaleDetailList(), saleAmountBean.getOnlineSaleDetailList(), saleAmountBean.getOutlineSaleDetailList());
        mTotalSaleAmountTv.setText(saleAmountBean.getTotalSaleAmount());
        mTotalOnlineSaleAmountTv.setText(saleAmountBean.getTotalOnlineSaleAmount());
        mTotalOutlineSaleAmountTv.setText(saleAmountBean.getTotalOutlineSaleAmount());
    }

    @Override
    public void showOrderNum(OrderNumBean orderNumBean) {
        // Drawn like the sale data, with the three order lists. The net sale amount and the
        // per-customer price are shown with a ¥ prefix.
        this.orderNumBean = orderNumBean;
        setChartData(orderNumBean.getOrderNumList(), orderNumBean.getOnlineOrderNumList(), orderNumBean.getOfflineOrderNumList());
        mTotalOrderNumTv.setText(orderNumBean.getOrderNum());
        mTotalOnlineOrderNumTv.setText(orderNumBean.getOnlineOrderNum());
        mTotalOutlineOrderNumTv.setText(orderNumBean.getOutlineOrderNum());
        mNetSaleAmountTv.setText("¥" + orderNumBean.getSaleAmount());
        mPerSaleAmountTv.setText("¥" + orderNumBean.getCustomerUnitPrice());
    }

    @Override
    public void showCustomerNum(CustomerNumBean customerNumBean) {
        // A single series, which takes the first entry of colorRes.
        this.customerNumBean = customerNumBean;
        setChartData(customerNumBean.getCustomerNumList());
        totalCustomerAmount.setText(customerNumBean.getCustomerNum());
        monthIncreaseAmount.setText(customerNumBean.getIncreaseCustomerNum());
    }

    @Override
    public void showChannelStoreList(ChannelStoreListBean channelStoreListBean) {
        // Rebroadcast as a sticky StoreChangedEvent, so subscribers that register later still
        // receive the store list.
        EventBus.getDefault().postSticky((new AppEvents()).new StoreChangedEvent(channelStoreListBean, null, null));
    }

    @Override
    public void showStoreGuiderIncrease(StoreGuiderIncreaseBean guiderIncreaseBean) {
        // Single series; the bean is kept so the marker can read the day at selectedIndex.
        this.guiderIncreaseBean = guiderIncreaseBean;
        setChartData(guiderIncreaseBean.getDataList());
        // The title is the guider alias read in loadGuiderAlias, followed by 总数.
        mTvGuiderTotalTitle.setText(String.format("%s总数", guiderAlias));
        mTvGuiderTotal.setText(guiderIncreaseBean.getTotalGuiderNum());
        mTvGuiderMonthIncreaseNum.setText(guiderIncreaseBean.getMonthIncreaseGuiderNum());
    }

    /**
     * 每个列表生成一条折线并刷新图表
     */
    private <T> void setChartData(List<T>... lists) {
        // Each list becomes one series. The x values are item positions 0, 1, 2… and the y value
        // is the item's data string parsed as a number. Items of any other type add no point. If
        // parsing throws NumberFormatException, that point is logged and skipped, so the series
        // has no entry at that x.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (List<T> saleAmountList : lists) {
            ArrayList<Entry> valsComp = new ArrayList<>();

            for (int i = 0; i < saleAmountList.size(); i++) {
                try {
                    T t = saleAmountList.get(i);
                    if (t instanceof SaleAmountBean.DataDetail) {
                        valsComp.add(new Entry(i, (float) NumberUtils.toDouble(((SaleAmountBean.DataDetail) t).getData())));
                    } else if (t instanceof OrderNumBean.DataDetail) {
                        valsComp.add(new Entry(i, (float) NumberUtils.toDouble(((OrderNumBean.DataDetail) t).getData())));
                    } else if (t instanceof CustomerNumBean.DataDetail) {
                        valsComp.add(new Entry(i, (float) NumberUtils.toDouble(((CustomerNumBean.DataDetail) t).getData())));
                    } else if (t instanceof StoreGuiderIncreaseBean.GuiderIncreaseBean) {
                        valsComp.add(new Entry(i, (float) NumberUtils.toDouble(((StoreGuiderIncreaseBean.GuiderIncreaseBean) t)
                                .getData())));
                    }
                } catch (NumberFormatException e) {
                    ErrorLogger.error("DataChart创建数据点 value转换异常");
                }
            }


            LineDataSet dataSet = new LineDataSet(valsComp, "");
            dataSet.setDrawFilled(true);
            // colorRes is indexed by the number of series built so far, so callers can pass at
            // most three lists.
            dataSet.setCircleColor(getResources().getColor(colorRes[dataSets.size()]));//设置圆点和线的颜色
            dataSet.setLineWidth(4f);
            dataSet.setDrawValues(false);//禁用数据点的标记
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//平滑曲线
            dataSet.setColor(getResources().getColor(colorRes[dataSets.size()]));
            dataSet.setDrawFilled(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawCircles(false);//禁用数据点的圆点
            dataSet.setCubicIntensity(0.2f);

            //高亮线颜色，不画水平高亮线
            dataSet.setHighLightColor(Color.parseColor("#dcdcdc"));
            dataSet.setDrawHorizontalHighlightIndicator(false);

            //只有一个点就将圆点画出来
            if (saleAmountList.size() == 1) {
                dataSet.setDrawCircles(true);
            } else {//多个点不画圆点
                dataSet.setDrawCircles(false);
            }

            dataSets.add(dataSet);
        }

        LineData data = new LineData(dataSets);
        mChart.setData(data);

        // In week view a point is highlighted. With selectedIndex 0 it picks the last item of the
        // list at the index parsed from DEFAULT_SALE_AMOUNT_TYPE, e.g. "1" highlights the last
        // online point; otherwise it keeps selectedIndex. The parsed index has to be less than the
        // number of lists passed.
        if (dateType == dateTypeWeek) {
            //初始化的时候选中某个统计指标
            int dataSetsIndex = NumberUtils.toInt(defaultSaleAmountType);
            if (selectedIndex == 0) {
                List<T> tList = lists[dataSetsIndex];
                mChart.highlightValue(tList.size() - 1, dataSetsIndex);
            } else {
                mChart.highlightValue(selectedIndex, dataSetsIndex);
            }
        }

        // Lets the marker refresh its rows from the bean just stored, through the
        // RefreshChartEvent handler.
        EventBus.getDefault().post((new AppEvents()).new RefreshChartEvent());
        mChart.invalidate();
        mChart.animateX(3000);
    }

    /**
     * 更新筛选项
     *
     * @param iconTypeIndex
     * @param filterState
     * @param imageView
     * @param filterItem
     */
    public void updateFilterState(int iconTypeIndex, boolean filterState, ImageView imageView, CheckedTextView filterItem) {
        // Only changes the views; the caller keeps the flag and the selectedTypes list in step. A
        // selected item shows typeIconRes[iconTypeIndex], so the index has to be 0 to 2.
        if (filterState) {//选中
            imageView.setImageResource(typeIconRes[iconTypeIndex]);
            filterItem.setSelected(true);
        } else {//未选中
            imageView.setImageResource(R.drawable.ic_data_type_icon_normal);
            filterItem.setSelected(false);
        }
    }

    /**
     * Turns an x index into a day label. In week view, index i stands for 6 − i days before today,
     * so 6 is today; index 0 reads "<month>月<day>日", and other day numbers below 10 are padded to
     * two digits. Month and custom views label index 0 "<month>月1日" and index i as i + 1.
     */
    class DateAxisFormatter implements AxisValueFormatter {
        /**
         * Fixed when the formatter is built, so a month change needs a new formatter.
         */
        private String monthValue;

        public DateAxisFormatter(String monthValue) {
            this.monthValue = monthValue;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int day = (int) value;
            // dateType is read live from the fragment, so the same formatter changes style as soon
            // as the date type changes.
            if (dateType == dateTypeWeek) {
                int date = DateUtils.getDayOfMonthBefore(6 - day);
                int month;
                // A day number larger than today's must belong to the previous month, with January
                // wrapping to 12. If today is day 3 and the previous month has 31 days, index 0 is
                // day 28, which is greater than 3, so it gets the previous month.
                if (date > DateUtils.getCurrentDay()) {
                    month = DateUtils.getCurrentMonth() - 1;
                    if (month < 1) {
                        month = 12;
                    }
                } else {
                    month = DateUtils.getCurrentMonth();
                }

                //7天之内，显示最近7天的日期
                if (date < 10) {
                    if (day == 0) {
                        return month + "月" + date + "日";
                    }
                    return "0" + date;
                }

                if (day == 0) {
                    return month + "月" + date + "日";
                }
                return date + "";
            }

            if (dateType == dateTypeMonth || dateType == dateTypeCustom) {
                if (day == 0) {
                    return monthValue + "月1日";
                }
                return (day + 1) + "";
            }

            return "";

        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    }

    /**
     * As well as labelling, this adjusts the left axis each time it is asked for a label. If the
     * axis maximum is below 6 it is fixed at 6, so values of only 0 to 2 still show a 0–6 scale;
     * otherwise the maximum goes back to automatic.
     */
    class LeftAxisFormatter implements AxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (axis.getAxisMaximum() < 6) {
                mChart.getAxisLeft().setAxisMaxValue(6);
            } else {
                mChart.getAxisLeft().resetAxisMaxValue();
            }
            // The int cast drops the fraction, so 2.7 is shown as "  2", with two leading spaces.
            return "  " + (int) value;
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    }

    public void showTipDialog(String tips) {
        // A new dialog is built on every call and replaces the previous reference. The dialog_ok
        // layout is applied after show(), and its content and ok views are looked up in that
        // layout.
        tipDialog = new AlertDialog.Builder(getActivity()).create();
        tipDialog.show();
        tipDialog.setContentView(R.layout.dialog_ok);
        TextView content = tipDialog.findViewById(R.id.content);
        content.setText(tips);
        RxView.clicks(tipDialog.findViewById(R.id.ok)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The check keeps a throttled tap that arrives after the dialog is already gone
                // from calling dismiss a second time.
                if (tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
    }
}
