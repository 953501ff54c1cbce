/*
 * Shows one page of the fans list as a pull-to-refresh RecyclerView backed by PlatformFansAdapter.
 * Refresh and load-more callbacks go through loadMemberList to getMemberListResult. That method
 * either replaces or appends the page's items, then leaves checkLoadMore to decide whether more
 * pages remain, using the result's total and the presenter's page size.
 */
package app.elsator.view.tslm.member;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.model.javabean.tslm.TslmInviteListBean;
import app.elsator.view.commission.ItemDividerDecorations;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.util.Collection;
import java.util.List;

public class PlatformFansFragment extends LdySBaseMvpFragment implements PlatformMemberContract.PlatformMemberView {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private PlatformFansAdapter mAdapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The presenter is a PlatformMemberSearchPresenter; getMemberListResult casts
        // getPresenter() back to that type to read the page size, so the two must stay in step.
        return createMemberPresenter();
    }

    public static PlatformFansFragment newInstance() {
        return new PlatformFansFragment();
    }

    @NonNull
    public PlatformMemberSearchPresenter createMemberPresenter() {
        return new PlatformMemberSearchPresenter(mContext);
    }

    @Override
    protected void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // While a refresh runs the list content is disabled, so it cannot be scrolled or tapped in
        // the middle of a reload.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMemberList(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDividerDecorations.Builder(RecyclerView.VERTICAL).build());

        mAdapter = new PlatformFansAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_default, null);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
        emptyIv.setImageResource(R.drawable.search_icon);
        TextView emptyTv = emptyView.findViewById(R.id.textNoneData);
        emptyTv.setText("暂无数据");
        emptyView.setVisibility(View.VISIBLE);
        mAdapter.setEmptyView(emptyView);
        // The empty view is registered but held back until the first result arrives, so the list
        // does not show "no data" before anything has loaded.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off during a load-more so the two cannot run at
                // once; getMemberListResult turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                loadMemberList(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void loadMemberList(boolean isRefresh) {
        getMemberListResult(null, isRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    public void getMemberListResult(TslmInviteListBean data, boolean isRefresh) {
        // Every result, with or without rows, re-enables pull-to-refresh, ends the refresh
        // animation and lets the empty view appear from now on.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // No usable page. On refresh the list is cleared, which shows the empty view. On
        // load-more, a null result marks the load as failed, while a non-null result with an empty
        // list marks the end of the data.
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            if (isRefresh) {
                mAdapter.setNewData((List) null);
            } else if (data == null) {
                mAdapter.loadMoreFail();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        if (isRefresh) {
            mAdapter.setNewData(data.getList());
        } else {
            mAdapter.addData((Collection) data.getList());
        }

        checkLoadMore(isRefresh, mAdapter, data.getTotal(),
                ((PlatformMemberSearchPresenter) getPresenter()).getPageSize());
    }

}
