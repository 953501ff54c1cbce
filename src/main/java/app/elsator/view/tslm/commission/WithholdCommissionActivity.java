/*
 * Shows the withheld-commission list, which can be filtered by platform. onCreateMvp sets up the
 * title bar and builds the list with a header that shows the total amount. It then asks the
 * presenter for the platform list, while autoRefresh in initRcv starts loading the first page.
 * Pull-to-refresh, load-more and platform selection all go through getData, which sends the
 * current filters to the presenter. Results return through the view callbacks, which replace or
 * append rows, rewrite the header total and show an empty view when no rows remain. Tapping a row
 * that has an order id opens the detail screen.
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
import app.elsator.view.customView.TextDialog;
import app.elsator.view.customView.tslm.TslmPlatformPicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collection;

public class WithholdCommissionActivity extends LdySBaseMvpActivity<WithholdCommissionContract.WithholdCommissionView, TslmCommissionPresenter> implements WithholdCommissionContract.WithholdCommissionView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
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
     * The year and month filters are assigned only here, so every request sends them as empty
     * strings.
     */
    private String currentYear = "";
    private String currentMonth = "";
    /**
     * Stays empty until a platform is picked in showPlatformDialog, so the first page is requested
     * without a platform filter.
     */
    private String currentPlatformId = "";
    /**
     * Inflated on the first call to setEmptyView and reused after that.
     */
    private View emptyView;
    /**
     * Points into the list header; both list callbacks rewrite it with the total amount.
     */
    private TextView tvHeadCommission;
    private CommissionDetailAdapter mAdapter;
    private TextDialog textDialog;
    /**
     * Holds whatever getTslmPlatformListSuccess last received, which may be null.
     * showPlatformDialog passes it to the picker unchanged.
     */
    private TslmPlatformListBean mTslmPlatformListBean;


    /**
     * The views must be set up before any result can arrive. The platform list request and the
     * first page load started by autoRefresh run independently of each other.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        initRcv();
        getPresenter().loadPlatformList();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbarTitle.setText("预扣佣金");
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_prompt02);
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


    @Override
    @NonNull
    public TslmCommissionPresenter createPresenter() {
        return new TslmCommissionPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_platform_commission_detail;
    }

    /**
     * 初始化rcv
     */
    private void initRcv() {
        // This screen has no time filter, so the time menu is hidden; this matches the fixed empty
        // year and month.
        llTimeMenu.setVisibility(View.GONE);
        srlCommissionDetail.setEnableHeaderTranslationContent(false);
        // Disables the list content while a refresh is running, so stale rows cannot be tapped
        // mid-reload.
        srlCommissionDetail.setDisableContentWhenRefresh(true);
        rcvCommissionDetail.setLayoutManager(new LinearLayoutManager(this));
        View headView = getLayoutInflater().inflate(R.layout.layout_platform_commission_detail_head, null);
        // Kept as a field so that later results can update the header total.
        tvHeadCommission = headView.findViewById(R.id.tv_head_commission);
        TextView tvHeadCommissionTitle = headView.findViewById(R.id.tv_head_commission_title);
        TextView tvHeadCommissionListTitle = headView.findViewById(R.id.tv_head_commission_list_title);
        TextView tvHeadCommissionListHint = headView.findViewById(R.id.tv_head_commission_list_hint);
        tvHeadCommissionListTitle.setText("预扣佣金明细");
        tvHeadCommissionListHint.setVisibility(View.GONE);
        tvHeadCommissionTitle.setText("预扣佣金");
        mAdapter = new CommissionDetailAdapter();
        rcvCommissionDetail.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
        // Keeps the header on screen together with the empty view, so the total stays visible when
        // there are no rows.
        mAdapter.setHeaderAndEmpty(true);
        srlCommissionDetail.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                getData(true);
            }
        });
        // Attached to the RecyclerView, this listener requests the next page as the user scrolls
        // toward the end of the list.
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
                // Rows without an order id do nothing when tapped. The operator type is passed on
                // so the detail screen can choose its signs and colours.
                if (CommonUtils.isEmpty(bean.getOrderId())) {
                    return;
                }
                ActivityNavigator.openWithholdCommissionDetail(WithholdCommissionActivity.this, bean.getOrderId(), bean.getOperatorType());
            }
        });
        // Fires the refresh listener above, which calls getData(true); this is the first load of
        // the list.
        srlCommissionDetail.autoRefresh();
    }

    /**
     * 获取数据
     */
    private void getData(boolean isRefresh) {
        // Every request sends the fixed "0" and the current year, month and platform id. The
        // isRefresh flag is passed through as well.
        getPresenter().loadCommissionRecords(isRefresh, "0", currentYear, currentMonth, currentPlatformId);
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.ll_platfrom_menu, R.id.toolbar_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_platfrom_menu:
                //选择平台
                showPlatformDialog();
                break;
            case R.id.toolbar_right_iv:
                //提示
                if (textDialog == null) {
                    textDialog = new TextDialog(this);
                }
                textDialog.setData("预扣佣金", getString(R.string.withhold_commission_content));
                textDialog.show();
                break;
        }
    }

    @Override
    public void getTslmPlatformListSuccess(TslmPlatformListBean mTslmPlatformListBean) {
        // The platform menu is shown only when a non-null, non-empty platform list arrived. While
        // it is hidden, the picker cannot be opened.
        if (mTslmPlatformListBean != null && CollectionUtils.isNotEmpty(mTslmPlatformListBean.getList())) {
            llPlatfromMenu.setVisibility(View.VISIBLE);
        } else {
            llPlatfromMenu.setVisibility(View.GONE);
        }
        this.mTslmPlatformListBean = mTslmPlatformListBean;
    }

    /**
     * 弹出平台选择对话框
     */
    private void showPlatformDialog() {
        // A new picker is built on each tap from the most recently stored platform list.
        TslmPlatformPicker tslmPlatformPicker = new TslmPlatformPicker(this, mTslmPlatformListBean);
        tslmPlatformPicker.setOnPlatformSelectedListener(new TslmPlatformPicker.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String platformId, String platformName) {
                // The chosen id replaces the filter, and the menu is restyled to mark it as
                // active. getData(true) then reloads from the first page, so rows from the old
                // platform are replaced, not appended to.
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
    public void getTslmCommissionListSuccess(boolean isRefresh,TslmCommissionListBean mTslmCommissionListBean) {
        // Stops the refresh spinner before anything else, whichever way the request was started.
        srlCommissionDetail.finishRefresh();
        // The header shows "¥ " at 22sp followed by the server's total at 36sp; for example, a
        // total of "128.50" reads "¥ 128.50".
        tvHeadCommission.setText(new SpanUtils()
                .append("¥ ").setFontSize(22, true).append(mTslmCommissionListBean.getTotalCommission()).setFontSize(36, true)
                .create()
        );
        // A refresh replaces all rows, while a load-more appends the new page to the rows already
        // shown.
        if(isRefresh){
            mAdapter.setNewData(mTslmCommissionListBean.getList());
        }else {
            mAdapter.addData((Collection) mTslmCommissionListBean.getList());
        }
        //设置加载更多状态
        checkLoadMore(isRefresh,mAdapter, NumberUtils.toInt(mTslmCommissionListBean.getTotal()),getPresenter().getPageSize());
        // The empty view is enabled only when the adapter holds no rows after this update.
        if(CollectionUtils.isEmpty(mAdapter.getData())){
            setEmptyView();
        }
    }

    /**
     * 设置空布局
     */
    private void setEmptyView() {
        // Inflation and setup happen once; later calls only switch the empty view back on through
        // isUseEmpty.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_default, null);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(getResources().getColor(R.color.white));
            ((TextView) emptyView.findViewById(R.id.textNoneData)).setText("暂无查询到您的佣金扣除记录");
            ((ImageView) emptyView.findViewById(R.id.empty_iv)).setImageResource(R.drawable.search_icon);
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onError() {
        // On a failed refresh the total shows 0.00 and the empty view is set, even when earlier
        // rows are still listed. A failed load-more keeps the total.
        srlCommissionDetail.finishRefresh();
        // isLoading is true while a load-more request is in flight. In that case only the
        // load-more footer is marked as failed, and the list and header stay as they were.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
            return;
        }
        setEmptyView();
        tvHeadCommission.setText(new SpanUtils()
                .append("¥ ").setFontSize(22, true).append("0.00").setFontSize(36, true).create());
    }

    @Override
    protected void onDestroy() {
        // ButterKnife.unbind runs after super.onDestroy and clears the bound view fields.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
