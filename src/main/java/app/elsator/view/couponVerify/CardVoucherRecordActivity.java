/*
 * Shows a paged, pull-to-refresh list of voucher redemption records for the current store. The
 * base activity drives paging by calling onDataPrepare, which requests page indexPage of 20
 * records for the logged-in store and business. The response is parsed into VoucherListModel and
 * handed back through executeOnLoadDataSuccess together with the total count. onGetView then fills
 * each row from the adapter's VoucherRecordBean models. A failed or unsuccessful response stops
 * the refresh spinner and shows an error toast.
 */
package app.elsator.view.couponVerify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.guider.VoucherListModel;
import app.elsator.model.javabean.couponVerify.VoucherRecordBean;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class CardVoucherRecordActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener{

    private static final String TAG = "CardVoucherRecordActivity";
    private ImageView emptyImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes both the content layout and the default title bar layout to the base class;
        // initView then looks up views from both.
        super.onCreate(savedInstanceState, R.layout.activity_card_vouche_record, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        findViewById(R.id.back_iv).setOnClickListener(this);

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("核销记录");

        // Text and image for the list's empty state, shown when there are no records.
        TextView empty = findViewById(R.id.textNoneData);
        empty.setText("暂无卡券核销记录");
        emptyImageView = findViewById(R.id.empty_iv);
        emptyImageView.setBackgroundResource(R.drawable.vouchar_none);

        initAdapter();
    }

    @Override
    public View onGetView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; otherwise the old row's views
        // are reused and refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_card_voucher_record, null);
        }
        ImageView iconIv = (ImageView) ViewFinder.find(convertView, R.id.voucher_iv);
        TextView titleTv = (TextView) ViewFinder.find(convertView, R.id.voucher_title_tv);
        ImageView userHeaderIv = (ImageView) ViewFinder.find(convertView, R.id.voucher_user_header_iv);
        TextView userNameTv = (TextView) ViewFinder.find(convertView, R.id.voucher_user_name_tv);
        TextView timeTv = (TextView) ViewFinder.find(convertView, R.id.voucher_time_tv);
        TextView voucherNoTv = (TextView) ViewFinder.find(convertView, R.id.voucher_no_tv);

        // The adapter holds its models untyped, so each one is cast to VoucherRecordBean by
        // position.
        VoucherRecordBean bean = (VoucherRecordBean) adapter.getModels().get(position);
        if (bean != null){
            if (!CommonUtils.isEmpty(bean.getCreated())){
                timeTv.setText(CommonUtils.formatTime(bean.getCreated(), false));
            }
            if (!CommonUtils.isEmpty(bean.getExchageCode())){
                voucherNoTv.setText(bean.getExchageCode());
            }
            if (!CommonUtils.isEmpty(bean.getTitle())){
                titleTv.setText(bean.getTitle());
            }
            // Nickname and avatar are shown or hidden together, so a record without a nickname
            // leaves no empty header space.
            if (!CommonUtils.isEmpty(bean.getUserNick())){
                userNameTv.setText(bean.getUserNick());
                userNameTv.setVisibility(View.VISIBLE);
                userHeaderIv.setVisibility(View.VISIBLE);
            }else {
                userHeaderIv.setVisibility(View.GONE);
                userNameTv.setVisibility(View.GONE);
            }
            // With a URL, the image loads over a loading placeholder; without one, a default image
            // is set as the background.
            if (!CommonUtils.isEmpty(bean.getPicUrl())){
                ImageLoader2.getInstance()
                        .displayImage(bean.getPicUrl(),R.drawable.list_loading_goods2, iconIv);
            }else {
                iconIv.setBackgroundResource(R.drawable.img_default);
            }
        }
        return convertView;
    }

    /**
     * 请求数据
     */
    @Override
    protected void onDataPrepare(boolean isRefresh) {
        getRecordData(isRefresh);
    }

    private void getRecordData(final boolean isRefresh) {
        // Requests page indexPage with a page size of 20. The store and business ids come from
        // SellerConfig.customer, which onResume reloads when it is null.
        SjSupportApi.getInstance().getConfirmSellRecords(SellerConfig.customer.getStoreId(), indexPage, 20
                , SellerConfig.customer.getBusinessId(), new ApiRequest(this) {
            @Override
            public void onResult(JSONObject response) {
                ErrorLogger.info(TAG,response.toString());
                VoucherListModel voucherModel = new VoucherListModel(response);
                if (voucherModel.isSuccess()) {
                    // On success, the vouchers, the server's total and the refresh flag go back to
                    // the base class for display.
                    executeOnLoadDataSuccess(voucherModel.getVouchers(), voucherModel.getTotal(), isRefresh);
                }else {
                    // No data callback runs on this path, so the pull-to-refresh spinner is
                    // stopped here directly.
                    pullToRefreshAdapterViewBase.onRefreshComplete();
                    ToastUtil.showError(CardVoucherRecordActivity.this);
                }
            }

            @Override
            public void onError(VolleyError error) {
                pullToRefreshAdapterViewBase.onRefreshComplete();
                ToastUtil.showError(CardVoucherRecordActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered for this activity so their callbacks do not run
        // against a destroyed screen.
        SjSupportApi.getInstance().cancelRequests(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads the customer when it is null, since getRecordData reads the store and business
        // ids from it.
        if (SellerConfig.customer == null) {
            SellerConfig.loadCustomer(this);
        }
    }

}
