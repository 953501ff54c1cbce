/*
 * Lists members in a pull-to-refresh RecyclerView, with a tap-to-search row above it that opens
 * the member search screen. onCreateMvp sets up the window, toolbar and views, then triggers an
 * automatic refresh. Refresh and load-more both call the presenter's getMemberList with an empty
 * keyword. getMemberListResult, the contract's view callback, then replaces or appends rows.
 */
package app.elsator.view.tslm.member;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.helper.ActivityNavigator;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmInviteListBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.Collection;
import java.util.List;

public class PlatformMemberActivity extends
        LdySBaseMvpActivity<PlatformMemberContract.PlatformMemberView, PlatformMemberSearchPresenter>
        implements PlatformMemberContract.PlatformMemberView {


    @Bind(R.id.search_tv)
    TextView mSearchTv;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private PlatformMemberAdapter mAdapter;

    @NonNull
    @Override
    public PlatformMemberSearchPresenter createPresenter() {
        return new PlatformMemberSearchPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff8f8f8));
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "平台已返会员");
        initViews();
        // Called last, after initViews has set the refresh listener and adapter that the first
        // refresh relies on.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        // The label is composed in code: the search icon, then an 8 dp gap converted to pixels,
        // then the text.
        mSearchTv.setText(new SpanUtils().appendImage(R.drawable.search, 2).appendSpace(SizeUtils.dp2px(8.0F)).append("搜索").create());

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new PlatformMemberAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyIv.setImageResource(R.drawable.search_icon);
        TextView emptyTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无数据");
        mAdapter.setEmptyView(emptyView);
        // The empty view is held back until the first result, so "no data" is not shown during the
        // initial load.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disables pull-to-refresh while a page is appended; getMemberListResult
                // re-enables it.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    private void queryData(boolean isRefresh) {
        // The keyword is always empty on this screen; searching happens on the separate screen
        // opened from the search row.
        getPresenter().getMemberList("", isRefresh);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_platform_member;
    }

    @OnClick(R.id.search_rl)
    public void onViewClicked() {
        ActivityNavigator.openPlatformMemberSearch(mContext);
    }

    @Override
    public void getMemberListResult(TslmInviteListBean data, boolean isRefresh) {
        // Refresh is re-enabled and finished before anything else, so a failed or empty result
        // still leaves the screen ready for another pull.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);

        // For example, a load-more that returns a non-null bean with an empty list calls
        // loadMoreEnd, while a null bean calls loadMoreFail. A refresh with no rows clears the
        // list, which now shows the empty view.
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
        checkLoadMore(isRefresh, mAdapter, data.getTotal(), getPresenter().getPageSize());
    }

}
