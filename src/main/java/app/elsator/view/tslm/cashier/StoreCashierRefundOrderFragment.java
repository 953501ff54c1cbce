/*
 * Lists a cashier's refund orders with pull-to-refresh and paging, and opens the refund detail
 * screen for a tapped row. newInstance stores the cashier code id in the arguments. initView reads
 * the id back and sets up the refresh layout and the adapter. Both refresh and load-more go
 * through loadData, which passes year, month and the cashier code to the presenter. The presenter
 * replies through onRefundOrderListSuccess or onRefundOrderListFail; each of these turns
 * pull-to-refresh back on after load-more turned it off, and ends the refresh animation.
 */
package app.elsator.view.tslm.cashier;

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
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.StoreCashierRefundOrderBean;
import app.elsator.model.javabean.tslm.StoreCashierRefundOrderListBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.util.Collection;

/**
 * 门店收银员－退款订单列表
 *
 */
public class StoreCashierRefundOrderFragment extends
        LdySBaseMvpFragment implements StoreCashierRefundOrderListContract.RefundOrderListView {

    private static final String CASHIER_CODE_ARG_KEY = "ARGUMENT_CASHIER_CODE_ID";

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;

    private StoreCashierRefundOrderAdapter mAdapter;

    /**
     * Year, month and cashierCodeId are public and start empty. They are sent unchanged with every
     * request.
     */
    public String month = "";
    public String year = "";

    public String cashierCodeId = "";

    @NonNull @Override
    public MvpPresenter createPresenter() {

        // newPresenter builds the list presenter, which is the type that loadData and the success
        // callback cast getPresenter() to.
        return newPresenter();
    }

    public static StoreCashierRefundOrderFragment newInstance(String cashierCodeId) {
        StoreCashierRefundOrderFragment fragment = new StoreCashierRefundOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putString(CASHIER_CODE_ARG_KEY, cashierCodeId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override protected void initView() {
        // The id comes from the arguments set in newInstance. A fragment created without those
        // arguments gets null from getArguments().
        cashierCodeId = getArguments().getString(CASHIER_CODE_ARG_KEY);
        initViews();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override protected void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        // The content stays in place while the user pulls, and it does not respond to touch while
        // a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new StoreCashierRefundOrderAdapter(mContext);

        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("暂无退款记录~");
        mAdapter.setEmptyView(view);

        // The empty view stays hidden until the first successful response turns it on, so
        // "暂无退款记录~" does not appear before any data has loaded.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page loads so a refresh and a load-more
                // cannot run at once. Both result callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false); // 先禁用掉下拉刷新
                loadData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds the rows from every
                // page loaded so far.
                StoreCashierRefundOrderBean bean = mAdapter.getData().get(position);
                ActivityNavigator.openStoreCashierRefundInfo(mContext, bean.getRefundId());
            }
        });
    }

    public void loadData(boolean refresh) {
        ((StoreCashierRefundOrderListPresenter) getPresenter())
                .loadRefundOrderList(refresh, year, month, cashierCodeId);
    }

    @Override public void onRefundOrderListSuccess(boolean refresh, StoreCashierRefundOrderListBean bean) {
        if (bean == null) {
            return;
        }
        mRefreshLayout.setEnableRefresh(true); // 加载完成后,再重新启用下拉刷新
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);

        // Refreshes go to setNewData. The cast sends later pages to the Collection
        // addData.
        if (refresh) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData((Collection<? extends StoreCashierRefundOrderBean>) bean.getList());
        }
        // The response's total and the presenter's page size go to checkLoadMore, together with
        // the adapter that now holds the new rows.
        checkLoadMore(refresh, mAdapter, bean.getTotal(),
                ((StoreCashierRefundOrderListPresenter) getPresenter()).getPageSize());
    }

    @Override public void onRefundOrderListFail(String message) {
        mRefreshLayout.setEnableRefresh(true); // 加载完成后,再重新启用下拉刷新
        mRefreshLayout.finishRefresh();
        // loadMoreFail runs only while a page load is in progress. A failed refresh just ends the
        // animation and keeps the rows already shown.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @NonNull
    public StoreCashierRefundOrderListPresenter newPresenter() {

        return new StoreCashierRefundOrderListPresenter(mContext);
    }
}
