/*
 * Lists offline orders in a pull-to-refresh list whose paging comes from BaseAbsFragment and whose
 * rows are drawn by OrderOffLineAdapter. onDataPrepare picks an endpoint by the seller's role and
 * sends a request body that getJsonObj builds from the hosting activity's intent extras, so
 * filters written into that intent apply on the next load. The shared standardCallback parses the
 * storeOrderList array and passes it back to the base class with the server total and the pull
 * direction.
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
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.order.OrderOffLineBean;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderFragment extends BaseAbsFragment<PullToRefreshListView> {
    int visible = View.GONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_today_order, true, true);
    }

    @Override
    public void initView() {
        super.initView();
        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_order);
        ((TextView) findViewById(R.id.textNoneData)).setText("\u6682\u65E0\u5185\u5BB9");
        getPullToRefreshAdapterViewBase().getRefreshableView().setDividerHeight(0);
        // Removes the divider and adds a 10 dp top gap, converted to pixels for this screen.
        getPullToRefreshAdapterViewBase().getRefreshableView().setPadding(0, DensityUtils.dip2px(getActivity(), 10.0f), 0, 0);
        initAdapter(new OrderOffLineAdapter((BaseActivity) getActivity()));
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        try {
            // Roles are checked in order: store, then channel, then business. A seller with none
            // of the three sends no request, and the list is not reloaded.
            if (SellerConfig.isStoreRole()) {
                SjSupportApi.getInstance().getStoreOutlineOrders(getJsonObj(), standardCallback);
            } else if (SellerConfig.isChannelRole()) {
                SjSupportApi.getInstance().fetchChannelOutlineOrderList(getJsonObj(), standardCallback);
            } else if (SellerConfig.isBusinessRole()) {
                SjSupportApi.getInstance().getBusinessOutlineOrderList(getJsonObj(), standardCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body. A store role sends CustomerId 0, while other roles filter by the
     * store id extra; DateType is -1 when no date type was passed, and the paging values come from
     * the base class.
     */
    private JSONObject getJsonObj() throws JSONException {
        JSONObject jsonobject = new JSONObject();
        if (SellerConfig.isStoreRole()) {
            jsonobject.put("CustomerId", 0);
        } else {
            jsonobject.put("FilterStoreId", getActivity().getIntent().getStringExtra("ORDERLIST_STORE_ID"));
        }

        int dateType = getActivity().getIntent().getIntExtra("ORDERLIST_DATE_TYPE",-1);
        jsonobject.put("DateType", dateType);
        //当类型为月份类型时，需要上传日期数据
        if(dateType == 2){
            jsonobject.put("JsonDate","{ \"DateInfo\": [" +
                    "{\"Year\":\""+getActivity().getIntent().getStringExtra("ORDERLIST_YEAR")+"\"," +
                    "\"Month\":\""+getActivity().getIntent().getStringExtra("ORDERLIST_MONTH")+"\" }" +
                    "]}");
        }
        jsonobject.put("PageIndex", getIndexPage());
        jsonobject.put("PageSize", getPageSize());
        return jsonobject;
    }
    @Deprecated
    @Override
    public void onRefresh() {
    }

    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    private HttpCallback standardCallback = new HttpCallback(this) {
        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            List<OrderOffLineBean> orderList = new ArrayList<>();
            // An empty result still reaches executeOnLoadDataSuccess with an empty list, so the
            // base class can finish the load.
            if(!CommonUtils.isEmpty(response.getResult())){
                orderList = GsonHelper.getInstance().parseList(response.getString("storeOrderList"), OrderOffLineBean.class);
            }
            executeOnLoadDataSuccess(orderList, response.getTotal(), isDrawDown());
        }

        @Override
        public void onError(int error) {
            // Only stops the pull indicator; the list keeps its current rows.
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };
}
