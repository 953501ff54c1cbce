/*
 * Shows a paged list of per-store sales analysis for either the last 30 days or a chosen month,
 * loading through the presenter according to the login role. initRcv sets up the list, refresh and
 * load-more, then autoRefresh starts the first load. getData builds period and order JSON strings
 * from the fields dateType, year, month, orderType and orderTypeIndex. The filter dialog either
 * reloads the 30-day data or opens a month picker that reloads on confirm. Results arrive in
 * getStoreAnalysis, which replaces or appends rows and shows an empty view when nothing is left. A
 * tapped row opens the detail screen for its store id.
 */
package app.elsator.view.agencyAnalysis;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.model.capture.GoodsTagHelper;
import app.elsator.model.javabean.agencyAnalysis.AgencyOutletListBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.system.DateUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;


/**
 * 渠道商分析
 */
public class AgentAnalysisActivity extends
        LdySBaseMvpActivity<StoreAnalysisContract.StoreAnalysisView, AgencyAnalysisPresenter> implements
        AgentFiltrateDialog.OnFiltrateClickListener, StoreAnalysisContract.StoreAnalysisView {

    /**
     * "1" means the last 30 days and "2" means month mode, as set in dialogOnClick and onConfirm.
     */
    private String dateType = "1";
    /**
     * Sent as they are in the order JSON; nothing in this class changes them from 0.
     */
    private int orderType = 0;
    private int orderTypeIndex = 0;
    /**
     * Both stay null until a month is confirmed, and string concatenation then writes null into
     * the date JSON.
     */
    private String year;
    private String month;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv) TextView toolbarRightTv;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.shop_analysis_day_tv) TextView shopAnalysisDayTv;
    @Bind(R.id.rcv_shop_analysis) RecyclerView rcvShopAnalysis;
    @Bind(R.id.srl_shop_analysis) SmartRefreshLayout srlShopAnalysis;
    private AgencyOutletAdapter mAdapter;
    /**
     * Built on the first filter tap and reused afterwards.
     */
    private AgentFiltrateDialog dialog;
    /**
     * Inflated only once, by setEmptyView.
     */
    private View emptyView;

    @NonNull
    @Override
    public AgencyAnalysisPresenter createPresenter() {
        return new AgencyAnalysisPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolBar();
        // Runs last: it ends with autoRefresh, which starts the first load through getData.
        initRcv();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_shop_analysis;
    }

    private void initToolBar() {
        toolbarTitle.setText("门店分析");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("筛选");
        shopAnalysisDayTv.setText("以下为最近30天的销售数据");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRcv() {
        // The guider alias becomes the adapter's title text.
        final String guiderAlias = new GoodsTagHelper(this).getGuiderAlias();
        srlShopAnalysis.setEnableHeaderTranslationContent(false);
        // Content is blocked while refreshing, so rows that are about to be replaced cannot be
        // tapped.
        srlShopAnalysis.setDisableContentWhenRefresh(true);
        rcvShopAnalysis.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AgencyOutletAdapter();
        mAdapter.setTitle(guiderAlias);
        rcvShopAnalysis.setAdapter(mAdapter);
        srlShopAnalysis.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, rcvShopAnalysis);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AgentAnalysisActivity.this, AgentAnalysisDetailActivity.class);
                // Uses the adapter's own data list, which getStoreAnalysis replaces or extends.
                intent.putExtra("storeId", mAdapter.getData().get(position).getStoreId());
                startActivity(intent, false);
            }
        });
        srlShopAnalysis.autoRefresh();
    }

    private void getData(boolean isRefresh) {
        // Role 1 loads business analysis and role 2 loads channel analysis. Any other role sends
        // no request.
        if (SellerConfig.customer.getLoginRole() == 1) {
            getPresenter().loadBusinessAnalysis(isRefresh, dateType, analysisDateInfo(), analysisJsonOrderType(), "");
        } else if (SellerConfig.customer.getLoginRole() == 2) {
            getPresenter().loadChannelAnalysis(isRefresh, dateType, analysisDateInfo(), analysisJsonOrderType(), "");
        }
    }

    private String analysisJsonOrderType() {
        // With both values at 0 this yields
        // {"OrderTypeInfo":[{"OrderType":"0","OrderTypeIndex":"0"}]}, with every number written as
        // a string.
        return "{\"OrderTypeInfo\":[{\"OrderType\":\"" + orderType + "\",\"OrderTypeIndex\":\"" + orderTypeIndex
                + "\"}]}";
    }

    private String analysisDateInfo() {
        // Wraps year and month as strings in a one-element DateInfo array. The same string is
        // built in 30-day mode too, and dateType tells the two modes apart.
        return "{\"DateInfo\":[{\"Year\":\"" + year + "\",\"Month\":\"" + month + "\"}]}";
    }

    @Override
    public void dialogOnClick(int i, AgentFiltrateDialog dialog) {
        // Item 0 changes only the period hint and dateType, then reloads at once.
        dialog.dismiss();
        // Item 0 reloads the 30-day data at once. Any other item opens the month picker, and month
        // mode is set on its confirm before loading.
        if (i == 0) {
            shopAnalysisDayTv.setText("以下为最近30天的销售数据");
            dateType = "1";
            getData(true);
        } else {
            showMothDialog();
        }
    }

    private void showMothDialog() {
        final DateOrCityChooseLdy dialog =
                new DateOrCityChooseLdy(this, R.style.FullScreenDialog, true, 2014, DateUtils.getCurrentMonth());
        dialog.setMinYear(2014);
        dialog.setLastViewVisible(View.GONE);
        dialog.setTitle("选择月份");
        dialog.setRightColor(Color.parseColor("#23b4f3"));
        dialog.setMonth(DateUtils.getCurrentMonth());
        dialog.setYear(DateUtils.getCurrentYear());
        dialog.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
            @Override
            public void onCancel(DateOrCityChooseLdy dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String date, DateOrCityChooseLdy dialog) {
                // The fields are set before getData so the request carries the chosen month and
                // month mode.
                year = dialog.getCurrentYear();
                month = dialog.getCurrentMonth();
                dateType = "2";
                shopAnalysisDayTv.setText("以下为最近" + year + "年" + month + "月的销售数据");
                dialog.dismiss();
                getData(true);
            }
        });
        // The window is set up before show() as a full-width sheet at the bottom with the popup
        // animation and no padding.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation); //添加动画
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }

    @OnClick({ R.id.toolbar_right_tv, R.id.ll_search_replace }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                if (dialog == null) {
                    dialog = new AgentFiltrateDialog(this);
                    dialog.setFiltrateDialogOnClick(this);
                    dialog.oneItemTitle("最近30天");
                    dialog.twoItemTitle("月度数据");
                    // The third item gets an empty title; only the first two items drive
                    // dialogOnClick.
                    dialog.threeItemTitle("");
                }
                dialog.show();
                break;
            case R.id.ll_search_replace:
                startActivity(new Intent(this, AgentAnalysisSearchActivity.class));
                break;
        }
    }

    @Override
    public void getStoreAnalysis(boolean isRefresh, AgencyOutletListBean agencyOutletListBean) {
        // Called for refresh and load-more results alike, since either may leave the spinner
        // running.
        srlShopAnalysis.finishRefresh();
        if (isRefresh) {
            // A refresh replaces all rows, while load-more appends the next page.
            mAdapter.setNewData(agencyOutletListBean.getStoreAnalysisList());
        } else {
            mAdapter.addData(agencyOutletListBean.getStoreAnalysisList());
        }
        // The period hint is hidden while there are no rows.
        shopAnalysisDayTv.setVisibility(CollectionUtils.isEmpty(mAdapter.getData()) ? View.GONE : View.VISIBLE);
        // The total arrives as text and is parsed with NumberUtils.toInt before it goes to the
        // base class with the presenter's page size.
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(agencyOutletListBean.getTotal()),
                getPresenter().getPageSize());
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            setEmptyView();
        }
    }

    private void setEmptyView() {
        // Inflated and given to the adapter once; later calls only switch empty-view use back on.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_default, null);
            emptyView.setVisibility(View.VISIBLE);
            ImageView iv = emptyView.findViewById(R.id.empty_iv);
            iv.setImageResource(R.drawable.ic_soushuo);
            TextView textView = emptyView.findViewById(R.id.textNoneData);
            textView.setText("没有搜索到门店数据哦~");
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        srlShopAnalysis.finishRefresh();
        // Stops the refresh spinner and marks the load-more footer as failed. Rows already shown
        // stay.
        mAdapter.loadMoreFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished destroying.
        ButterKnife.unbind(this);
    }
}
