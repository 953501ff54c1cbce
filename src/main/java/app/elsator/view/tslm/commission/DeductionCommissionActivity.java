/*
 * Shows the deducted-commission records in a paged list, with a header that carries the total and
 * filters for platform and month. onCreateMvp sets up the toolbar and list and asks the presenter
 * for the platform list. The autoRefresh at the end of initRcv starts the first page load.
 * Pull-to-refresh, load-more and both picker callbacks all go through getData, which sends the
 * current year, month and platform id to the presenter. The presenter answers through
 * getTslmPlatformListSuccess, getTslmCommissionListSuccess or onError, and these update the header
 * total, replace or append rows, and switch on the empty view.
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
import app.elsator.model.javabean.achievement.AchievementDetailBean;
import app.elsator.model.javabean.tslm.TslmCommissionBean;
import app.elsator.model.javabean.tslm.TslmCommissionListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.view.customView.tslm.TslmDatePicker;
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

/**
 * 已扣除佣金明细界面
 */
public class DeductionCommissionActivity extends LdySBaseMvpActivity<WithholdCommissionContract.WithholdCommissionView, TslmCommissionPresenter> implements WithholdCommissionContract.WithholdCommissionView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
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
     * Lives in the adapter header inflated by initRcv, not in the bound layout, so it is null
     * until initRcv runs. Both the success and the error callbacks write the total into it.
     */
    private TextView tvHeadCommission;

    /**
     * Inflated once, on the first call to setEmptyView, and reused by every later call.
     */
    private View emptyView;

    /**
     * These start empty and are sent to the presenter as they stand until a picker sets them.
     */
    private String currentYear = "";
    private String currentMonth = "";
    private String currentPlatformId = "";

    private CommissionDetailAdapter mAdapter;

    /**
     * Null until getTslmPlatformListSuccess runs. showPlatformDialog passes it to the picker
     * whatever it holds at that moment.
     */
    private TslmPlatformListBean mTslmPlatformListBean;

    /**
     * initRcv must run before any load, because it creates mAdapter and tvHeadCommission, which
     * the presenter callbacks use.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        initRcv();
        getPresenter().loadPlatformList();
    }

    private void initToolbar() {
        toolbarTitle.setText("已扣除佣金");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar,true);
    }

    @NonNull
    @Override
    public TslmCommissionPresenter createPresenter() {
        return new TslmCommissionPresenter(this);
    }

    private void initRcv() {
        // The list stays in place while the refresh header shows, and it takes no touches until
        // finishRefresh is called.
        srlCommissionDetail.setEnableHeaderTranslationContent(false);
        srlCommissionDetail.setDisableContentWhenRefresh(true);
        rcvCommissionDetail.setLayoutManager(new LinearLayoutManager(this));
        // The view is inflated without a parent, then added to the adapter below as its header.
        View headView = getLayoutInflater().inflate(R.layout.layout_platform_commission_detail_head,null);
        tvHeadCommission = headView.findViewById(R.id.tv_head_commission);
        TextView tvTitle = headView.findViewById(R.id.tv_head_commission_title);
        TextView tvListTitle = headView.findViewById(R.id.tv_head_commission_list_title);
        TextView tvListHint = headView.findViewById(R.id.tv_head_commission_list_hint);
        tvTitle.setText("已扣除佣金");
        tvListTitle.setText("已扣除佣金明细");
        tvListHint.setVisibility(View.GONE);

        mAdapter = new CommissionDetailAdapter();
        rcvCommissionDetail.setAdapter(mAdapter);
        // setHeaderAndEmpty(true) keeps the header and its total visible while the empty view is
        // showing.
        mAdapter.addHeaderView(headView);
        mAdapter.setHeaderAndEmpty(true);
        srlCommissionDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // The adapter calls this when the list scrolls near its end. getData(false) asks for the
        // next page, and the result is appended in getTslmCommissionListSuccess.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        },rcvCommissionDetail);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TslmCommissionBean bean = mAdapter.getData().get(position);
                // A record with an empty order id is ignored on click, so no detail screen opens
                // for it.
                if (CommonUtils.isEmpty(bean.getOrderId())) {
                    return;
                }
                AchievementDetailBean detailBean = new AchievementDetailBean();
                detailBean.setTid(bean.getOrderId());
                ActivityNavigator.openOfflineOrderDetail(DeductionCommissionActivity.this,detailBean);
            }
        });
        // This must stay after setOnRefreshListener, because autoRefresh starts the first load
        // through that listener's getData(true).
        srlCommissionDetail.autoRefresh();
    }

    private void getData(boolean isRefresh) {
        // The second argument is the fixed literal "1" on every request. A refresh and a load-more
        // differ only in isRefresh.
        getPresenter().loadCommissionRecords(isRefresh,"1",currentYear,currentMonth,currentPlatformId);
    }

    /**
     * Reached through the debounced listeners that the ViewBinder sets on both menu rows.
     */
    @OnClick({R.id.ll_platfrom_menu, R.id.ll_time_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_platfrom_menu:
                showPlatformDialog();
                break;
            case R.id.ll_time_menu:
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void getTslmPlatformListSuccess(TslmPlatformListBean tslmPlatformListBean) {
        // The platform menu is shown only when the list is non-null and has entries. Otherwise it
        // is hidden, so the platform picker cannot be opened.
        if (tslmPlatformListBean != null && CollectionUtils.isNotEmpty(tslmPlatformListBean.getList())) {
            llPlatfromMenu.setVisibility(View.VISIBLE);
        } else {
            llPlatfromMenu.setVisibility(View.GONE);
        }
        mTslmPlatformListBean = tslmPlatformListBean;
    }

    private void showPlatformDialog() {
        // A new picker is built on each tap from the platform list held at that moment.
        TslmPlatformPicker picker = new TslmPlatformPicker(this,mTslmPlatformListBean);
        picker.setOnPlatformSelectedListener(new TslmPlatformPicker.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String platformId, String platformName) {
                // The chosen id becomes the filter, the menu is restyled as active (blue stroke,
                // blue text, drop_down icon), and the list reloads from the first page. Nothing in
                // this class reverts that styling.
                DeductionCommissionActivity.this.currentPlatformId = platformId;
                CommonUtils.setText(tvPlatformName,platformName);
                llPlatfromMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                tvPlatformName.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                ivPlatform.setImageResource(R.drawable.drop_down);
                getData(true);

            }
        });
        picker.showPicker(true);
    }

    private void showTimeDialog() {
        TslmDatePicker datePicker = new TslmDatePicker(this, true);
        datePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String year, String month , String date) {
                // The displayed date string is only for display. The request uses year and month,
                // which are stored separately.
                tvTime.setText(date);
                currentYear = year;
                currentMonth = month;
                llTimeMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                tvTime.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                ivTime.setImageResource(R.drawable.drop_down);
                getData(true);
            }
        });
        datePicker.showPicker();
    }

    @Override
    public void getTslmCommissionListSuccess(boolean isRefresh, TslmCommissionListBean bean) {
        // finishRefresh is called for both refresh and load-more results, and it has no effect
        // when no refresh is running.
        srlCommissionDetail.finishRefresh();
        // Builds "¥ " at size 22 followed by the total at size 36. Each setFontSize applies to the
        // text appended just before it, and true gives the size in sp.
        tvHeadCommission.setText(new SpanUtils().append("¥ ").setFontSize(22, true)
                .append(bean.getTotalCommission()).setFontSize(36, true).create());
        // A refresh replaces all rows with the new page, while load-more appends the page after
        // the existing rows.
        if (isRefresh) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData((Collection) bean.getList());
        }

        // The total parsed by NumberUtils.toInt and the presenter's page size go to the base class
        // checkLoadMore together with the adapter.
        checkLoadMore(isRefresh,mAdapter, NumberUtils.toInt(bean.getTotal()),getPresenter().getPageSize());
        // The empty view is switched on only when the adapter holds no rows after the update.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            setEmptyView();
        }
    }

    private void setEmptyView() {

        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_default,null);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(getResources().getColor(R.color.white));//设置背景色为白色
            TextView tip = emptyView.findViewById(R.id.textNoneData);
            tip.setText("暂无查询到您的佣金扣除记录");
            ImageView ivIcon = emptyView.findViewById(R.id.empty_iv);
            ivIcon.setImageResource(R.drawable.search_icon);
            mAdapter.setEmptyView(emptyView);
        }
        // Called on every empty result, so the empty view is re-enabled even after it was already
        // created.
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        srlCommissionDetail.finishRefresh();
        // A failed load-more only marks the footer as failed, so the rows and the total stay as
        // they are. Any other failure turns on the empty view and resets the header to 0.00.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
            return;
        }
        setEmptyView();
        tvHeadCommission.setText(new SpanUtils().append("¥ ").setFontSize(22, true).append("0.00").setFontSize(36, true).create());
    }

    @Override
    protected void onDestroy() {
        // Clears the bound fields through the ViewBinder's unbind.
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_platform_commission_detail;
    }
}
