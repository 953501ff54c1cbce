/*
 * Shows the offline orders for one search keyword as a list with pull-to-refresh and load-more.
 * Refresh and load-more both call loadData, which sends the request to the presenter; the
 * presenter answers through showOfflineOrderList with the page flag and the result bean. That
 * method expands each store order into rows with expandMore and keeps loadedCount in step, so the
 * paging check counts the extra rows. initView creates the adapter and the listeners that every
 * later callback relies on, and it registers the fragment with EventBus; onDestroyView unregisters
 * it. A SearchKeywordEvent replaces the keyword and can restart from the first page, and tapping a
 * row opens the detail screen for that record.
 */
package app.elsator.view.order.orderList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.model.event.SearchKeywordEvent;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.model.javabean.order.OrderListBean;
import app.elsator.model.javabean.order.OrderOffLineBean;
import app.elsator.model.javabean.order.OrderOfflineListBean;
import app.elsator.view.order.OffLineOrderDetailActivity;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.module.http.ApiResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:线下订单页面
 */
public class OrdersOfflineFragment extends LdySBaseMvpFragment implements OrderListContract.OrderListView {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the expanded rows rather than the raw store orders, so adapter positions count
     * expanded rows.
     */
    private OrderOfflineAdapter adapter;

    /**
     * Starts as the newInstance argument and is replaced by each SearchKeywordEvent; every
     * loadData call sends the current value.
     */
    private String keyWord;
    /**
     * 展开订单后比原始订单多出的条目数
     */
    private int loadedCount;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, which builds a new OrderListPresenter on mContext; loadData
        // and showOfflineOrderList cast getPresenter() back to that type.
        return newPresenter();
    }

    @NonNull
    public OrderListPresenter newPresenter() {
        return new OrderListPresenter(mContext);
    }

    /**
     * The keyword goes into the argument bundle under "keyWord", where initView reads it back; a
     * null keyword comes back as null.
     */
    public static OrdersOfflineFragment newInstance(String keyWord) {
        OrdersOfflineFragment fragment = new OrdersOfflineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // registration.
        EventBus.getDefault().register(this);
        keyWord = getArguments().getString("keyWord");
        // The refresh header does not push the list content down, and the content ignores touches
        // while a refresh is running.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the first page arrives through showOfflineOrderList.
        adapter = new OrderOfflineAdapter(null);
        adapter.isFirstOnly(true);
        adapter.openLoadAnimation();
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("暂时还没有订单");
        adapter.setEmptyView(view);
        adapter.isUseEmpty(false);
        mRecyclerView.setAdapter(adapter);
        // Passing mRecyclerView ties this listener to the scroll end of this particular list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reversed by setEnableRefresh(true) in showOfflineOrderList once the page result comes back.
                mRefreshLayout.setEnableRefresh(false);
                loadData(false);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the fragment's own adapter field instead of the callback parameter, so the
                // item comes back typed as OrderOffLineBean.
                OrderOffLineBean bean = OrdersOfflineFragment.this.adapter.getItem(position);
                Intent intent = new Intent(mContext, OffLineOrderDetailActivity.class);
                // A row with any goods opens as TYPE_POS, otherwise as TYPE_MANUAL; for example,
                // getGoodsSize() of 2 gives TYPE_POS and 0 gives TYPE_MANUAL.
                intent.putExtra("key_order_type", bean.getGoodsSize() > 0 ? OffLineOrderDetailActivity.TYPE_POS : OffLineOrderDetailActivity.TYPE_MANUAL);
                intent.putExtra("key_record_id", bean.getRecordId());
                startActivity(intent, false);
            }
        });
    }

    @Override
    protected void autoRefresh() {
        // Starts the header refresh in code, which fires the onRefresh listener and so calls
        // loadData(true).
        mRefreshLayout.autoRefresh();
    }

    /**
     * Sends the current keyWord, so a keyword changed by onEvent also applies to the next page.
     */
    private void loadData(boolean isFirstPage) {
        ((OrderListPresenter) getPresenter()).loadOfflineOrderList(isFirstPage, keyWord);
    }

    @Override
    public void showOfflineOrderList(boolean isFirstPage, OrderOfflineListBean data) {
        // Switches the isUseEmpty(false) set in initView to true once any result arrives, empty or not.
        adapter.isUseEmpty(true);
        // Re-enabled before the early return, so both the empty branch and the filled branch leave
        // pull-to-refresh usable.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (isFirstPage) {
            // A first page resets the extra-row count, so rows added by an earlier search or
            // refresh do not carry over.
            loadedCount = 0;
        }

        // Null data and an empty store list are handled the same way: on a first page the adapter
        // is cleared so the empty view shows, and on a later page load-more is marked as ended.
        if (data == null || CollectionUtils.isEmpty(data.getStoreOrderList())) {
            if (isFirstPage) {
                adapter.setNewData((List<OrderOffLineBean>) null);
            } else {
                adapter.loadMoreEnd();
            }
            return;
        }

        // expandMore can return more rows than there are store orders, which is why the difference
        // is counted next.
        List<OrderOffLineBean> orderList = data.expandMore();

        // Example: a page of 10 store orders that expands to 14 rows adds 4 to loadedCount.
        loadedCount += orderList.size() - data.getStoreOrderList().size();

        if (isFirstPage) {
            adapter.setNewData(orderList);
        } else {
            // addData appends the new rows after those already shown, so earlier expanded rows
            // keep their positions.
            adapter.addData(orderList);
        }

        // Every page is checked against the raw total plus the extra rows so far.
        // With a total of 25 and 3 + 2 extra rows, the value passed is 30.
        checkLoadMore(isFirstPage, adapter, data.getTotal() + loadedCount, ((OrderListPresenter) getPresenter()).getPageSize());
    }

    /**
     * Only showOfflineOrderList changes this screen; this contract callback and the next one have
     * empty bodies here.
     */
    @Override
    public void showGuiderOrder(GuiderOrderBean result) {

    }

    @Override
    public void showOrderList(boolean isFirstPage, OrderListBean data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    /**
     * Delivered on the main thread. When isRefresh is false, the keyword is only stored and takes
     * effect on the next refresh or page load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchKeywordEvent event) {
        keyWord = event.getKeyWord();
        if (event.isRefresh()) {
            loadData(true);
        }
    }

    @Override
    public void showError(ApiResponse response) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView, so a recreated view does not register this fragment
        // a second time.
        EventBus.getDefault().unregister(this);
    }
}
