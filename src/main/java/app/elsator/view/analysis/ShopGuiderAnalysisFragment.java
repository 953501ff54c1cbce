/*
 * Shows one guider-analysis page whose query comes from four arguments that getInstance stores in
 * a Bundle: position, type, dateType and dateIndex. onCreate reads them back, then requests the
 * store's guider analysis with page size 20 and the base class's current page. initData and
 * onDataPrepare send the same request again, on first data load and on reload or paging. The
 * result and any error are written to the log.
 */
package app.elsator.view.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;

import com.android.volley.VolleyError;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.base.BaseAbsFragment;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;

/**
 * Desction: 导购分析Fragment
 */

public class ShopGuiderAnalysisFragment extends BaseAbsFragment<PullToRefreshListView> {

//    tab 0业绩， 1小票， 2动销
    private int tabPosition = 0;
    /**
     * Sort flag from the activity's orderIndex: 1 or 0.
     */
    private int type = 0;
//    时间类型：0最近一天，1最近七天，2月度数据
    private int dateType = 0;
//    日期或月份编号，dateType为2时需要
    private String dateIndex;

    private ImageView emptyView;
    private TextView emptyTextView;

    /**
     * The activity passes orderType as position and orderIndex as type; each value is stored under
     * a fixed key that onCreate reads back.
     */
    public static ShopGuiderAnalysisFragment getInstance(int position, int type, int dateType, String dateIndex) {
        ShopGuiderAnalysisFragment fragment = new ShopGuiderAnalysisFragment();
        Bundle args = new Bundle();

        args.putInt("position", position);
        args.putInt("type", type);
        args.putInt("dateType", dateType);
        args.putString("dateIndex", dateIndex);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments the defaults stay: tab 0, type 0, dateType 0 and a null dateIndex.
        if (arguments != null) {
            tabPosition = arguments.getInt("position");
            type = arguments.getInt("type");
            dateType = arguments.getInt("dateType");
            dateIndex = arguments.getString("dateIndex");
        }
        ErrorLogger.log("导购分析", "tab == " + tabPosition + ",type = " + type + ",dateType = " + dateType + ",dateIndex = " + dateIndex);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fields read from the arguments are already set when
        // the request is built.
        getAnalysisData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return super.onCreateView(inflater, parent, R.layout.fragment_orderlist, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        emptyView = findViewById(R.id.image_nogoods);
        emptyView.setImageResource(R.drawable.img_empty_default);
    }

    @Override
    public void initData() {
        super.initData();
        getAnalysisData(true);
    }

    @Override
    protected void onDataPrepare(boolean isReload)
    {
        getAnalysisData(isReload);
    }

    private void getAnalysisData(final boolean isReload){
        // The store id comes from the logged-in customer; 20 is the page size and indexPage is the
        // base class's current page.
        SjSupportApi.getInstance().getStoreGuiderAnalysis(SellerConfig.customer.getStoreId(), tabPosition, type, dateType, dateIndex, 20, indexPage, new ApiRequest(this) {
            @Override
            public void onResult(JSONObject jsonObject) {
                ErrorLogger.log("导购分析", jsonObject.toString());

            }

            @Override
            public void onError(VolleyError volleyError) {
                ErrorLogger.log("导购分析异常", volleyError.getLocalizedMessage() + "****");
            }
        });
    }

    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    @Override
    @Deprecated
    public void onRefresh() {

    }
}
