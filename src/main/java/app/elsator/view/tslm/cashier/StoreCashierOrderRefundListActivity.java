/*
 * Shows the refunds of one cashier order, named by the CASHIER_ORDER_ID intent extra, as a paged
 * list under a header with the payer's avatar, nickname and refund total. A pull calls
 * queryData(true), and scrolling to the end calls queryData(false). Results return through
 * getStoreCashierOrderRefundListSuccess or getStoreCashierOrderRefundListFail. The success path
 * stores the latest bean, fills or extends the adapter and adds the header only once, so the
 * header keeps the values of the response that created it.
 */
package app.elsator.view.tslm.cashier;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.StoreCashierOrderRefundListBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.Collection;

public class StoreCashierOrderRefundListActivity extends LdySBaseMvpActivity<RefundListContract.RefundListView, StoreCashierOrderRefundListPresenter>
        implements RefundListContract.RefundListView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private RefundListAdapter mAdapter;
    /**
     * Stays null when there is no intent or it lacks the extra, and it is passed on unchanged in
     * that case.
     */
    private String mOrderId;
    /**
     * Latest successful response; setHeadView reads it instead of taking a parameter.
     */
    private StoreCashierOrderRefundListBean mBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "退款详情");

        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("CASHIER_ORDER_ID");
        }
        mRefreshLayout.autoRefresh();
        initRecycleView();
    }

    private void queryData(boolean isRefresh) {

        // The same order id is sent for both the first page and later pages; the presenter tracks
        // paging.
        getPresenter().loadRefundOrderList(isRefresh, mOrderId);
    }

    @NonNull
    @Override
    public StoreCashierOrderRefundListPresenter createPresenter() {
        return new StoreCashierOrderRefundListPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);

    }

    private void initRecycleView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                queryData(true);

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RefundListAdapter(mContext);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无退款详情~");
        mAdapter.setEmptyView(emptyView);
        // The placeholder stays hidden until the first successful response turns it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while the next page loads; both result callbacks
                // turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

    }

    private void setHeadView() {
        // Without a stored response there is no data for the header, so nothing is added.
        if (mBean == null) return;
        View headView = getLayoutInflater().inflate(R.layout.tslm_cashier_detail_head_layout, null);
        ImageView imgHead  = headView.findViewById(R.id.iv_avatar);
        TextView tvName  = headView.findViewById(R.id.tv_nick);
        TextView tvAmount  = headView.findViewById(R.id.tv_money);

        ImageLoader2.getInstance().loadImage(mBean.getAvatarUrl(),R.drawable.ic_default,imgHead);

        if (CommonUtils.isNotEmpty(mBean.getNick())){
            tvName.setText(mBean.getNick());
        } else {
            // Falls back to this label whenever isNotEmpty rejects the nickname.
            tvName.setText("游客");
        }

        // The total is concatenated as returned, with no number formatting.
        tvAmount.setText("退款总额:¥"+mBean.getAllBackMoney());
        mAdapter.addHeaderView(headView);
    }

    @Override
    public void getStoreCashierOrderRefundListSuccess(boolean isRefresh, StoreCashierOrderRefundListBean bean) {
        // A null response leaves the list, the header and the refresh state untouched.
        if (bean == null) return;
        // Stored first so that setHeadView below reads this response.
        mBean = bean;
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (isRefresh) {
            mAdapter.setNewData(bean.getList());
        } else {
            // The Collection cast selects addData, which appends, for load-more pages.
            mAdapter.addData((Collection) bean.getList());
        }
        // setHeadView runs only while getHeaderLayoutCount() returns 0, and it uses the bean stored just above.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            setHeadView();
        }

        // The inherited checkLoadMore gets the server total and the presenter's page size to
        // decide whether more pages can be requested.
        checkLoadMore(isRefresh, mAdapter, bean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void getStoreCashierOrderRefundListFail(String error) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // The isLoading guard limits the failure state to a running load-more, so a failed refresh
        // does not mark the footer as failed.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }
}
