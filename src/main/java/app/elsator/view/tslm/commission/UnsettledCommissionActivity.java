/*
 * Shows the unsettled-commission screen: a header with the total, a paged list of commission
 * records, and a platform filter. onCreateMvp sets up the views and asks the presenter for the
 * platform list. The automatic refresh, pull-to-refresh and load-more each call getData, which
 * requests a page with the current filters. The presenter answers through
 * getTslmPlatformListSuccess, getTslmCommissionListSuccess or onError, which update the header,
 * the list and the empty view. Picking a platform stores its id and reloads from the first page.
 */
package app.elsator.view.tslm.commission;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.TslmCommissionBean;
import app.elsator.model.javabean.tslm.TslmCommissionListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.view.customView.tslm.TslmPlatformPicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.Collection;

public class UnsettledCommissionActivity extends LdySBaseMvpActivity<WithholdCommissionContract.WithholdCommissionView, TslmCommissionPresenter>
        implements WithholdCommissionContract.WithholdCommissionView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_platfrom_menu)
    LinearLayout llPlatfromMenu;
    @Bind(R.id.ll_time_menu)
    LinearLayout llTimeMenu;
    @Bind(R.id.rcv_commission_detail)
    RecyclerView rcvCommissionDetail;
    @Bind(R.id.srl_commission_detail)
    SmartRefreshLayout srlCommissionDetail;
    @Bind(R.id.tv_platform_name)
    TextView tvPlatformName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_time)
    ImageView ivTime;
    @Bind(R.id.iv_platform)
    ImageView ivPlatform;
    /**
     * Created on first use in setEmptyView and reused after that.
     */
    private View emptyView;
    /**
     * These three filter values go to every loadCommissionList call; this class never changes the
     * year or month, and only the platform picker changes the platform id.
     */
    private String currentYear = "";
    private String currentMonth = "";
    private String currentPlatformId = "";
    /**
     * Stays null until getTslmPlatformListSuccess runs, and it is stored there even when null.
     */
    private TslmPlatformListBean mTslmPlatformListBean;
    private CommissionItemAdapter mAdapter;
    /**
     * The header's total-amount view, rewritten on each successful page and reset by onError.
     */
    private TextView tvHeadCommission;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_platform_commission_detail;
    }

    @Override
    protected void onCreateMvp() {
        // setImmersion uses toolbar, so it needs the bound views; initRcv must run before any
        // result arrives, because the callbacks use mAdapter and tvHeadCommission.
        setImmersion();
        initToolbar();
        initRcv();
        getPresenter().loadPlatformList();
    }

    private void initToolbar() {
        toolbarTitle.setText("待结算佣金");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @NonNull
    @Override
    public TslmCommissionPresenter createPresenter() {
        return new TslmCommissionPresenter(this);
    }

    private void initRcv() {
        // This screen has no time filter, so that menu is hidden and currentYear and currentMonth
        // stay as they are.
        llTimeMenu.setVisibility(View.GONE);
        srlCommissionDetail.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs, so rows can't be clicked while being
        // replaced.
        srlCommissionDetail.setDisableContentWhenRefresh(true);
        rcvCommissionDetail.setLayoutManager(new LinearLayoutManager(this));
        View headView = getLayoutInflater().inflate(R.layout.layout_platform_commission_detail_head, null);
        tvHeadCommission = headView.findViewById(R.id.tv_head_commission);
        TextView tvHeadCommissionTitle = headView.findViewById(R.id.tv_head_commission_title);
        tvHeadCommissionTitle.setText("待结算佣金");
        mAdapter = new CommissionItemAdapter();
        rcvCommissionDetail.setAdapter(mAdapter);
        // With header-and-empty mode on, the total header stays visible above the empty view when
        // there are no rows.
        mAdapter.addHeaderView(headView);
        mAdapter.setHeaderAndEmpty(true);

        srlCommissionDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });

        // Called when the list scrolls to its end; false means append the next page rather than
        // reload from the first.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, rcvCommissionDetail);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TslmCommissionBean tslmCommissionBean = mAdapter.getData()
                        .get(position);
                ActivityNavigator.openCommissionInfo(mContext, tslmCommissionBean.getTradeId(), NumberUtils.toInt(
                        tslmCommissionBean
                                .getOperatorType
                                ()), NumberUtils.toInt
                        (tslmCommissionBean.getOrderType()));
            }
        });
        // Starts the refresh animation, which fires the listener above and so loads the first page
        // with no user action.
        srlCommissionDetail.autoRefresh();
    }

    private void getData(boolean isRefresh) {
        // isRefresh tells the presenter whether to begin again at the first page; it is passed
        // back unchanged in getTslmCommissionListSuccess.
        getPresenter().loadCommissionList(isRefresh, "0", currentYear, currentMonth,
                currentPlatformId);
    }

    /**
     * This annotation matches the listener ViewBinder sets on ll_platfrom_menu; other ids fall
     * through to the empty default.
     */
    @OnClick({R.id.ll_platfrom_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_platfrom_menu:
                showPlatformDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void getTslmPlatformListSuccess(TslmPlatformListBean tslmPlatformListBean) {
        // The platform menu is shown only when the response is non-null and its list has at least
        // one entry, so an empty list hides the filter.
        if (tslmPlatformListBean != null && CollectionUtils.isNotEmpty(tslmPlatformListBean.getList())) {
            llPlatfromMenu.setVisibility(View.VISIBLE);
        } else {
            llPlatfromMenu.setVisibility(View.GONE);
        }
        mTslmPlatformListBean = tslmPlatformListBean;
    }

    private void showPlatformDialog() {
        TslmPlatformPicker tslmPlatformPicker = new TslmPlatformPicker(this, mTslmPlatformListBean);
        tslmPlatformPicker.setOnPlatformSelectedListener(new TslmPlatformPicker
                .OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String platformId, String platformName) {
                // The picked id becomes the filter; the menu then gets the highlight border, text
                // colour and icon, and the list reloads from the first page.
                currentPlatformId = platformId;
                CommonUtils.setText(tvPlatformName, platformName);
                llPlatfromMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                tvPlatformName.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                ivPlatform.setImageResource(R.drawable.drop_down);
                getData(true);
            }
        });

        tslmPlatformPicker.showPicker(true);
    }

    @Override
    public void getTslmCommissionListSuccess(boolean isRefresh, TslmCommissionListBean
            tslmCommissionListBean) {
        // Ends the pull-to-refresh animation even when this response is for a load-more page.
        srlCommissionDetail.finishRefresh();
        // The currency sign uses 22 and the amount 36; with the second argument true these sizes
        // are in dp, so each response replaces the header total.
        tvHeadCommission.setText(new SpanUtils().append("¥ ").setFontSize(22, true).append(
                tslmCommissionListBean.getTotalCommission()).setFontSize(36, true).create());
        // A refresh replaces all rows; a load-more appends the page, for example 20 rows after 20
        // give 40.
        if (isRefresh) {
            mAdapter.setNewData(tslmCommissionListBean.getList());
        } else {
            mAdapter.addData((Collection) tslmCommissionListBean.getList());
        }
        // Uses the server's total count and the presenter's page size to decide whether more pages
        // can be loaded.
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(tslmCommissionListBean
                .getTotal()), getPresenter()
                .getPageSize());

        // The empty view is set only when the collection from getData() is empty after the update. A
        // later page with no rows therefore leaves existing rows in place.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            setEmptyView();
        }
    }

    /**
     * The layout is inflated and set on the adapter once; later calls only turn the empty view
     * back on with isUseEmpty.
     */
    private void setEmptyView() {
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_default, null);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(getResources().getColor(R.color.white));
            TextView textView = emptyView.findViewById(R.id.textNoneData);
            textView.setText("暂无查询到您的佣金记录");
            ImageView imageView = emptyView.findViewById(R.id.empty_iv);
            imageView.setImageResource(R.drawable.search_icon);
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        srlCommissionDetail.finishRefresh();
        // A failure while loading more only marks that load as failed, leaving the rows, the
        // header and the empty view as they are.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
            return;
        }
        setEmptyView();
        // Uses the same spans as the success header, so a failed refresh replaces any earlier total
        // with ¥ 0.00.
        tvHeadCommission.setText(new SpanUtils().append("¥ ").setFontSize(22, true).append("0.00").setFontSize
                (36, true).create());
    }

    /**
     * The views are released after the parent's teardown, which clears the bound fields through
     * ViewBinder.unbind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
