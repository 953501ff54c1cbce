/*
 * Shows one tab of online orders as a list with pull-to-refresh and load-more; the tab is chosen
 * by dataType and filtered by keyWord. Refresh and load-more call loadData, and the presenter
 * answers through showOrderList, which fills or appends the adapter and passes the total to
 * checkLoadMore. EventBus events patch the rows already loaded by matching on the order tid. A
 * sent order is removed or the list is reloaded, a new payment is written into the row remembered
 * in clickedPosition, and delivery fields are overwritten in place. Row taps and button taps open
 * a detail screen chosen by dataType, or start the send step through the presenter.
 */
package app.elsator.view.order.orderList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.delivery.OrderDeliveryHelper;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.event.DadaOrderEvent;
import app.elsator.model.event.DeliveryTypeEvent;
import app.elsator.model.event.GoodsSentEvent;
import app.elsator.model.event.OrderPaymentEvent;
import app.elsator.model.event.SearchKeywordEvent;
import app.elsator.model.javabean.GuiderOrderBean;
import app.elsator.model.javabean.order.OrderListBean;
import app.elsator.model.javabean.order.OrderOfflineListBean;
import app.elsator.view.customView.DialogHelper;

import butterknife.Bind;

import com.blankj.utilcode.util.StringUtils;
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

public class OrdersOnlineChildFragment extends LdySBaseMvpFragment implements OrderListContract.OrderListView {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rows are GuiderOrderBean objects; the event handlers edit them inside the list returned by
     * getData(), then redraw or remove.
     */
    private OrderListAdapter adapter;

    /**
     * Fixed for each instance from the arguments; it sets the adapter's order type, picks the
     * screen a tap opens, and decides how GoodsSentEvent is handled.
     */
    private int dataType;
    private String keyWord;
    /**
     * 点击的item的position
     */
    private int clickedPosition;

