/*
 * Shows a pull-to-refresh, paged list of invite records that can be filtered by platform and by
 * time range. On start it builds the list views and asks the presenter for the platform list,
 * which decides whether the platform filter appears. Picking a filter stores it in the filter
 * fields and triggers a refresh. Every refresh or load-more passes those fields to the presenter,
 * whose results come back through showInviteList or showError.
 */
package app.elsator.view.tslm.invite;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.model.javabean.tslm.TslmInviteListBean;
import app.elsator.model.javabean.tslm.TslmPlatformListBean;
import app.elsator.view.customView.tslm.TslmDatePicker;
import app.elsator.view.customView.tslm.TslmPlatformPicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collection;

public class StoreInviteListFragment extends LdySBaseMvpFragment implements InviteListContract2.InviteListView {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_select_platform)
    TextView mTvSelectPlatform;
    @Bind(R.id.tv_select_time)
    TextView mTvSelectTime;

    private InviteListAdapter inviteAdapter;
    private TextView totalCountView;
    @Bind(R.id.ll_platfrom_menu)
    LinearLayout mLlPlatfromMenu;
    @Bind(R.id.ll_time_menu)
    LinearLayout mLlTimeMenu;
    @Bind(R.id.iv_platform)
    ImageView mIvPlatform;
    @Bind(R.id.iv_time)
    ImageView mIvTime;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The fragment later casts getPresenter() to InviteListPresenter, so newPresenter must
        // keep returning that type.
        return newPresenter();
    }

    /**
     * Stays null until showPlatformList runs. After that it holds whatever bean the presenter
     * delivered, which may be null or empty.
     */
    private TslmPlatformListBean platformList;

    public static StoreInviteListFragment newInstance() {
        return new StoreInviteListFragment();
    }

    @NonNull
    public InviteListPresenter newPresenter() {
        return new InviteListPresenter(mContext);
    }

    @Override
    protected void initView() {
        initViews();
        ((InviteListPresenter) getPresenter()).loadPlatformList();
    }

    @Override
    protected void autoRefresh() {
        // Starting a refresh fires the OnRefreshListener, which requests page one.
        mRefreshLayout.autoRefresh();
    }

    /**
     * isRefresh true asks for the first page and false asks for the next page. The current filter
     * strings, empty by default, are sent as they are.
     */
    public void requestInviteList(boolean isRefresh){
        ((InviteListPresenter) getPresenter()).loadInviteList(isRefresh, timeType, timeValue, platformCode);
    }


    /**
     * The empty view is inflated without a parent, so its layout params are set here. Its height
     * is ScreenUtils.getScreenHeight() divided by 3.
     */
    private void initViews() {
        // Content neither moves with the pull header nor accepts touches during a refresh, so the
        // list cannot be scrolled while its data is being replaced.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener(){
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                requestInviteList(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        inviteAdapter = new InviteListAdapter("INVITE_TYPE_STORE");
        inviteAdapter.openLoadAnimation();
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_default_gravity_center, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = ScreenUtils.getScreenHeight() / 3;
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView) emptyView.findViewById(R.id.textNoneData)).setText("暂无查询到您推荐会员至联盟平台记录");
        ((ImageView) emptyView.findViewById(R.id.empty_iv)).setImageResource(R.drawable.search_icon);
        inviteAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first list result arrives, when showInviteList
        // turns it on. This keeps the empty message from appearing before loading finishes.
        inviteAdapter.isUseEmpty(false);
        View headView = getLayoutInflater().inflate(R.layout.layout_tslm_invite_list_rv_head, null);
        totalCountView = headView.findViewById(R.id.tv_head_invite);
        inviteAdapter.addHeaderView(headView);
        // Keeps the header with the total count visible even while the empty view is showing.
        inviteAdapter.setHeaderAndEmpty(true);
        inviteAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mRecyclerView.setAdapter(inviteAdapter);

        // The next page is requested only after setEnableRefresh(false) on the refresh layout. showInviteList and
        // showError both call setEnableRefresh(true) again.
        inviteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRefreshLayout.setEnableRefresh(false);
                requestInviteList(false);
            }
        }, mRecyclerView);
    }

    /**
     * These filter values go with every invite request. They stay empty strings until a picker
     * sets them, and they persist across refreshes.
     */
    private String timeType = "";
    private String timeValue = "";
    private String platformCode = "";

    @OnClick({R.id.ll_platfrom_menu, R.id.ll_time_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_platfrom_menu:
                showPlatformPicker();
                break;
            case R.id.ll_time_menu:
                showTimePicker();
                break;
        }
    }

    @Override
    public void showInviteList(boolean isRefresh,TslmInviteListBean inviteListBean) {
        // Refresh is re-enabled and any refresh animation is ended, whichever kind of request
        // produced this page.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        inviteAdapter.isUseEmpty(true);
        // Shows the total with a suffix; for example, a total of 42 is displayed as "42人".
        totalCountView.setText(inviteListBean.getTotal()+"人");
        if(isRefresh){
            // A refresh replaces the rows, while a next page appends them.
            inviteAdapter.setNewData(inviteListBean.getList());
        }else{
            inviteAdapter.addData((Collection) inviteListBean.getList());
        }
        // checkLoadMore receives the total count and the presenter's page size to decide whether
        // more pages remain.
        checkLoadMore(isRefresh,inviteAdapter,inviteListBean.getTotal(),((InviteListPresenter) getPresenter()).getPageSize());
    }

    @Override
    public void showError(String message) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a failed next-page load marks the load-more footer as failed. A failed refresh just
        // stops the animation and keeps the old rows.
        if (inviteAdapter.isLoading()) {
            inviteAdapter.loadMoreFail();
        }
    }

    @Override
    public void showPlatformList(TslmPlatformListBean platformListBean) {
        // The platform menu is shown only when the bean is non-null and its list is non-empty.
        if (platformListBean != null && CollectionUtils.isNotEmpty(platformListBean.getList())) {
            mLlPlatfromMenu.setVisibility(View.VISIBLE);
        } else {
            mLlPlatfromMenu.setVisibility(View.GONE);
        }
        platformList = platformListBean;
    }


    private void showPlatformPicker() {
        // The picker receives platformList as stored, which is null if the platform list has not
        // arrived yet.
        TslmPlatformPicker platformPicker = new TslmPlatformPicker(getActivity(), platformList);
        platformPicker.setOnPlatformSelectedListener(new TslmPlatformPicker.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String platformCode, String platformName) {
                // The selected code becomes the filter and the menu is styled as active.
                // autoRefresh then reloads from page one with the new filter.
                StoreInviteListFragment.this.platformCode = platformCode;
                CommonUtils.setText(mTvSelectPlatform, platformName);
                mLlPlatfromMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                mTvSelectPlatform.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                mIvPlatform.setImageResource(R.drawable.drop_down);
                mRefreshLayout.autoRefresh();
            }
        });
        platformPicker.showPicker(true);
    }

    private void showTimePicker() {
        TslmDatePicker timePicker = new TslmDatePicker(getActivity(), true);
        timePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String timeType, String timeValue, String timeText) {
                // The type and value strings are stored exactly as the picker gives them and are
                // sent with the next request; timeText is only displayed.
                StoreInviteListFragment.this.timeType = timeType;
                StoreInviteListFragment.this.timeValue = timeValue;
                mTvSelectTime.setText(timeText);
                mLlTimeMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                mIvTime.setImageResource(R.drawable.drop_down);
                mTvSelectTime.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                mRefreshLayout.autoRefresh();
            }
        });
        timePicker.showPicker();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tslm_invite_store_list;
    }
}
