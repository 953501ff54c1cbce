/*
 * Shows a paged commission list with a header total and a year/month filter. initRcv builds the
 * list and starts a refresh. Pull-to-refresh, scrolling to the end and picking a date all go
 * through getData, which asks the presenter to load a page. The presenter reports back through
 * getTslmCommissionListSuccess or onError. The chosen year and month are kept in fields and sent
 * with every request, so paging continues under the current filter. Tapping a row opens the detail
 * screen for that record.
 */
package app.elsator.view.tslm.commission;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.TslmCommissionBean;
import app.elsator.model.javabean.tslm.TslmCommissionListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.view.customView.tslm.TslmDatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.Collection;

/**
 * 平台佣金列表
 */
public class CommissionDetailActivity extends LdySBaseMvpActivity<WithholdCommissionContract.WithholdCommissionView, TslmCommissionPresenter> implements WithholdCommissionContract.WithholdCommissionView {

    @Bind(R.id.iv_time)
    ImageView ivTime;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.rcv_commission_detail)
    RecyclerView rcvCommissionDetail;
    @Bind(R.id.srl_commission_detail)
    SmartRefreshLayout srlCommissionDetail;
    @Bind(R.id.tv_platform_name)
    TextView tvPlatformName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_platform)
    ImageView ivPlatform;
    //对应的头部的总计
    private TextView tvHeadCommission;

    /**
     * Holds the list rows, one header view and, once needed, one empty view.
     */
    private CommissionItemAdapter mAdapter;

    //筛选时间-年
    private String currentYear = "";
    //筛选时间-月
    private String currentMonth = "";
    /**
     * setEmptyView creates this on the first empty result and reuses it after that.
     */
    private View emptyView;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_platform_commission_detail;
    }

    /**
     * initRcv runs last because it ends by starting the first refresh.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        initRcv();
    }

    private void initToolbar() {
        toolbarTitle.setText("佣金明细");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand text opens the date picker. The dropdown icon set here is removed once a
        // date is chosen.
        mToolbarRightTv.setText("时间");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        mToolbarRightTv.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
        mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdowngrey, 0);
    }


    @Override
    public void setImmersion() {
        //沉浸式状态栏
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    public void getTslmPlatformListSuccess(TslmPlatformListBean tslmPlatformListBean) {

    }


    @NonNull
    @Override
    public TslmCommissionPresenter createPresenter() {
        return new TslmCommissionPresenter(this);
    }


    /**
     * The header must be created and assigned to tvHeadCommission before autoRefresh at the end,
     * because every success or error callback writes the total into it.
     */
    private void initRcv() {
        srlCommissionDetail.setEnableHeaderTranslationContent(false);
        srlCommissionDetail.setDisableContentWhenRefresh(true);
        //布局管理器
        rcvCommissionDetail.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent; the adapter attaches it as its header view.
        View headView = getLayoutInflater().inflate(R.layout.layout_platform_commission_detail_head, null);
        tvHeadCommission = headView.findViewById(R.id.tv_head_commission);
        mAdapter = new CommissionItemAdapter();
        rcvCommissionDetail.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
        // With this set, the header stays visible above the empty view when the list has no rows.
        mAdapter.setHeaderAndEmpty(true);
        srlCommissionDetail.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // Passing the RecyclerView lets the adapter watch for the end of the list. The request
        // that follows is a page load, not a refresh.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, rcvCommissionDetail);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into the adapter's data list.
                TslmCommissionBean tslmCommissionBean = mAdapter.getData().get(position);
                // The operator and order types arrive as strings and are converted with
                // NumberUtils.toInt before they are passed on.
                ActivityNavigator.openCommissionInfo(mContext,tslmCommissionBean.getTradeId(), NumberUtils.toInt(tslmCommissionBean.getOperatorType()), NumberUtils.toInt(tslmCommissionBean.getOrderType()));

            }
        });
        // This fires the refresh listener above, so the first page loads through getData(true).
        srlCommissionDetail.autoRefresh();
    }

    /**
     * 获取佣金列表数据，isFresh 为 true 时重新加载
     */
    private void getData(boolean isFresh) {
        // currentYear and currentMonth are sent as empty strings until a date is picked in
        // showTimeDialog.
        getPresenter().loadCommissionList(isFresh, "2", currentYear, currentMonth, "");

    }

    @OnClick(R.id.toolbar_right_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    private void showTimeDialog() {
        TslmDatePicker tslmDatePicker = new TslmDatePicker(this, true);
        tslmDatePicker.setScrollToToday(true);
        tslmDatePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month, String selectDateStr) {
                // The year and month are stored before getData(true), so the refreshed first page
                // and all later pages use the new filter.
                currentYear = year;
                currentMonth = month;
                mToolbarRightTv.setText(selectDateStr);
                // This clears the dropdown icon set in initToolbar; the chosen date text takes its
                // place.
                mToolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                getData(true);
            }
        });
        tslmDatePicker.showPicker();
    }

    @Override
    public void getTslmCommissionListSuccess(boolean isFresh, TslmCommissionListBean tslmCommissionListBean) {
        // Ends the pull-to-refresh state for both refresh and load-more responses.
        srlCommissionDetail.finishRefresh();
        // The total is overwritten on every page, so the header always shows the value from the
        // latest response.
        tvHeadCommission.setText(new SpanUtils().append("¥ ").setFontSize(22, true)
                .append(tslmCommissionListBean.getTotalCommission()).setFontSize(36, true).create());
        // A refresh replaces the rows; a load-more appends the new page to them.
        if (isFresh){
            mAdapter.setNewData(tslmCommissionListBean.getList());
        }else {
            mAdapter.addData((Collection) tslmCommissionListBean.getList());
        }
        // checkLoadMore receives the refresh flag, the adapter, the total parsed with
        // NumberUtils.toInt and the presenter's page size.
        checkLoadMore(isFresh, mAdapter, NumberUtils.toInt(tslmCommissionListBean.getTotal()), getPresenter().getPageSize());
        // This check runs after the data changes, so the empty view appears only when no rows
        // remain.
        if (CollectionUtils.isEmpty(mAdapter.getData())) setEmptyView();

    }
    /**
     * Inflates and configures the empty view only once. Later calls only re-enable it through
     * isUseEmpty.
     */
    private void setEmptyView() {
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_default, null);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(getResources().getColor(R.color.white));
            ((TextView) emptyView.findViewById(R.id.textNoneData)).setText("暂无查询到您的佣金记录");
            ((ImageView) emptyView.findViewById(R.id.empty_iv)).setImageResource(R.drawable.search_icon);
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.isUseEmpty(true);
    }

    /**
     * On a failed refresh the header total is reset to 0.00 so an older total does not stay on
     * screen; a failed load-more keeps it. The adapter's rows are left as they were.
     */
    @Override
    public void onError() {
        srlCommissionDetail.finishRefresh();
        // A failure during a load-more marks that load as failed and returns. Any other failure
        // falls through to the empty view and a zero total.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
            return;
        }
        setEmptyView();
        tvHeadCommission.setText(new SpanUtils().append("¥ ").setFontSize(22, true)
                .append("0.00").setFontSize(36, true).create());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound at creation through the generated unbind.
        ButterKnife.unbind(this);
    }
}
