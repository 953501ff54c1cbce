/*
 * Shows a paged, filterable list of members invited through guides, with a total count in a
 * header. The filters are held in fields (invite type, start and end time, platform id, guide id),
 * and every load passes all of them to InvitePresenter.loadInviteList. Choosing a value in a
 * picker updates its field, highlights that menu and calls autoRefresh, which reloads from the
 * first page. Refresh results replace the rows, load-more results are appended, and the total and
 * page size go to checkLoadMore. The guide and platform lists are fetched only to feed the
 * pickers.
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
import app.elsator.model.javabean.tslm.TslmTwitterListBean;
import app.elsator.view.customView.tslm.TslmDatePicker;
import app.elsator.view.customView.tslm.TslmPlatformPicker;
import app.elsator.view.customView.tslm.TslmTwitterPicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.util.Collection;

public class GuideInviteListFragment extends LdySBaseMvpFragment implements InviteListContract.InviteListView {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_select_platform)
    TextView mTvSelectPlatform;
    @Bind(R.id.tv_select_time)
    TextView mTvSelectTime;
    @Bind(R.id.tv_select_twitter)
    TextView mTvSelectTwitter;
    @Bind(R.id.ll_platfrom_menu)
    LinearLayout mLlPlatfromMenu;
    @Bind(R.id.ll_time_menu)
    LinearLayout mLlTimeMenu;
    @Bind(R.id.ll_guider_menu)
    LinearLayout mLlGuiderMenu;
    @Bind(R.id.iv_platform)
    ImageView mIvPlatform;
    @Bind(R.id.iv_time)
    ImageView mIvTime;
    @Bind(R.id.iv_twitter)
    ImageView mIvTwitter;
    private InviteListAdapter mAdapter;
    private TextView mTvTotal;
    private TslmTwitterListBean mTwitterListBean;

    /**
     * The default 0 is also the type for which showTimeDialog opens the custom date-range picker.
     */
    private int mInviteType = 0;
    /**
     * The time, platform and guide filters start empty until a picker sets them, and loadData
     * sends their current values as they are.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private String mPlatformId = "";
    private String mTwitterId = "";
    private TslmPlatformListBean mPlatformListBean;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {

        // The presenter is always an InvitePresenter, which the casts in loadData, initView and
        // onInviteListLoaded depend on.
        return newPresenter();
    }

    public static GuideInviteListFragment newInstance() {
        return new GuideInviteListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tslm_invite_guide_list;
    }

    /**
     * The flag is passed through to the presenter and comes back in onInviteListLoaded, where it
     * decides between replacing and appending rows. Refresh and filter changes pass true;
     * load-more passes false.
     */
    public void loadData(boolean isRefresh) {
        ((InvitePresenter) getPresenter()).loadInviteList(isRefresh, mStartTime, mEndTime, mTwitterId, mInviteType, mPlatformId);
    }

    @NonNull
    public InvitePresenter newPresenter() {
        return new InvitePresenter(mContext);
    }

    @Override
    protected void initView() {

        // The guide and platform lists are requested up front for their pickers. A picker opened
        // before its list arrives gets whatever mTwitterListBean or mPlatformListBean holds,
        // possibly null.
        initRecyclerView();

        ((InvitePresenter) getPresenter()).loadTwitterList();
        ((InvitePresenter) getPresenter()).loadPlatformCondition();
    }


    private void initRecyclerView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //适配器
        mAdapter = new InviteListAdapter("INVITE_TYPE_GUIDE");
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_default_gravity_center, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty view is a third of ScreenUtils.getScreenHeight(); for example 1920 gives 640.
        params.height = ScreenUtils.getScreenHeight() / 3;
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView) emptyView.findViewById(R.id.textNoneData)).setText("暂无查询到您推荐会员至联盟平台记录");
        ((ImageView) emptyView.findViewById(R.id.empty_iv)).setImageResource(R.drawable.search_icon);
        mAdapter.setEmptyView(emptyView);
        // The empty view is held back until onInviteListLoaded calls isUseEmpty(true), so no empty
        // message appears before the first response.
        mAdapter.isUseEmpty(false);

        View headView = getLayoutInflater().inflate(R.layout.layout_tslm_invite_list_rv_head, null);
        mTvTotal = headView.findViewById(R.id.tv_head_invite);
        mAdapter.addHeaderView(headView);
        // The total header stays visible above the empty view when a response has no rows.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // setEnableRefresh(false) here and setEnableRefresh(true) once a load ends or fails pair up around each page
                // load.
                mRefreshLayout.setEnableRefresh(false);
                loadData(false);
            }
        }, mRecyclerView);
    }

    @Override
    protected void lazyLoad() {
        // The first load is started through autoRefresh, which fires the refresh listener and so
        // calls loadData(true).
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_guider_menu, R.id.ll_platfrom_menu, R.id.ll_time_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_guider_menu:
                showGuiderDialog();
                break;
            case R.id.ll_platfrom_menu:
                showPlatformDialog();
                break;
            case R.id.ll_time_menu:
                showTimeDialog();
                break;
        }
    }

    @Override
    public void onPlatformListLoaded(TslmPlatformListBean platformListBean) {
        // The platform menu is hidden when the list is null or empty, so the platform picker can
        // only be opened when there are choices.
        if (platformListBean != null && CollectionUtils.isNotEmpty(platformListBean.getList())) {
            mLlPlatfromMenu.setVisibility(View.VISIBLE);
        } else {
            mLlPlatfromMenu.setVisibility(View.GONE);
        }

        // The bean is stored even when it is null or empty; showPlatformDialog passes it to the
        // picker unchanged.
        mPlatformListBean = platformListBean;
    }

    @Override
    public void onTwitterListLoaded(TslmTwitterListBean twitterListBean) {
        mTwitterListBean = twitterListBean;
    }

    @Override
    public void onInviteListLoaded(boolean isRefresh, TslmInviteListBean tslmApplyListBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // The count shown comes from the response total, not the rows on screen. For example, a
        // total of 37 with 10 rows loaded shows 37 followed by the 人 suffix.
        mTvTotal.setText(tslmApplyListBean.getTotal() + "人");
        if (isRefresh) {
            mAdapter.setNewData(tslmApplyListBean.getList());
        } else {
            // Appending keeps the rows from earlier pages beneath the header.
            mAdapter.addData((Collection) tslmApplyListBean.getList());
        }
        // checkLoadMore receives both the response total and the presenter's page size, and it
        // runs for first pages and later pages alike.
        checkLoadMore(isRefresh, mAdapter, tslmApplyListBean.getTotal(), ((InvitePresenter) getPresenter()).getPageSize());
    }

    @Override
    public void onLoadError(String msg) {
        // Only the refresh and load-more states are ended, so the previous rows and total stay on screen.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // loadMoreFail is called only while a load-more is in progress, so a failed refresh leaves
        // the footer state alone.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    private void showGuiderDialog() {
        // Each tap builds a new picker. Its callback stores the guide id, marks the guider menu
        // active and reloads the list from the first page.
        TslmTwitterPicker twitterPicker = new TslmTwitterPicker(getActivity(), mTwitterListBean);
        twitterPicker.setOnTwitterSelectedListener(new TslmTwitterPicker.OnTwitterSelectedListener() {
            @Override
            public void onTwitterSelected(String twitterId, String twitterName) {
                mTwitterId = twitterId;
                CommonUtils.setText(mTvSelectTwitter, twitterName);
                mLlGuiderMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                mTvSelectTwitter.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                mIvTwitter.setImageResource(R.drawable.drop_down);
                mRefreshLayout.autoRefresh();
            }
        });

        twitterPicker.showPicker();
    }

    private void showPlatformDialog() {
        // Each tap builds a new picker, mirroring the guide picker, but the callback stores a
        // platform id and updates the platform menu.
        TslmPlatformPicker platformPicker = new TslmPlatformPicker(getActivity(), mPlatformListBean);
        platformPicker.setOnPlatformSelectedListener(new TslmPlatformPicker.OnPlatformSelectedListener() {
            @Override
            public void onPlatformSelected(String platformId, String platformName) {
                mPlatformId = platformId;
                CommonUtils.setText(mTvSelectPlatform, platformName);
                mLlPlatfromMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
                mTvSelectPlatform.setTextColor(getResources().getColor(R.color.color_2CB0F4));
                mIvPlatform.setImageResource(R.drawable.drop_down);
                mRefreshLayout.autoRefresh();
            }
        });

        platformPicker.showPicker(true);
    }

    private void showTimeDialog() {
        InviteMemberTypeTimeDialog dialog = new InviteMemberTypeTimeDialog(getActivity());
        // The dialog is given the current mInviteType before it is shown.
        dialog.setData(mInviteType);
        dialog.setmOnClickListener(new InviteMemberTypeTimeDialog.OnTypeSelectedListener() {
            @Override
            public void onSelected(int type, String timeText) {
                mInviteType = type;
                // Type 0 defers to the custom range, and the list reloads only after a range is
                // picked. mInviteType is set first, so if no range is picked the type is 0 while
                // mStartTime and mEndTime keep their earlier values. Any other type clears both
                // times and reloads at once through setTimeText.
                if (type == 0) {
                    showCustomTimeDialog();
                } else {
                    mStartTime = "";
                    mEndTime = "";
                    setTimeText(timeText);
                }

            }
        });
        dialog.show();

    }

    private void showCustomTimeDialog() {
        TslmDatePicker datePicker = new TslmDatePicker(getActivity(), true);
        datePicker.setOnDateSelectedListener(new TslmDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String startDate, String endData, String timeText) {
                // The picker's start and end strings are stored exactly as given and are later
                // sent unchanged by loadData.
                mStartTime = startDate;
                mEndTime = endData;
                setTimeText(timeText);
            }
        });

        datePicker.showPicker();
    }

    /**
     * Shared by both time paths. It shows the label, highlights the time menu the same way as the
     * other filters and reloads the list from the first page.
     */
    private void setTimeText(String text) {
        mTvSelectTime.setText(text);
        mLlTimeMenu.setBackgroundResource(R.drawable.bg_radius10_stroke_2cb0f4);
        mIvTime.setImageResource(R.drawable.drop_down);
        mTvSelectTime.setTextColor(getResources().getColor(R.color.color_2CB0F4));
        mRefreshLayout.autoRefresh();
    }
}
