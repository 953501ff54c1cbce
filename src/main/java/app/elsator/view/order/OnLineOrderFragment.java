/*
 * Lists online orders page by page, with a query that depends on the seller role and on the date
 * filter placed in the host activity's intent. onDataPrepare picks one of three role-specific API
 * calls, gives each the same body from getJsonObj, and routes every one through the shared
 * standardCallback; if no role matches, no request is sent. The callback parses orderList, passes
 * the page to the base class, and for the date type -1 reports the total to the hosting
 * TodayOrderActivity. Tapping a row opens either the catering or the regular order detail screen.
 */
package app.elsator.view.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.GuiderOrderBean;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线上订单
 */
public class OnLineOrderFragment extends BaseAbsFragment<PullToRefreshListView> {
    /**
     * Passed to setNotice. It starts as GONE and becomes VISIBLE after the first successful load
     * for date type -1.
     */
    private int visible = View.GONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_today_order, true, true);
    }

    @Override
    public void initView() {
        super.initView();
        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_order);
        ((TextView) findViewById(R.id.textNoneData)).setText("暂无内容");
        // The OrderAdapter keeps its default data type of -1, so rows show creation dates and paid
        // amounts.
        initAdapter(new OrderAdapter(getActivity()));
        pullToRefreshAdapterViewBase.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // List positions are one ahead of adapter indexes, which is why the bean is read at
        // position - 1. Positions beyond the adapter count are ignored.
        if (position > adapter.getCount()) {
            return;
        }
        GuiderOrderBean orderInfo = (GuiderOrderBean) adapter.getItem(position - 1);
        // A value of 1 marks a catering order, which is opened by its tid alone. Any other value
        // passes the whole bean to the regular detail screen.
        boolean isCateringOrder = 1 == orderInfo.getIsCateringOrder();
        if (isCateringOrder) {
            ActivityNavigator.openCateringOrderDetail(getContext(), orderInfo.getTid());
        } else {
            ActivityNavigator.openOrderDetail((BaseActivity) getActivity(), orderInfo);
        }
    }

    @Override
    protected void onDataPrepare(final boolean isDrawDown) {
        try {
            // The roles are tested in order store, channel, business, and the first match decides
            // the endpoint.
            if (SellerConfig.isStoreRole()) {
                SjSupportApi.getInstance().fetchStoreCustomerOrderList(getJsonObj(), standardCallback);
            } else if (SellerConfig.isChannelRole()) {
                SjSupportApi.getInstance().getChannelCustomerOrderList(getJsonObj(), standardCallback);
            } else if (SellerConfig.isBusinessRole()) {
                SjSupportApi.getInstance().getBusinessCustomerOrderList(getJsonObj(), standardCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * True when ORDERLIST_DATE_TYPE is missing or equals -1. The callback uses this result to
     * decide whether to update the host activity's notice.
     */
    private boolean isTodayOrder() {
        int dateType = getActivity().getIntent().getIntExtra("ORDERLIST_DATE_TYPE", -1);
        return dateType == -1;
    }

    private JSONObject getJsonObj() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The store role sends CustomerId 0. The other roles filter by the store id in the intent;
        // if that extra is missing, org.json's put with a null value leaves the key out.
        if (SellerConfig.isStoreRole()) {
            jsonObject.put("CustomerId", 0);
        } else {
            String storeId = getActivity().getIntent().getStringExtra("ORDERLIST_STORE_ID");
            jsonObject.put("FilterStoreId", storeId);
        }
        int dateType = getActivity().getIntent().getIntExtra("ORDERLIST_DATE_TYPE", -1);
        jsonObject.put("DateType", dateType);
        // Date type 2 adds JsonDate as a string, not as a nested object. For year Y and month M it
        // holds a single DateInfo entry with Year Y and Month M, both quoted.
        if (dateType == 2) {
            String year = getActivity().getIntent().getStringExtra("ORDERLIST_YEAR");
            String month = getActivity().getIntent().getStringExtra("ORDERLIST_MONTH");
            String json = "{ \"DateInfo\": [{\"Year\":\"" + year + "\",\"Month\":\"" + month + "\" }]}";
            jsonObject.put("JsonDate", json);
        }
        jsonObject.put("PageIndex", getIndexPage());
        jsonObject.put("PageSize", getPageSize());
        return jsonObject;
    }


    @Override
    public View onGetView(int position, View reuseView, ViewGroup parent) {
        return null;
    }


    @Override
    @Deprecated
    public void onRefresh() {
    }

    /**
     * A single callback is created with the fragment and shared by all three role endpoints. For
     * that reason it reads isDrawDown() from the base class instead of capturing a parameter.
     */
    private HttpCallback standardCallback = new HttpCallback(this) {

        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            ErrorLogger.log(TAG, response.getResult());
            List<GuiderOrderBean> data = new ArrayList<>();
            // An empty result keeps data as an empty list, so the base class still receives a page
            // and the total.
            if (!CommonUtils.isEmpty(response.getResult())) {
                String json = response.getString("orderList");
                data = GsonHelper.getInstance().fromJsonList(json, GuiderOrderBean.class);
            }
            executeOnLoadDataSuccess(data, response.getTotal(), isDrawDown());

            // Assumes the host is TodayOrderActivity whenever the date type is -1; any other host
            // would fail the cast with ClassCastException.
            if (isTodayOrder()) {
                visible = View.VISIBLE;
                ((TodayOrderActivity) getActivity()).setNotice(0, response.getTotal(), visible);
            }

        }

        @Override
        public void onError(int errorGode) {
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };


}
