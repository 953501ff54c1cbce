/*
 * Shows a paged list of orders waiting to be printed and lets the user select some or all of them
 * and cancel their pending print, filter by order type, or open printer setup. onResume,
 * pull-to-refresh and the filter popup call queryData, which asks the presenter for a page; the
 * presenter replies through the Success or Fail callbacks. Selection lives in each item's checked
 * flag and is mirrored in mIsFullChecked, the select-all checkbox and the JSON string
 * mJsonOrderIds. A successful cancel reloads the first page, which clears the selection.
 * onCreateMvp must build the adapter and popup before any click, because the handlers use both.
 */
package app.elsator.view.tslm.catering;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.order.OrderPrinterBean;
import app.elsator.model.javabean.order.OrderPrinterListBean;
import app.elsator.view.customView.CustomPopWindow;
import app.elsator.view.customView.DrawableCenterTextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreAllPrintOrderListActivity extends LdySBaseMvpActivity<PrintOrderContract.View2, StoreOrderPrintPresenter> implements PrintOrderContract.View2 {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.tv_order_type)
    DrawableCenterTextView mTvOrderType;//筛选条件
    @Bind(R.id.btn_cancel_print)
    Button mBtnCancelPrint;
    @Bind(R.id.select_all_cb)
    CheckBox mSelectAllCb;
    @Bind(R.id.tv_all_num)
    TextView mTvAllNum;

    /**
     * The most recent page response; its total feeds the count label and the select-all check. It
     * stays null until the first successful load.
     */
    private OrderPrinterListBean mPrinterListBean;
    /**
     * The JSON body for a batch cancel, built from the checked items. An empty string means there
     * is nothing to send.
     */
    private String mJsonOrderIds;
    private PrintOrderAdapter mAdapter;
    private PopItemAdapter mPopOrderTypeAdapter;
    private CustomPopWindow mOrderTypePopWindow;
    /**
     * The index of the chosen filter entry, as text; it stays empty until the user picks one.
     */
    private String mSelectedOrderType = "";
    private boolean mIsFullChecked = false;

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "待打印订单");
        mToolbarRightTv.setText("设置打印");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        setRecyclerView();
        initOrderTypePop();//订单类型筛选弹窗
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so coming back from a detail or printer screen
        // refreshes the list and resets the selection.
        queryData(true);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    @NonNull
    public StoreOrderPrintPresenter createPresenter() {
        return new StoreOrderPrintPresenter(mContext);
    }

    private void queryData(boolean isRefresh) {
        getPresenter().getStoreAllPrintOrderList(isRefresh, true, mSelectedOrderType);
    }

    private void setRecyclerView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Disabling content during a refresh keeps items from being ticked while the list is being
        // replaced.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PrintOrderAdapter(null);
        mAdapter.openLoadAnimation();

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无待打印订单");

        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a response arrives, so no empty message flashes before
        // the first load; the success callback turns it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a page loads so the two requests can't
                // overlap; both callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderPrinterBean orderPrinterBean = mAdapter.getItem(position);
                // The item's catering flag decides which order-detail screen opens for the same
                // tid.
                if (PrintOrderAdapter.TSLM_CATERING_FLAG.equals(orderPrinterBean.getIsTslmCateringOrder())) {
                    ActivityNavigator.openCateringOrderDetail(mContext, orderPrinterBean.getTid());
                } else {
                    ActivityNavigator.openOrderDetailById(mContext, orderPrinterBean.getTid());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderPrinterBean orderPrinterBean = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.check_iv:
                        // Flips the model flag and updates only the tapped icon, without notifying
                        // the adapter.
                        orderPrinterBean.setChecked(!orderPrinterBean.isChecked());
                        ((ImageView) view).setImageResource(orderPrinterBean.isChecked() ? R.drawable.img_selected_blue : R.drawable.img_not_selected);
                        // Compares the checked loaded items with the server total. For example,
                        // with a total of 25 and 10 loaded items all checked, 10 is not 25, so
                        // select-all stays unchecked.
                        mIsFullChecked = getSelectReturnNum() == mPrinterListBean.getTotal();
                        mSelectAllCb.setChecked(mIsFullChecked);
                        notifyJsonOrderIds();
                        break;
                    case R.id.tv_cancel_print:
                        // A single-item cancel builds its own payload and leaves mJsonOrderIds and
                        // the selection untouched.
                        String cancelJsonOrderIds = getJsonOrderIdsByItem(orderPrinterBean);
                        if (CommonUtils.isNotEmpty(cancelJsonOrderIds)) {
                            getPresenter().submitNewStoreNoPrint(cancelJsonOrderIds);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Counts the non-null checked items among the loaded data, returning 0 for an empty list.
     */
    private int getSelectReturnNum() {
        int selectedNum = 0;
        if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) != null && mAdapter.getData().get(i).isChecked()) {
                    selectedNum++;
                }
            }
        }
        return selectedNum;
    }


    @OnClick({R.id.select_all_cb,
            R.id.toolbar_right_tv,
            R.id.btn_cancel_print,
            R.id.tv_order_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_cb:
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    break;
                }
                // The checkbox has already toggled itself when the click arrives, so isChecked
                // gives the new state to apply.
                mIsFullChecked = mSelectAllCb.isChecked();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setChecked(mIsFullChecked);
                }
                if (!mIsFullChecked) {
                    // Nothing is checked now, so the string is cleared directly instead of being
                    // rebuilt.
                    mJsonOrderIds = "";
                    mBtnCancelPrint.setBackgroundResource(R.drawable.bg_radius5_solid_dddddd);
                } else {
                    notifyJsonOrderIds();
                }
                // A full redraw is needed because every row's check icon may have changed.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.toolbar_right_tv:
                ActivityNavigator.openBluetoothPrinterSearch(mContext);
                break;
            case R.id.btn_cancel_print:
                // An empty string means nothing was selected, so no request is sent.
                if (CommonUtils.isNotEmpty(mJsonOrderIds)) {
                    getPresenter().submitNewStoreNoPrint(mJsonOrderIds);
                }
                break;
            case R.id.tv_order_type:
                // The same label both opens and closes the filter popup.
                if (mOrderTypePopWindow.isShowing()) {
                    mOrderTypePopWindow.onDismiss();
                } else {
                    mOrderTypePopWindow.showAsDropDown(mTvOrderType);
                }
                break;
        }
    }

    /**
     * Rebuilds the payload from scratch as {"orderList":[{"orderId":tid,"batchNo":batchNo},...]}
     * from the checked items in list order. When items are loaded but none is checked, the result
     * is {"orderList":[]} rather than an empty string.
     */
    private void notifyJsonOrderIds() {
        mJsonOrderIds = "";
        boolean isChecked = false;
        if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
            List<OrderPrinterBean> printOrderList = mAdapter.getData();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < printOrderList.size(); i++) {
                    if (printOrderList.get(i) != null && printOrderList.get(i).isChecked()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("orderId", printOrderList.get(i).getTid());
                        jsonObject.put("batchNo", printOrderList.get(i).getBatchNo());
                        jsonArray.put(jsonObject);
                        isChecked = true;
                    }
                }
                JSONObject resultObj = new JSONObject();
                resultObj.put("orderList", jsonArray);
                mJsonOrderIds = resultObj.toString().trim();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The button background follows whether at least one item is checked.
        if (isChecked) {
            mBtnCancelPrint.setBackgroundResource(R.drawable.bg_solid_23b4f3_corners_3);
        } else {
            mBtnCancelPrint.setBackgroundResource(R.drawable.bg_radius5_solid_dddddd);
        }
        Log.e("mJsonOrderIds", mJsonOrderIds);
    }

    /**
     * Returns an empty string when no page has loaded or the last page had no orders; otherwise it
     * returns a one-entry orderList for the given item.
     */
    private String getJsonOrderIdsByItem(OrderPrinterBean orderPrinterBean) {
        if (mPrinterListBean != null && CollectionUtils.isNotEmpty(mPrinterListBean.getOrderList())) {
            mPrinterListBean.getOrderList();
            try {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderId", orderPrinterBean.getTid());
                jsonObject.put("batchNo", orderPrinterBean.getBatchNo());
                jsonArray.put(jsonObject);
                JSONObject resultObj = new JSONObject();
                resultObj.put("orderList", jsonArray);
                return resultObj.toString().trim();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    //订单类型筛选弹窗
    private void initOrderTypePop() {
        // The list positions 0, 1 and 2 become the filter values "0", "1" and "2".
        List<String> mList = Arrays.asList("全部", "零售订单", "餐饮订单");
        View view = LayoutInflater.from(this).inflate(R.layout.pop_my_commission_type_filter, null);
        // The popup fills the screen, so a tap on its root outside the list closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderTypePopWindow.onDismiss();
            }
        });
        RecyclerView rvList = view.findViewById(R.id.item_commission_type_rv);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mPopOrderTypeAdapter = new PopItemAdapter(R.layout.item_pop_store_catering_table_list);
        mPopOrderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, picking the third entry sets the filter to "2".
                mSelectedOrderType = position + "";
                mTvOrderType.setText(mPopOrderTypeAdapter.getData().get(position));
                mPopOrderTypeAdapter.setSelectedPosition(position);
                mOrderTypePopWindow.dismiss();
                // autoRefresh fires the refresh listener, which reloads the first page with the
                // new filter.
                onRefresh();
            }
        });
        rvList.setAdapter(mPopOrderTypeAdapter);
        mPopOrderTypeAdapter.setNewData(mList);

        mOrderTypePopWindow = new CustomPopWindow.Builder(this)
                .setView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .create();
    }

    private void onRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getStoreAllPrintOrderListSuccess(boolean isRefresh, OrderPrinterListBean orderPrinterListBean) {
        // Now that a response has arrived, the empty view may show.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A null response stops the spinner but leaves the list and selection as they were.
        if (orderPrinterListBean == null) {
            return;
        }
        // A refresh replaces every item, so all selection state is reset to match.
        if (isRefresh) {
            mJsonOrderIds = "";
            mIsFullChecked = false;
            mSelectAllCb.setChecked(false);
            mBtnCancelPrint.setBackgroundResource(R.drawable.bg_radius5_solid_dddddd);
        }
        mPrinterListBean = orderPrinterListBean;
        CommonUtils.setText(mTvAllNum, mPrinterListBean.getTotal() + "");
        if (orderPrinterListBean != null && !CollectionUtils.isEmpty(orderPrinterListBean.getOrderList())) {
            if (isRefresh) {
                mAdapter.setNewData(orderPrinterListBean.getOrderList());
            } else {
                mAdapter.addData((Collection) orderPrinterListBean.getOrderList());
            }
            // Passes the server total and page size to the base class helper that ends or
            // continues paging.
            checkLoadMore(isRefresh, mAdapter, orderPrinterListBean.getTotal(), getPresenter().getPageSize());
        } else if (isRefresh) {
            // A refresh with no orders clears the list, which shows the empty view.
            mAdapter.setNewData((List<OrderPrinterBean>) null);
        } else {
            // A load-more page with no orders ends paging.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getStoreAllPrintOrderListFail(String message) {
        showToast(message);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableRefresh(true);
        // Marks the load-more as failed only when one is in progress, since a failed
        // pull-to-refresh has no load-more to mark.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void submitNewStoreNoPrintSuccess(String successMsg) {
        showToast("取消成功");
        mJsonOrderIds = "";
        // Reloads the first page, which also resets the select-all state and the button.
        queryData(true);
    }

    @Override
    public void submitNewStoreNoPrintFail(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_all_print_order_list;
    }

}
