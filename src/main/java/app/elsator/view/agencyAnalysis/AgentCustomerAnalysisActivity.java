/*
 * Shows how customers are spread by purchase count, as a pie chart and two lists, filtered by
 * store and by date. At start the presenter requests the store list and the detail for all stores
 * over the last 30 days. The store list fills two parallel lists whose index 0 is the "0"/"全部"
 * entry. Tapping the title opens DataChartPopup with the store names. Picking a name maps its
 * index to a store id and reloads the detail. The filter button either resets to the last 30 days
 * or opens a month picker. Every detail request reuses the shared fields dateType, jsonDate,
 * filterStoreId and startCategory.
 */
package app.elsator.view.agencyAnalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.agentanalysis.presenter.AgentCustomerPresenter;
import app.elsator.model.javabean.agencyAnalysis.AgentCustomerBean;
import app.elsator.util.DataChartPopup;
import app.elsator.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.system.DateUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * 代理商-客户分析界面
 */

public class AgentCustomerAnalysisActivity extends RealBaseActivity implements View.OnClickListener,
        DataChartPopup.OnListItemClickListener, AgentFiltrateDialog.OnFiltrateClickListener, AgencyAnalysisView<AgentCustomerBean> {
    private AgentCustomerPresenter presenter;
    private AgentPieChartsView agentPieChartsView;
    private AgentCustomerListHelper listHelper;
    private AgentCustomerListView analysisListView;
    private AgentFiltrateDialog filtrateDialog;
    private Time time;

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_right_tv)
    TextView screenTv;
    @Bind(R.id.agent_customer_total_tv)
    TextView customerTotalTv;
    @Bind(R.id.agent_customer_chart_pcv)
    PieChartView pieChartView;
    @Bind(R.id.agent_customer_bottom_percent_elv)
    ExactlyListView bottomEly;
    @Bind(R.id.agent_customer_gray_percent_elv)
    ExactlyListView percentEly;

    /**
     * startCategory is never assigned in this class, so every detail request sends 0.
     */
    private String month;
    private int startCategory;
    private String year;
    private List<String> storeIdList = new ArrayList<>();
    private List<String> storeNameList = new ArrayList<>();
    private String dateType = "1";
    /**
     * jsonDate stays empty until a month is confirmed, and is then rebuilt from year and month.
     */
    private String jsonDate = "";
    private String filterStoreId = "0";
    private String recently = "最近30天";
    /**
     * recently is the period label passed to the pie chart alongside each detail result.
     */
    private boolean isRecently = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_agent_customer_analysis, R.layout.title_customer_analysis);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must happen before initTitle, because initTitle uses titleTv and screenTv.
        ButterKnife.bind(this);

        initTitle();
        initOther();
    }

    private void initOther() {
        time = new Time();
        time.setToNow();
        // year starts as the current calendar year as a string. month stays null until a month is
        // picked.
        year = time.year + "";
        // DataChartPopup's listener is static and points to this activity until onDestroy clears
        // it.
        DataChartPopup.setListener(this);
        presenter = new AgentCustomerPresenter(this);
        presenter.loadCustomerList();
        // Sends defaults "1", "", "0" and 0, meaning last 30 days for all stores, in parallel with
        // the store list request.
        presenter.loadCustomerDetail(dateType, jsonDate, filterStoreId, startCategory);
        filtrateDialog = new AgentFiltrateDialog(this);
        filtrateDialog.setFiltrateDialogOnClick(this);
        // The pie chart wrapper is created once here and then reused by every detail result.
        if (agentPieChartsView == null)
            agentPieChartsView = new AgentPieChartsView(this, pieChartView);
    }

    private void initTitle() {
        titleTv.setText("全部顾客");
        titleTv.setOnClickListener(this);
        screenTv.setOnClickListener(this);
        findViewById(R.id.to_charts_tv).setVisibility(View.GONE);
        findViewById(R.id.back_iv).setOnClickListener(this);
    }


    @Override
    public void loadDataSuccess(List<AgentCustomerBean> storeList, int requestCode) {
        ErrorLogger.debug(TAG, "loadDataSuccess 1=" + storeList.toString());
        storeIdList.clear();
        storeNameList.clear();
        // The leading "0"/"全部" entry keeps names and ids aligned. With stores A and B the names
        // are [全部, A, B], and popup index 2 selects B's id.
        storeIdList.add("0");
        storeNameList.add("全部");
        for (AgentCustomerBean temp : storeList) {
            storeIdList.add(temp.getStoreId());
            storeNameList.add(temp.getStoreName());
        }
    }

    @Override
    public void loadDataSuccess(AgentCustomerBean detailBean, int requestCode) {
        ErrorLogger.debug(TAG, "GetChannelCustomerBuyTimesAnalysis " + "loadDataSuccess 2=" + detailBean.toString());
        CommonUtils.setText(customerTotalTv, detailBean.getTotalCustomerNumTitle());

        List<AgentCustomerBean.CustomerBuyListBean> customerBuyTimesAnalysisList = detailBean.getCustomerBuyTimesAnalysisList();
        // The list view is built on the first detail result and only refreshed on later ones.
        if(analysisListView == null)
            analysisListView = new AgentCustomerListView(this, percentEly);
        analysisListView.refreshList(customerBuyTimesAnalysisList);
        agentPieChartsView.showChart(customerBuyTimesAnalysisList, recently);

        if(listHelper == null)
            listHelper = new AgentCustomerListHelper(this, bottomEly);
        // The same purchase-count list drives the upper list, the pie chart and this bottom list.
        listHelper.setCustomers(customerBuyTimesAnalysisList);
    }

    /**
     * 获取日期分析对象Json格式
     */
    private String analysisDateInfo() {
        return "{\"DateInfo\":" + "[{\"Year\":\"" + year + "\"," + "\"Month\":\"" + month + "\"}]}";
    }

    @Override
    public void onListItemClick(String name, int index) {
        CommonUtils.setText(titleTv, name);
        // index comes from the popup over storeNameList, so it is valid for storeIdList as long as
        // both were filled together in loadDataSuccess.
        filterStoreId = storeIdList.get(index);
        presenter.loadCustomerDetail(dateType, jsonDate, filterStoreId, startCategory);
    }


    @Override
    public void dialogOnClick(int id, AgentFiltrateDialog dialog) {
        // Id 0 reloads right away with dateType "1" and the 30-day label. Other ids open the month
        // picker, and any reload waits for its confirmation.
        if (id == 0) {
            dateType = "1";
            recently = "最近30天";
            presenter.loadCustomerDetail(dateType, jsonDate, filterStoreId, startCategory);
        } else {
            showMothDialog();
        }
        dialog.dismiss();
    }

    private void showMothDialog() {
        DateOrCityChooseLdy dialog = new DateOrCityChooseLdy(this, R.style.FullScreenDialog, true, 2014, DateUtils.getCurrentMonth());
        dialog.setMinYear(2014);
        dialog.setLastViewVisible(View.GONE);
        dialog.setTitle("选择月份");
        dialog.setRightColor(Color.parseColor("#23b4f3"));
        dialog.setMonth(DateUtils.getCurrentMonth());
        dialog.setYear(DateUtils.getCurrentYear());
        dialog.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
            @Override
            public void onCancel(DateOrCityChooseLdy chooseLdy) {
                chooseLdy.dismiss();
            }

            @Override
            public void onConfirm(String string, DateOrCityChooseLdy chooseLdy) {
                ErrorLogger.error(BaseActivity.TAG, "GetChannelStoreAnalysis 当前选择年月=" + chooseLdy.getCurrentYear() + "年" +
                        chooseLdy.getCurrentMonth() + "月");
                dateType = "2";
                year = chooseLdy.getCurrentYear();
                month = chooseLdy.getCurrentMonth();
                // Built after year and month are assigned, because analysisDateInfo reads those
                // fields.
                jsonDate = analysisDateInfo();
                // For a confirmed year Y and month M, the label becomes "Y年M月" and is passed to
                // the chart with the next result.
                recently = year + "年" + month + "月";
                // The loading indicator is started only on this path. The 30-day and store-change
                // reloads do not start it.
                startLoading();
                chooseLdy.dismiss();
                presenter.loadCustomerDetail(dateType, jsonDate, filterStoreId, startCategory);
            }
        });

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * The progress, error and toast callbacks do nothing, so the screen keeps its last chart when
     * a request fails.
     */
    @Override
    public void showProgress(int requestCode) {

    }

    @Override
    public void hideProgress(int requestCode) {

    }

    @Override
    public void loadDataError(Throwable e, int requestCode) {

    }

    @Override
    public void toast(String message, int requestCode) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Clearing the static listener stops the popup from calling back into a destroyed
        // activity.
        DataChartPopup.setListener(null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_tv:
                ErrorLogger.debug(TAG, "PopupUtil isShowing=" + DataChartPopup.isShowing());
                // Tapping the title toggles the store popup: a second tap closes it.
                if (DataChartPopup.isShowing()) {
                    DataChartPopup.dismiss();
                } else {
                    DataChartPopup.show(v, storeNameList);
                }
                break;
            case R.id.title_right_tv:
                // The filter dialog was built once in initOther. Its titles are set again each
                // time before it is shown.
                filtrateDialog.oneItemTitle("最近30天");
                filtrateDialog.twoItemTitle("月度数据");
                filtrateDialog.threeItemTitle("");
                filtrateDialog.show();
                break;
            case R.id.back_iv:
                finishAnimation();
                break;
        }

    }
}
