/*
 * Lists one kind of promoted member, with sorting, period filtering and paging. The fragment reads
 * its type and platform id from the arguments set by newInstance. It registers on the default
 * EventBus in initData and unregisters in onDestroyView. Every load goes through requestData,
 * which chooses the presenter call by type and passes the shared filter fields. The presenter
 * answers through showAchievements or showLoadError. Pull-to-refresh, header taps and filter
 * events ask for a refresh, and the adapter's load-more asks with isRefresh false.
 */
package app.elsator.view.tslm.invite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.model.event.InviteMemberFilterEvent;
import app.elsator.model.javabean.tslm.TwitterAchievementListBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteMemberListFragment extends LdySBaseMvpFragment implements AchievementContract.AchievementView{
    public static final String TYPE_KEY = "type";
    public static final String PLATFORM_ID_KEY = "platformId";

    @Bind(R.id.tv_invite_member_num)
    TextView tvInviteMemberNum;
    @Bind(R.id.tv_invite_member_performance)
    TextView tvInviteMemberPerformance;
    @Bind(R.id.rcv_invite_member)
    RecyclerView rcvInviteMember;
    @Bind(R.id.srl_invite_member)
    SmartRefreshLayout srlInviteMember;
    @Bind(R.id.iv_invite_member_num_rank)
    ImageView ivInviteMemberNumRank;
    @Bind(R.id.iv_invite_member_performance_rank)
    ImageView ivInviteMemberPerformanceRank;
    @Bind(R.id.tv_invite_member_type)
    TextView tvInviteMemberType;

    private InviteMemberAdapter adapter;
    private View emptyView;
    private String startTime = "";
    private String endTime = "";
    /**
     * Shared by both headers, so only the header tapped last sets the order sent with requests.
     */
    private String numOrder = "1";//1、2：数量排序；3、4：业绩排序
    /**
     * Filled from events as a decimal string, so event type 0 becomes "0".
     */
    private String dataType = "1";//1:本月；0自定义
    private int fragmentType;
    private String searchPlatformId = "";
    /**
     * Toggles between 1 and 2, and holds 1 when the next tap should switch to order "2".
     */
    private int numRankState = 1;
    /**
     * Toggles between 3 and 4, and holds 3 when the next tap should switch to order "4".
     */
    private int performanceRankState = 3;

    /**
     * requestData casts getPresenter() to AchievementPresenter, so newPresenter must keep
     * returning that type.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static InviteMemberListFragment newInstance(int type, String platformId) {
        InviteMemberListFragment fragment = new InviteMemberListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putString(PLATFORM_ID_KEY, platformId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Registers before the arguments are read, and onDestroyView does the matching unregister.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getInt(TYPE_KEY);
            searchPlatformId = arguments.getString(PLATFORM_ID_KEY);
        }
        initViews();
    }

    private void initViews() {
        // Type 0 gets the first label and any other type gets the second. The activity passes
        // positions 0 and 1.
        tvInviteMemberType.setText(fragmentType == 0 ? "推客" : "群主");
        // While a refresh runs, the list ignores touches, and the refresh header does not push the
        // list down.
        srlInviteMember.setDisableContentWhenRefresh(true);
        srlInviteMember.setEnableHeaderTranslationContent(false);
        adapter = new InviteMemberAdapter(fragmentType);
        rcvInviteMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvInviteMember.setAdapter(adapter);

        //刷新
        srlInviteMember.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull restarts from the first page with the current filters.
                requestData(true);
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for more rows with isRefresh false, so showAchievements appends them
                // instead of replacing the list.
                requestData(false);
            }
        }, rcvInviteMember);

        // Opens a contact dialog for the tapped row's phone number.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data directly.
                TwitterAchievementListBean.TwitterAchievementBean data = InviteMemberListFragment.this.adapter.getData().get(position);
                InviteMemberContactDialog contactDialog = new InviteMemberContactDialog(getActivity());
                contactDialog.setData(data.getPhone());
                contactDialog.show();
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData(boolean isRefresh) {
        // Type 0 calls loadAchievementList, and any other type calls loadAchievementDetail. Both
        // get the same arguments, with endTime passed before startTime.
        if (fragmentType == 0) {
            ((AchievementPresenter) getPresenter()).loadAchievementList(isRefresh, endTime, startTime, searchPlatformId, numOrder, dataType);
        } else {
            ((AchievementPresenter) getPresenter()).loadAchievementDetail(isRefresh, endTime, startTime, searchPlatformId, numOrder, dataType);
        }
    }

    /**
     * Loads the first page through the same path as a pull.
     */
    @Override
    protected void autoRefresh() {
        requestData(true);
    }

    @NonNull
    public AchievementPresenter newPresenter() {
        return new AchievementPresenter(getActivity());
    }

    @Override
    public void showAchievements(boolean isRefresh, TwitterAchievementListBean listBean) {
        srlInviteMember.finishRefresh();
        if (isRefresh) {
            adapter.setNewData(listBean.getList());
        } else {
            adapter.addData((Collection) listBean.getList());
        }
        checkLoadMore(isRefresh, adapter, NumberUtils.toInt(listBean.getTotal()), ((AchievementPresenter) getPresenter()).getPageSize());

        if (CollectionUtils.isEmpty(adapter.getData())) {
            showEmptyView();
        }
    }

    /**
     * Inflates the empty view on first use only and attaches it to the adapter once. Later calls
     * just turn it back on.
     */
    private void showEmptyView() {
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_custom_default, null);
            ImageView ivImage = emptyView.findViewById(R.id.empty_view_iv);
            ivImage.setImageResource(R.drawable.empty_image_article);
            adapter.setEmptyView(emptyView);
        }
        adapter.isUseEmpty(true);
    }

    @Override
    public void showLoadError() {
        srlInviteMember.finishRefresh();
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
        showEmptyView();
    }

    /**
     * Runs on the main thread because it starts a load. The sort order is kept, and the period and
     * both times are replaced before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteMemberFilterEvent updateEvent) {
        if (updateEvent != null) {
            dataType = updateEvent.getDataType() + "";
            endTime = updateEvent.getEndTime();
            startTime = updateEvent.getStartTime();
            requestData(true);
        }
    }

    @OnClick({R.id.tv_invite_member_num, R.id.tv_invite_member_performance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_member_num:
                ivInviteMemberNumRank.setImageResource(numRankState == 1 ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                numOrder = numRankState == 1 ? "2" : "1";
                numRankState = numRankState == 1 ? 2 : 1;
                requestData(true);
                break;
            case R.id.tv_invite_member_performance:
                ivInviteMemberPerformanceRank.setImageResource(performanceRankState == 3 ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                numOrder = performanceRankState == 3 ? "4" : "3";
                performanceRankState = performanceRankState == 3 ? 4 : 3;
                requestData(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_member_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and stops event delivery, so a later filter event cannot reach
        // views this fragment no longer holds.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
