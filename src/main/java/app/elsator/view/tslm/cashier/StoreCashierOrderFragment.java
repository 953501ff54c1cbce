/*
 * Shows a paged list of cashier receipts in a pull-to-refresh RecyclerView and sends each load
 * through OrderListPresenter. A pull or the initial autoRefresh calls loadData(true), and reaching
 * the list end calls loadData(false); both pass the current year, month and cashierCodeId. The
 * outcome arrives in onOrderListSuccess or onOrderListFail. Success replaces or appends adapter
 * data, and failure releases the refresh lock. Tapping an item opens its detail screen, and
 * tapping its tv_back child leads either to the refund screen or to a toast.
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
import app.elsator.model.javabean.tslm.StoreCashierOrderBean;
import app.elsator.model.javabean.tslm.StoreCashierOrderListBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.Collection;

/**
 * Receipt list for one cashier code. The hosting activity writes year, month and
 * cashierCodeId directly and then calls loadData(true), so these public fields are the filter
 * state for every request.
 */
public class StoreCashierOrderFragment extends LdySBaseMvpFragment<OrderListContract.OrderListView, OrderListPresenter>
        implements OrderListContract.OrderListView {

    /**
     * Bundle key under which newInstance stores the cashier code id and from which initView reads
     * it back.
     */
    private static final String ARGUMENT_KEY_CASHIER_CODE_ID = "ARGUMENT_CASHIER_CODE_ID";

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private CashierOrderAdapter adapter;

    public String month = "";
    public String year = "";
    /**
     * initView overwrites this from the arguments, so any value assigned before initView runs is
     * replaced.
     */
    public String cashierCodeId = "";

    /**
     * The id goes into the fragment arguments rather than straight into the field; initView copies
     * it into cashierCodeId.
     */
    public static StoreCashierOrderFragment newInstance(String cashierCodeId) {

        StoreCashierOrderFragment fragment = new StoreCashierOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_KEY_CASHIER_CODE_ID, cashierCodeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void initView() {
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws.
        cashierCodeId = getArguments().getString(ARGUMENT_KEY_CASHIER_CODE_ID);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // autoRefresh fires the OnRefreshListener installed in initRecyclerView, so the first page
        // goes through loadData(true) like a manual pull.
        mRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs, so items cannot be tapped while the
        // data is being replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData(true);

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CashierOrderAdapter(mContext);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无收款记录~");
        adapter.setEmptyView(emptyView);
        // Keeps the placeholder hidden until onOrderListSuccess enables it, so it does not show
        // before the first response arrives.
        adapter.isUseEmpty(false);
        adapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mRecyclerView.setAdapter(adapter);
        // The same setEnableRefresh(...) call runs with false before each load-more request and with true after
        // every success or failure.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabling pull-to-refresh here stops a first-page request from starting while
                // the next page is still loading.
                mRefreshLayout.setEnableRefresh(false);
                loadData(false);
            }
        }, mRecyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes getData(), the list that the setNewData/addData calls in onOrderListSuccess
                // fill.
                StoreCashierOrderBean bean = adapter.getData().get(position);
                // Only the tv_back child is handled; clicks on any other child id do nothing.
                switch (view.getId()) {

                    case R.id.tv_back:
                        // "1": the order may still be refunded here; status "3": already fully refunded
                        if (CashierOrderAdapter.CAN_REFUND_FLAG.equals(bean.getIsCanRefund())) {
                            if (CashierOrderAdapter.STATUS_FULL_REFUND.equals(bean.getStatus())) {
                                showToast("已全部退款完成，不可再操作退款");
                            } else {
                                ActivityNavigator.openSubmitStoreCashierRefund(mContext, bean);
                            }

                        } else {
                            // Whenever the refund flag is not "1", this toast is shown whatever
                            // the order status is.
                            ToastUtil.show(mContext, "只可操作当天订单退款，非当天订单联系品牌商在后台退款");
                        }
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                StoreCashierOrderBean bean = adapter.getData().get(position);
                // Only the order id is passed on, so the detail screen works from that id alone.
                ActivityNavigator.openStoreCashierOrderDetail(mContext, bean.getOrderId());
            }
        });
    }

    public void loadData(boolean isRefresh) {
        // The filters are passed as they stand, so before the activity sets them, year and month
        // are still empty strings.
        getPresenter().loadOrderList(isRefresh, year, month, cashierCodeId);
    }

    @Override
    public void onOrderListSuccess(boolean isRefresh, StoreCashierOrderListBean orderListBean) {
        // A null response returns before anything below runs, so the refresh indicator and the
        // refresh lock stay as they were.
        if (orderListBean == null) return;

        // Re-enables the pull gesture that onLoadMoreRequested turned off.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // From now on an empty list shows the placeholder built in initRecyclerView.
        adapter.isUseEmpty(true);
        // A refresh passes the list to setNewData. A load-more casts it to Collection for addData so
        // it is appended.
        if (isRefresh) {
            adapter.setNewData(orderListBean.getList());
        } else {
            adapter.addData((Collection) orderListBean.getList());
        }

        // The inherited checkLoadMore gets the server total and the presenter's page size to
        // decide whether more pages can be requested.
        checkLoadMore(isRefresh, adapter, orderListBean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void onOrderListFail(String message) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // loadMoreFail is called without checking for a running load-more, so a failed refresh
        // also reaches the load-more footer.
        adapter.loadMoreFail();
    }

    @NonNull
    @Override
    public OrderListPresenter createPresenter() {
        // Delegates to newPresenter, which builds the presenter with the fragment's mContext.
        return newPresenter();
    }


    @NonNull
    public OrderListPresenter newPresenter() {
        return new OrderListPresenter(mContext);
    }
}
