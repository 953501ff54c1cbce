/*
 * Base fragment for a paged RecyclerView list with pull-to-refresh and load-more. Subclasses call
 * setupAdapter in initView, implement loadData by reading getPageIndex and getPageSize, and pass
 * each page back through onDataLoaded. The shared pageIndex drives everything: refresh resets it
 * to 1, a load-more request increments it, and onDataLoaded replaces the list on page 1 or appends
 * to it otherwise, then decides whether more pages remain.
 */
package app.elsator.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.elsator.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.refresh.RefreshLayout;

import java.util.Collection;
import java.util.List;

/**
 * 带刷新和加载更多的列表的Fragment基类
 * 使用说明：
 * 1、需要在其子类的initView里调用setupAdapter()初始化RecyclerView
 * 2、需要在其子类的initData里调用loadData()，请求列表数据
 * 3、请求数据成功后，在子类结合回调对应的BaseQuickAdapter的实现方法。
 * 4、如果分页请求数据成功，调用onDataLoaded()
 */
public abstract class BasePullToRefreshAndLoadMoreFragment<T> extends ToolbarFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private com.chad.library.adapter.base.BaseQuickAdapter adapter;
    /**
     * Pages count from 1; only page 1 replaces the adapter data and ends the refresh animation.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * 在子类中使用
     */
    public void setupAdapter(BaseQuickAdapter baseAdapter) {
        // The fragment's layout must contain R.id.recycler_view and R.id.refresh_layout.
        // setupAdapter must run before onDataLoaded, because onDataLoaded uses the adapter, the
        // recycler view and the refresh layout set here.
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        //布局管理
        RecyclerView.LayoutManager linearLayoutManager = getLayoutManager();
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity());
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        //分割线
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        baseAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //adapter
        recyclerView.setAdapter(baseAdapter);
        recyclerView.setHasFixedSize(true);
        baseAdapter.setOnLoadMoreListener(this, recyclerView);
        adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        // The id from getHeaderLayoutId is used as the empty-state view; 0 means no empty view.
        if (getHeaderLayoutId() != 0) {
            adapter.setEmptyView(getHeaderLayoutId());
        }
        // The empty view stays hidden until the first result arrives, so an empty list does not
        // flash the empty state before loading; onDataLoaded turns it back on.
        adapter.isUseEmpty(false);

        //刷新
        refreshLayout.setmRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 1, so the next onDataLoaded replaces
                // the list.
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    /**
     * 列表数据加载
     */
    public abstract void loadData();

    /**
     * 数据加载成功，更新列表
     */
    public void onDataLoaded(List<T> listData, int totalCount) {
        adapter.isUseEmpty(true);
        if (pageIndex == 1) {
            adapter.setNewData(listData);
            // On the first page, the total count is not consulted; load-more is switched off when
            // the returned rows do not fill the screen.
            adapter.disableLoadMoreIfNotFullPage(recyclerView);
            refreshLayout.finishRefresh(true);
        } else {
            if (CollectionUtils.isNotEmpty(listData)) {
                adapter.addData((Collection) listData);
            }
            // More pages remain while the rows requested so far are fewer than the total. For
            // example, with a page size of 20 and a total of 45, page 2 gives 40 < 45, so loading
            // continues; page 3 gives 60 >= 45, so load-more ends.
            if (pageIndex * pageSize < totalCount) {
                //还有下一页
                adapter.loadMoreComplete();
            } else {
                //没有下一页了
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before loadData, so the subclass requests the next page
        // through getPageIndex.
        pageIndex++;
        loadData();
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 属性get方法
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * 分割线，默认无分割线
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * 布局管理，默认竖向LinearLayout，可重写修改
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * 头部布局的布局id
     */
    public int getHeaderLayoutId() {
        return 0;
    }
}
