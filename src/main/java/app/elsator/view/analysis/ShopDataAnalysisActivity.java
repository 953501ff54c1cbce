/*
 * Loads and shows the store's sales analysis for a chosen measure and period. Changing either
 * radio group, or first showing the screen, calls loadAnalysis, which sends the store id, both
 * type codes and today's year and month. Each request carries a sequence number, and a response is
 * used only if no newer request was made after it, so a slow earlier reply cannot overwrite a
 * later choice. A successful response is drawn as a line graph of per-day points, with the
 * period's total below it.
 */
package app.elsator.view.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.analysis.ShopDatasBean;
import app.elsator.model.result.ApplyUpdateResult;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.customView.GraphView;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiRequest;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's sales analysis: sales amount or order count per day of the last week or of the
 * current month, as a line graph with the period's total.
 */
public class ShopDataAnalysisActivity extends RealBaseActivity {
    /**
     * Measure codes sent as the data type: 1 is sales amount, 2 is order count.
     */
    private static final String DATA_SALE_AMOUNT = "1";
    private static final String DATA_ORDER_NUM = "2";
    /**
     * Period codes sent as the date type: 1 is the last week, 2 is the current month.
     */
    private static final String DATE_WEEK = "1";
    private static final String DATE_MONTH = "2";

    private GraphView graphView;
    private TextView totalTv;
    /**
     * Starts with sales amount over the last week, matching the first request made by initData.
     */
    private String dataType = DATA_SALE_AMOUNT;
    private String dateType = DATE_WEEK;
    /**
     * Grows by one for each request; only the response whose captured number still equals it is
     * shown.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes both the content layout and the default title layout, so title_tv and back_iv
        // exist in initView.
        super.onCreate(savedInstanceState, R.layout.activity_shop_data_analysis, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_tv)).setText("数据分析");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        graphView = findViewById(R.id.graph_shop_data);
        totalTv = findViewById(R.id.tv_shop_data_total);
        ((RadioGroup) findViewById(R.id.rg_shop_data_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the order-count button falls back to sales amount.
                dataType = checkedId == R.id.rb_shop_data_order_num ? DATA_ORDER_NUM : DATA_SALE_AMOUNT;
                loadAnalysis();
            }
        });
        ((RadioGroup) findViewById(R.id.rg_shop_date_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the month button falls back to week.
                dateType = checkedId == R.id.rb_shop_date_month ? DATE_MONTH : DATE_WEEK;
                loadAnalysis();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadAnalysis();
    }

    private void loadAnalysis() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: in March, get(MONTH) is 2 and dateIndex is
        // "3".
        String yearIndex = String.valueOf(now.get(Calendar.YEAR));
        String dateIndex = String.valueOf(now.get(Calendar.MONTH) + 1);
        // The number is captured before the call; e.g. a week request gets 1, a tap on month sends
        // 2, and the late reply to 1 is then ignored.
        final int seq = ++requestSeq;
        startLoading();
        SjSupportApi.getInstance().getStoreSaleAnalysis(SellerConfig.customer.getStoreId(), dataType, dateType,
                yearIndex, dateIndex, new ApiRequest(this) {
                    @Override
                    public void onResult(JSONObject response) {
                        // Loading stops for every reply, stale or not, because each call started
                        // it.
                        stopLoading();
                        if (seq != requestSeq) {
                            return;
                        }
                        // The envelope decides success, and its message is shown when the code is
                        // not success.
                        ApplyUpdateResult result = new ApplyUpdateResult(response);
                        if (!result.isSuccess()) {
                            ToastUtil.show(ShopDataAnalysisActivity.this, result.getMessage());
                            return;
                        }
                        try {
                            // Result arrives as text; if it is missing, optString gives "" and new
                            // JSONObject("") throws, which shows the parse-failure toast.
                            showAnalysis(new JSONObject(response.optString("Result")));
                        } catch (JSONException e) {
                            ToastUtil.show(ShopDataAnalysisActivity.this, "数据解析失败");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        stopLoading();
                        // A network error for a superseded request is also ignored, so no toast
                        // appears.
                        if (seq != requestSeq) {
                            return;
                        }
                        // The graph keeps whatever it drew before, since nothing is cleared on
                        // error.
                        ToastUtil.show(ShopDataAnalysisActivity.this, "获取数据失败");
                    }
                });
    }

    /** Result: "dataList" of {"time", "data"} points and "totalData". */
    private void showAnalysis(JSONObject result) {
        // Builds the points in server order; entries that are not objects are skipped.
        ArrayList<ShopDatasBean> points = new ArrayList<>();
        JSONArray list = result.optJSONArray("dataList");
        // A missing "dataList" leaves the list empty, so the graph gets no points.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject point = list.optJSONObject(i);
            if (point != null) {
                // A point without a numeric "data" is drawn as 0, and the value is narrowed to
                // float.
                points.add(new ShopDatasBean(point.optString("time"), (float) point.optDouble("data", 0)));
            }
        }
        // The current dataType is read at display time; since a newer request would make this
        // response stale, it matches the request.
        boolean amount = DATA_SALE_AMOUNT.equals(dataType);
        // Passes 0 for the amount measure and 1 for the order-count measure.
        graphView.setChartData(points, amount ? 0 : 1);
        // A missing "totalData" shows as "0"; the amount label carries the ¥ prefix.
        totalTv.setText((amount ? "销售总额：¥" : "订单总数：") + result.optString("totalData", "0"));
    }
}
