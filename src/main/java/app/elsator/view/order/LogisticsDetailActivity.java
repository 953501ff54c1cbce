/*
 * Shows the tracking history of one order's shipment. initView reads the order id from the intent,
 * binds the three views and attaches the list adapter. initData then requests the store's express
 * info for that order, but only if the id is non-empty, so it relies on initView having run first.
 * The shared callback writes the courier and waybill labels and hands the entry list to the inner
 * adapter, which draws each entry as a timeline row.
 */
package app.elsator.view.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.order.ExpressInfoBean;

import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.base.U1CityAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;

public class LogisticsDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView numTv;
    private TextView sourceTv;
    private ListView infoLv;

    /**
     * Set from the "order_id" intent extra in initView; if it is missing or empty, initData sends
     * no request and the screen keeps its layout defaults.
     */
    private String orderId;
    private ExpressInfoAdapter expressAdapter;

    /**
     * Kept as a field so that initView can turn on its progress display before initData passes it
     * to the request.
     */
    private HttpCallback getExpressCallback = new HttpCallback(LogisticsDetailActivity.this) {
        @Override
        public void onSuccess(ApiResponse response) {
            try {
                // An empty result leaves every view untouched; otherwise the entry list is parsed
                // before either label is written.
                if (!CommonUtils.isEmpty(response.getResult())) {
                    // A JSONException from any lookup here or below ends the update at that point,
                    // so labels already set stay set and the adapter keeps its old rows.
                    List<ExpressInfoBean> expressList = GsonHelper.getInstance().fromJsonList(response.getString("expressList"), ExpressInfoBean.class);
                    String expressCompany = response.getString("expressCompany");
                    // Each label is written only when its value is non-empty, so a missing courier
                    // name or waybill number keeps the layout's own text rather than showing a
                    // bare prefix.
                    if(!CommonUtils.isEmpty(expressCompany)){
                        sourceTv.setText("信息来源："+expressCompany);
                    }
                    String expressNo = response.getString("expressNo");
                    if(!CommonUtils.isEmpty(expressNo)){
                        numTv.setText("运单编号："+expressNo);
                    }
                    // Replacing the adapter's models is what refreshes the timeline list.
                    expressAdapter.setModels(expressList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int i) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_logistics, R.layout.title_default);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for the analytics agent; this call is paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        numTv= findViewById(R.id.activity_logistics_num_tv);
        sourceTv= findViewById(R.id.activity_logistics_source_tv);
        infoLv= findViewById(R.id.activity_logistics_lv);
        expressAdapter=new ExpressInfoAdapter(this);
        infoLv.setAdapter(expressAdapter);
        //从intent中获取orderId
        orderId=getIntent().getStringExtra("order_id");
        // Makes the callback show a progress indicator while the request made in initData is
        // running.
        getExpressCallback.setShowProgress(true);
    }

    private void initTitle(){
        TextView titleTv= findViewById(R.id.title_tv);
        titleTv.setText("物流详情");
        titleTv.setTextSize(20);
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The store id comes from the shared seller configuration, so a customer must already be
        // loaded there before this screen opens.
        String storeId= SellerConfig.customer.getStoreId();
        if(!CommonUtils.isEmpty(orderId)){
            SjSupportApi.getInstance().fetchStoreExpressInfoList(storeId,orderId,getExpressCallback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finishAnimation();
                break;
        }
    }

    private class ExpressInfoAdapter extends U1CityAdapter<ExpressInfoBean>{
        /**
         * Pixel paddings are worked out once from dp values (15dp right, 20dp bottom) rather than
         * in every getView call.
         */
        private int rightPadding=0;
        private int bottomPadding=0;
        public ExpressInfoAdapter(Context mContext) {
            super(mContext);
            rightPadding= DensityUtils.dp2px(mContext,15.0F);
            bottomPadding=DensityUtils.dp2px(mContext,20.0F);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExpressInfoBean model=getModels().get(position);
            // Rows are recycled, so a reused view is re-bound below instead of being inflated
            // again.
            if(convertView==null){
                convertView=inflater.inflate(R.layout.layout_logistics_item,null);
            }
            // A null entry returns the row without binding any text or icon to it.
            if(model==null){
                return convertView;
            }

            //设置item停靠
            //底部item要有bottom的padding
            if(position>=0&&position==getCount()-1){
                convertView.setPadding(0,0,rightPadding,bottomPadding);
            }else{
                convertView.setPadding(0,0,rightPadding,0);
            }

            ImageView iconIv= ViewFinder.get(convertView,R.id.layout_logistics_item_iv);
            TextView desTv= ViewFinder.get(convertView,R.id.layout_logistics_item_des_tv);
            TextView timeTv= ViewFinder.get(convertView,R.id.layout_logistics_item_time_tv);
            ImageView arrowIv= ViewFinder.get(convertView,R.id.layout_logistics_item_arrow_iv);
            // Row 0 gets the ic_time_axis icon and every later row gets img_state1; both icons are
            // set explicitly because recycled views keep their last image.
            if(position!=0){
                iconIv.setImageResource(R.drawable.img_state1);
            }else{
                iconIv.setImageResource(R.drawable.ic_time_axis);
            }
            // The arrow from the shared row layout is hidden on every row of this screen.
            arrowIv.setVisibility(View.GONE);
            CommonUtils.setText(desTv,model.getExpressInfo());
            CommonUtils.setText(timeTv,model.getExpressTime());

            return convertView;
        }
    }
}