    /**
     * Both values travel in the argument bundle and are read back in initView.
     */
    public static OrdersOnlineChildFragment newInstance(int dataType, String keyWord) {
        OrdersOnlineChildFragment fragment = new OrdersOnlineChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public OrderListPresenter newPresenter() {
        return new OrderListPresenter(mContext);
    }

    @Override
    protected void initView() {
        // Read before initList runs, because initList passes dataType to the adapter.
        dataType = getArguments().getInt("dataType");
        keyWord = getArguments().getString("keyWord");
        initList();
        // Registered after the adapter exists, because every onEvent handler reads adapter data.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * 发货成功，删除列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSentEvent event) {
        // For dataType 3 the sent order leaves the list: the first row whose tid equals the
        // event's order id is removed. An empty id, an empty list or no match leaves the list
        // untouched.
        if (dataType == 3) {
            if (StringUtils.isEmpty(event.getOrderId())) {
                return;
            }

            List<GuiderOrderBean> orderList = adapter.getData();
            if (CollectionUtils.isEmpty(orderList)) {
                return;
            }
            int delPosition = -1;
            for (int i = 0; i < orderList.size(); i++) {
                if (event.getOrderId().equals(orderList.get(i).getTid())) {
                    delPosition = i;
                    break;
                }
            }

            if (delPosition < 0) {
                return;
            }
            adapter.remove(delPosition);
        }
        // Types 5 and 0 reload from the first page instead of editing rows. Every other type,
        // including 3 after its removal, does neither.
        if (dataType == 5 || dataType == 0) {
            loadData(true);
        }
    }

    /**
     * 更新订单实付金额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPaymentEvent event) {
        // A null event or an empty payment is ignored, so a blank amount never overwrites a row.
        if (event == null || StringUtils.isEmpty(event.getPayment())) {
            return;
        }
        // Updates the row remembered in clickedPosition, only while it still holds the event's order.
        if (clickedPosition >= adapter.getData().size() || !TextUtils.equals(event.getTid(), adapter.getData().get(clickedPosition).getTid())) {
            return;
        }
        // Example: with clickedPosition 2, a list of 5 rows and a matching tid, row 2 gets the new
        // payment; if a reload has left only 2 rows, the size check returns first.
        GuiderOrderBean bean = adapter.getData().get(clickedPosition);
        bean.setPayment(event.getPayment());
        // The bean was edited in place rather than replaced, so the whole list is redrawn to show
        // the new amount.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeliveryTypeEvent event) {
        // Sets TslmDeliveryType to "2" on the first row whose tid equals the event's order id,
        // then stops. An empty id, an empty list or no match changes nothing.
        if (StringUtils.isEmpty(event.getOrderId())) {
            return;
        }

        List<GuiderOrderBean> orderList = adapter.getData();
        if (CollectionUtils.isEmpty(orderList)) {
            return;
        }
        for (int i = 0; i < orderList.size(); i++) {
            if (event.getOrderId().equals(orderList.get(i).getTid())) {
                orderList.get(i).setTslmDeliveryType("2");
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 达达发货回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DadaOrderEvent event) {
        // Copies the event's order id and two status fields onto the first row with the same tid.
        // An empty tid or an empty list returns early, and no match leaves every row unchanged.
        if (StringUtils.isEmpty(event.getTid())) {
            return;
        }

        List<GuiderOrderBean> orderList = adapter.getData();
        if (CollectionUtils.isEmpty(orderList)) {
            return;
        }
        int len = orderList.size();
        for (int i = 0; i < len; i++) {
            GuiderOrderBean bean = orderList.get(i);
            if (event.getTid().equals(bean.getTid())) {
                bean.setDadaOrderId(event.getDadaOrderId());
                bean.setDadaOrderStatus(event.getDadaOrderStatus());
                bean.setDadaDeliveryStatus(event.getDadaDeliveryStatus());
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchKeywordEvent event) {
        // When isRefresh is false, the keyword is only stored; it is sent with the next loadData
        // call, whether that is a refresh or the next page.
        keyWord = event.getKeyWord();
        if (event.isRefresh()) {
            loadData(true);
        }
    }

    private void initList() {
        // The header does not move the content, and the list ignores touches while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created with no data and given dataType through setOrderType before the first page is
        // bound.
        adapter = new OrderListAdapter(null);
        adapter.isFirstOnly(true);
        adapter.setOrderType(dataType);
        adapter.openLoadAnimation();
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("暂时还没有订单");
        adapter.setEmptyView(view);
        adapter.isUseEmpty(false);
        mRecyclerView.setAdapter(adapter);
        // Refresh is turned off while a page loads, so a pull cannot start a first-page load while
        // the page request is pending.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reversed by setEnableRefresh(true) in showOrderList once the page result comes back.
                mRefreshLayout.setEnableRefresh(false);
                loadData(false);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuiderOrderBean bean = OrdersOnlineChildFragment.this.adapter.getItem(position);
                // Rows with getIsTslmCateringOrder() equal to 1 open their own detail screen by
                // tid whatever the dataType, and do not update clickedPosition.
                if (1 == bean.getIsTslmCateringOrder()) {
                    ActivityNavigator.openCateringOrderDetail(mContext, bean.getTid());
                    return;
                }
                // Types 8 and 9 open refund screens with the whole bean; every other type records
                // the position for a later OrderPaymentEvent and opens the order detail.
                if (dataType == 8) {
                    ActivityNavigator.openRefundGoodsDetail(mContext, bean);
                } else if (dataType == 9) {
                    ActivityNavigator.openRefundOrderDetail(mContext, bean);
                } else {
                    clickedPosition = position;
                    ActivityNavigator.openOrderDetail(mContext, bean);
                }
            }
        });
        // Handles two row buttons: send hands the bean to the presenter's syncGuiderOrder, and
        // price change records the position and opens the update screen by tid. Any other child id
        // does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuiderOrderBean bean = OrdersOnlineChildFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.send_goods_tv:
                        //发货
                        ((OrderListPresenter) getPresenter()).syncGuiderOrder(bean);
                        break;
                    case R.id.change_price_tv:
                        //改价
                        clickedPosition = position;
                        ActivityNavigator.openOrderDataUpdate(mContext, bean.getTid());
                        break;
                }
            }
        });
    }

    /**
     * Sends dataType, the current keyWord and the page flag, so a keyword changed by
     * SearchKeywordEvent also applies to the next page.
     */
    private void loadData(boolean isFirstPage) {
        ((OrderListPresenter) getPresenter()).loadOrderList(dataType, keyWord, isFirstPage);
    }

    @Override
    public void showOrderList(boolean isFirstPage, OrderListBean data) {
        // Shows the empty view from now on and re-enables refresh before the data check, so both
        // branches leave the list usable.
        adapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Null data and an empty list are handled the same way: on a first page the adapter is
        // cleared to show the empty view, and on a later page load-more is ended.
        if (data == null || CollectionUtils.isEmpty(data.getOrderList())) {
            if (isFirstPage) {
                adapter.setNewData((List<GuiderOrderBean>) null);
            } else {
                adapter.loadMoreEnd();
            }
            return;
        }

        if (isFirstPage) {
            adapter.setNewData(data.getOrderList());
        } else {
            adapter.addData(data.getOrderList());
        }

        // Here each row is one order, so the raw total is passed together with the presenter's
        // page size, with no extra-row adjustment.
        checkLoadMore(isFirstPage, adapter, data.getTotal(), ((OrderListPresenter) getPresenter()).getPageSize());
    }

    @Override
    public void showGuiderOrder(GuiderOrderBean result) {
        OrderDeliveryHelper.checkTslmDelivery(getActivity(), result);
    }

    @Override
    public void showError(ApiResponse response) {
        // Only response code "001" is handled; the equals call on the constant also tolerates a
        // null code, and every other code is ignored here.
        if ("001".equals(response.getCode())) {
            showBalanceDialog(response.getMessage());
        }
    }

    /**
     * desc：余额不足提示
     */
    private void showBalanceDialog(String errMsg) {
        final DialogHelper dialog = new DialogHelper(getActivity(), 1);
        // An empty server message falls back to a text chosen by login role: role 2 gets the plain
        // notice, and any other role gets the text that also points to recharging.
        if (StringUtils.isEmpty(errMsg)) {
            if (SellerConfig.getLoginRole() == 2) {
                errMsg = "当前账户余额不足，无法发货";
            } else {
                errMsg = "当前账户余额不足，无法发货，请前往充值";
            }
        }
        dialog.setTitle(errMsg);
        // Role 2 gets an acknowledge button and other roles get the recharge label; onOkClick
        // opens recharge only for role 1, and every role then dismisses the dialog.
        dialog.setOkText(SellerConfig.getLoginRole() == 2 ? "我知道了" : "前往充值");
        dialog.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
            @Override
            public void onOkClick(View v) {
                if (SellerConfig.getLoginRole() == 1) {
                    //前往充值
                    ActivityNavigator.openAccountRecharge(getActivity());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView, so a recreated view does not register this fragment
        // a second time.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOfflineOrderList(boolean isFirstPage, OrderOfflineListBean data) {

    }
}
