/*
 * Shows one customer's online orders in a pinned-header pull-to-refresh list, with a summary line
 * giving the record count and the total amount spent. initView reads the customer id from the host
 * activity's intent and installs an OrderSectionAdapter. onDataPrepare then posts a paged request
 * built by getJsonObj. Its callback fills the summary, parses the orderList array and passes the
 * same list and isDrawDown flag to the section adapter and to the base class, so the grouping and
 * the page stay in step.
 */
package app.elsator.view.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.model.javabean.GuiderOrderBean;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.pulltorefresh.PullToRefreshPinnedHeaderListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnLineExpenditureFragment extends BaseAbsFragment<PullToRefreshPinnedHeaderListView> {
    /**
     * Summary line; it is shown only when the server reports a non-zero total and hidden
     * otherwise.
     */
    private TextView totalTv;
    /**
     * Customer whose orders are requested; it is set in initView and read by every onDataPrepare
     * call.
     */
    private int customerId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_cust_expenditure, true, true);
    }

    @Override
    public void initView() {
        super.initView();
        ImageView imageNodata = findViewById(R.id.image_nogoods);
        imageNodata.setImageResource(R.drawable.empty_image_order);
        TextView textNoneData = findViewById(R.id.textNoneData);
        textNoneData.setText("暂无消费记录");
        // An intent without a customerId extra yields 0, and 0 is sent to the server as the
        // CustomerId.
        customerId = getActivity().getIntent().getIntExtra("customerId", 0);
        pullToRefreshAdapterViewBase.getRefreshableView().setInBaseAbsActivity(true);
        totalTv = findViewById(R.id.tv_total);
        // This must be an OrderSectionAdapter, because onSuccess casts the adapter to that type to
        // call initSectionMap.
        initAdapter(new OrderSectionAdapter(getActivity()));
        setFooterViewBgColor(R.color.default_app_bg);
    }

    /**
     * Builds the request body. DateType is fixed at -1, and PageIndex and PageSize come from the
     * base class, so each call asks for the page the base class is currently on.
     */
    private JSONObject getJsonObj(int customerId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CustomerId", customerId);
        jsonObject.put("DateType", -1);
        jsonObject.put("PageIndex", getIndexPage());
        jsonObject.put("PageSize", getPageSize());
        return jsonObject;
    }

    @Override
    protected void onDataPrepare(final boolean isDrawDown) {
        try {
            // Only getJsonObj throws JSONException here. When it does, the catch below only prints
            // the trace, so no request is sent and the refresh indicator is not completed.
            SjSupportApi.getInstance().fetchStoreCustomerOrderList(getJsonObj(customerId), new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse response) {
                    List<GuiderOrderBean> orderInfos = new ArrayList<>();
                    ErrorLogger.log("线上消费", response.getResult());
                    try {
                        // A zero total hides the summary, so a line from an earlier load does not
                        // linger.
                        if (response.getTotal() != 0) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            int totalCount = response.getTotal();
                            // totalOnlineAmount arrives as a string and is shown with two
                            // decimals, for example total 3 and "12.5" produce a line with 3
                            // records and ¥12.50.
                            totalTv.setText("有 " + totalCount + " " + "笔线上消费记录，" + "总共消费 ¥" + df.format(NumberUtils.toDouble(response.getString("totalOnlineAmount"))));
                            totalTv.setVisibility(View.VISIBLE);
                        }else{
                            totalTv.setVisibility(View.GONE);
                        }
                        // An empty result leaves orderInfos empty, yet the empty list is still
                        // passed on below, so the base class still receives a page.
                        if (!CommonUtils.isEmpty(response.getResult())) {
                            JSONObject result = new JSONObject(response.getResult());
                            JSONArray jsonArray = result.getJSONArray("orderList");
                            List<GuiderOrderBean> orderInfoTemp = GsonHelper.getInstance().fromJsonList(jsonArray.toString(), GuiderOrderBean.class);
                            // A null parse result is skipped rather than added, which keeps
                            // orderInfos non-null for the adapter.
                            if (orderInfoTemp != null) {
                                orderInfos.addAll(orderInfoTemp);
                            }
                        }
                        ((OrderSectionAdapter) adapter).initSectionMap(isDrawDown, orderInfos);
                        executeOnLoadDataSuccess(orderInfos, response.getTotal(), isDrawDown);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        onError(1);
                    }

                }

                @Override
                public void onError(int errorGode) {
                    pullToRefreshAdapterViewBase.onRefreshComplete();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onGetView(int position, View reuseView, ViewGroup parent) {
        return null;
    }


    @Override
    @Deprecated
    public void onRefresh() {
    }
}
