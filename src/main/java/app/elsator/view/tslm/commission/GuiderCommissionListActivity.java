/*
 * Lists guider commission records in a paged list, filtered by month. onCreateMvp sets up the
 * toolbar and the RecyclerView. The refresh listener, the adapter's load-more listener and the
 * date picker callback all call getData, which sends the current year, month and platform id to
 * GuiderCommissionPresenter. The presenter answers through getTslmGuiderCommissionListSuccess or
 * getTslmGuiderCommissionListFail, which end the refresh, re-enable pull-to-refresh and replace or
 * append rows.
 */
package app.elsator.view.tslm.commission;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmGuiderCommissionListBean;
import app.elsator.view.customView.tslm.TslmDatePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;

public class GuiderCommissionListActivity extends LdySBaseMvpActivity<GuiderCommissionContract.View2, GuiderCommissionPresenter> implements GuiderCommissionContract.View2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_select_platform)
    TextView mTvSelectPlatform;
    @Bind(R.id.tv_select_time)
    TextView mTvSelectTime;
    @Bind(R.id.ll_time_menu)
    LinearLayout mLlTimeMenu;
    @Bind(R.id.iv_platform)
    ImageView mIvPlatform;
    @Bind(R.id.iv_time)
    ImageView mIvTime;

    /**
     * These start empty and are sent to the presenter as they stand until a month is picked.
     */
    private String mCurrentYear = "";
    private String mCurrentMonth = "";
    private String mCurrentPlatformId = "";

    private TslmGuiderCommissionAdapter mAdapter;

    @Override
    protected void onCreateMvp() {
        // initRecyclerView creates mAdapter, which every presenter callback uses, so it must run
        // before any load result can arrive.
        setImmersion();
        initToolbar();
        initRecyclerView();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public GuiderCommissionPresenter createPresenter() {
        return new GuiderCommissionPresenter(this);
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar,"导购佣金");
    }

    private void getData(boolean isRefresh) {
        // A refresh and a load-more send the same filters and differ only in isRefresh.
        getPresenter().loadGuiderCommissionList(isRefresh,mCurrentYear,mCurrentMonth,mCurrentPlatformId);
    }

    private void initRecyclerView() {

        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // The list stays in place while the refresh header shows, and it takes no touches until
        // finishRefresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TslmGuiderCommissionAdapter();
        // Rows animate in as they appear, and SimpleLoadMoreView draws the footer for loading,
        // failed and end states.
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecycleView.setAdapter(mAdapter);
        // The empty view is inflated without a parent and handed to the adapter, which shows it in
        // place of rows when the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_liveshow_default, null);
        ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("暂无导购佣金");
        ((ImageView)emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        mAdapter.setEmptyView(emptyView);
        // This starts as isUseEmpty(false) and is switched to isUseEmpty(true) on each successful load, before the
        // rows are set.
        mAdapter.isUseEmpty(false);
        View headView = LayoutInflater.from(this).inflate(R.layout.item_tslm_guider_commission_head, null);
        mAdapter.addHeaderView(headView);
        // The adapter calls this when the list nears its end, and getData(false) asks for the next
        // page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The setEnableRefresh(false) here is matched by setEnableRefresh(true) in both the success and the fail
                // callbacks, so it is undone whichever way the request ends.
                mRefreshLayout.setEnableRefresh(false);
                getData(false);
            }
        },mRecycleView);
    }

    /**
     * Reached through the debounced listener that the ViewBinder sets on the time menu row.
     */
    @OnClick({R.id.ll_time_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time_menu:
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    private void showTimeDialog() {
        TslmDatePicker datePicker = new TslmDatePicker(this, true);
        datePicker.setScrollToToday(true);
        datePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month, String date) {
                // The picked year and month become the filter, the menu is restyled as active, and
                // the list reloads from the first page. Nothing in this class reverts that
                // styling.
                mCurrentYear = year;
                mCurrentMonth = month;
                mTvSelectTime.setText(date);
                mLlTimeMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                mIvTime.setImageResource(R.drawable.drop_down);
                mTvSelectTime.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                getData(true);
            }
        });
        datePicker.showPicker();
    }

    @Override
    public void getTslmGuiderCommissionListSuccess(boolean isRefresh,TslmGuiderCommissionListBean bean) {
        // Turns pull-to-refresh back on after a load-more request turned it off. finishRefresh has
        // no effect when no refresh is running.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A refresh replaces all rows, while load-more appends the page after the existing rows.
        if (isRefresh) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData((Collection) bean.getList());
        }
        // Integer.parseInt throws NumberFormatException when the total is null or not a decimal
        // integer. The parsed total and the presenter's page size go to the base class
        // checkLoadMore.
        checkLoadMore(isRefresh,mAdapter, Integer.parseInt(bean.getTotal()),getPresenter().getPageSize());
    }

    /**
     * The refresh layout and the load-more state are reset here. The list keeps its current rows.
     */
    @Override
    public void getTslmGuiderCommissionListFail(String error) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a load-more in progress is marked as failed, which shows the failed state in the
        // SimpleLoadMoreView footer.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int setLayoutResId() {
        // The layout supplies every id that the ViewBinder looks up, and all of them are required.
        return R.layout.activity_tslm_guider_commission_list;
    }
}
