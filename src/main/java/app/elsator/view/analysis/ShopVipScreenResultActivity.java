/*
 * Shows the customers matching the filter conditions passed in through the "checkMap" intent
 * extra, loaded 20 at a time into a pull-to-refresh list. initView reads the conditions, labels
 * them on screen and records the day counts in loginDay, noLoginDay and buyDay. onDataPrepare then
 * requests a page, and the callback parses the customers, stores the comma-joined phone numbers in
 * mobileList and hands the rows to the base class. mobileList is shared by the group-SMS button
 * and the send dialog, which both open the device's SMS app addressed to those numbers. Tapping a
 * row opens CustomerInfoActivity for that customer.
 */
package app.elsator.view.analysis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.analysis.StoreCustomerBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.ViewFinder;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.system.KeyboardUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.http.HttpCallback;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 筛选结果页面
 */
public class ShopVipScreenResultActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    private TextView screenConditionOneView;

    private TextView screenConditionTwoView;

    private TextView screenConditionTotalView;

    private Context mContext;

    /**
     * Whether the current load is a pull-down refresh; stored by onDataPrepare so the asynchronous
     * callback can pass it on through initAnalysis.
     */
    private boolean isDrawDown;

    /**
     * Filter conditions from the intent, with keys "buy", "login" and "notLogin", each mapped to a
     * day count as text. It must be present, since initView and every request read it without a
     * null check.
     */
    private HashMap<String, String> checkMap;

    private RelativeLayout screenConditionTwoLayout;

    private EditText smsContentEt;

    private BaseDialog dialog;

    /**
     * Day counts for each condition, kept as text and left at "0" when that condition was not
     * chosen; only doSendMsg reads them.
     */
    private String loginDay = "0";

    private String noLoginDay = "0";

    private String buyDay = "0";

    /**
     * Comma-separated phone numbers from the latest successful response; it stays empty until
     * then, and sendMessageByMobile does nothing while it is empty.
     */
    private String mobileList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set when later callbacks use it for
        // toasts and inflating rows.
        mContext = this;
        super.onCreate(savedInstanceState, R.layout.activity_vip_screen_result, R.layout.title_default);
    }

    @Override
    public void onResume() {

        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        super.initView();
        TextView titleView = findViewById(R.id.title_tv);
        titleView.setText("顾客分析");

        (findViewById(R.id.back_iv)).setOnClickListener(this);

        checkMap = (HashMap<String, String>) getIntent().getSerializableExtra("checkMap");

        screenConditionOneView = findViewById(R.id.screen_result1_tv);
        screenConditionTwoView = findViewById(R.id.screen_result2_tv);
        screenConditionTotalView = findViewById(R.id.screen_result_total_tv);
        screenConditionTwoLayout = findViewById(R.id.screen_result_rl);

        pullToRefreshAdapterViewBase.getRefreshableView().setDividerHeight(12);
        setFooterViewBgColor(R.color.app_bg_color);

        initAdapter();
        ((ImageView) findViewById(R.id.empty_iv)).setImageResource(R.drawable.img_empty_default);
        ((TextView) findViewById(R.id.textNoneData)).setText("抱歉,暂无达标的顾客");

        // With more than one entry, the buy condition goes on the first line and login or notLogin
        // on the second; e.g. {buy=7, login=3} shows "7天内有购买" and "3天内有登录". With one entry, only
        // the first line is used and the second layout is hidden.
        if (checkMap.size() > 1) {
            screenConditionTwoLayout.setVisibility(View.VISIBLE);

            if (checkMap.containsKey("login")) {
                screenConditionTwoView.setText(checkMap.get("login") + "天内有登录");
                loginDay = checkMap.get("login");
            } else if (checkMap.containsKey("notLogin")) {
                screenConditionTwoView.setText(checkMap.get("notLogin") + "天内没有登录");
                noLoginDay = checkMap.get("notLogin");
            }
            buyDay = checkMap.get("buy");
            screenConditionOneView.setText(checkMap.get("buy") + "天内有购买");

        } else {
            screenConditionTwoLayout.setVisibility(View.GONE);

            if (checkMap.containsKey("login")) {
                screenConditionOneView.setText(checkMap.get("login") + "天内有登录");
                loginDay = checkMap.get("login");
            } else if (checkMap.containsKey("notLogin")) {
                screenConditionOneView.setText(checkMap.get("notLogin") + "天内没有登录");
                noLoginDay = checkMap.get("notLogin");
            } else {
                screenConditionOneView.setText(checkMap.get("buy") + "天内有购买");
                buyDay = checkMap.get("buy");
            }

        }

        findViewById(R.id.send_sms_group_btn).setOnClickListener(this);

        // Built once here so the dialog and its text field exist before anything shows it.
        initSendSMSDialog();


    }

    /**
     * Creates the group-SMS dialog. Cancel clears the text and closes it. Send refuses blank text
     * with a toast; otherwise it clears the field, opens the SMS app for mobileList with the text
     * as body, and closes. The keyboard is hidden on any button tap and shown when the dialog
     * appears.
     */
    private void initSendSMSDialog() {
        dialog = new BaseDialog(this, R.layout.dialog_send_sms_group, R.style.dialog_common) {
            @Override
            public void initView() {
                super.initView();

                smsContentEt = findViewById(R.id.sms_content_et);

                findViewById(R.id.dialog_cancel_send_tv).setOnClickListener(this);
                findViewById(R.id.dialog_send_tv).setOnClickListener(this);

                dialog.setCanceledOnTouchOutside(false);

            }


            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(smsContentEt, ShopVipScreenResultActivity.this);

                switch (v.getId()) {
                    case R.id.dialog_cancel_send_tv:
                        smsContentEt.setText("");
                        dialog.dismiss();
                        break;
                    case R.id.dialog_send_tv:
                        String contentStr = smsContentEt.getText().toString().trim();
                        if (CommonUtils.isEmpty(contentStr)) {
                            ToastUtil.showToast(mContext, "短信内容不能为空!");
                        } else {
                            smsContentEt.setText("");
                            sendMessageByMobile(contentStr, mobileList);
                            dialog.dismiss();
                        }
                        break;
                }

            }
        };

        dialog.init();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.showKeyboard(smsContentEt, ShopVipScreenResultActivity.this);
            }
        });
    }

    /**
     * 通过消息发送给顾客短信
     */
    private void sendMessageByMobile(String smsText, String mobileList) {

        // Only acts when there is at least one number. An smsto: URI takes comma-separated
        // recipients, and the sms_body extra pre-fills the message, so the user still sends it
        // from the SMS app.
        if (!CommonUtils.isEmpty(mobileList)) {

            Uri smsToUri = Uri.parse("smsto:" + mobileList);
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", smsText);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:

                finishAnimation();
                break;

            // Opens the SMS app addressed to every loaded number with an empty body, without going
            // through the dialog.
            case R.id.send_sms_group_btn:
                sendMessageByMobile("", mobileList);
                break;

        }
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled row when one is given; the lookups below then go through ViewFinder
        // on that row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_vip_list, null);
        }

        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(convertView, R.id.item_shop_vip_top_rl);

        ImageView headerIv = (ImageView) ViewFinder.find(convertView, R.id.item_shop_vip_header_iv);
        TextView nickTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_usernick_tv);
        TextView levelTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_level_tv);
        TextView phoneTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_telphone_tv);
        TextView guiderTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_guidername_tv);
        TextView totalSpendTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_total_spend_tv);
        TextView totalOrderTv = (TextView) ViewFinder.find(convertView, R.id.item_shop_vip_total_order_tv);
        // The row position is stored as the tag so the shared listener can tell which customer was
        // tapped.
        relativeLayout.setTag(position);
        relativeLayout.setOnClickListener(listener);

        StoreCustomerBean customer = (StoreCustomerBean) adapter.getModels().get(position);
        if (customer != null) {
            ImageLoader2.getInstance().display(customer.getPicUrl(), R.drawable.ic_default_avatar_customer,
                    headerIv);
            if (!CommonUtils.isEmpty(customer.getCustomerName())) {
                nickTv.setText(customer.getCustomerName());
            } else {
                nickTv.setText("");
            }
            levelTv.setText("Lv." + customer.getCurrentVIPLevel());
            if (!CommonUtils.isEmpty(customer.getMobile())) {
                phoneTv.setText(customer.getMobile());
            } else {
                phoneTv.setText("");
            }
            // Total spend is formatted through NumberUtils and prefixed with the yuan sign. The
            // order count is concatenated with "" so setText gets a string rather than an int,
            // which it would read as a resource id.
            totalSpendTv.setText("¥" + NumberUtils.format(customer.getConsumetotal()));
            totalOrderTv.setText(customer.getTotalOrderCount() + "");
            if (!CommonUtils.isEmpty(customer.getGuiderName())) {
                guiderTv.setText("专属导购：" + customer.getGuiderName());
            } else {
                guiderTv.setText("");
            }
        }

        return convertView;
    }

    /**
     * The flag is saved here because the response that needs it arrives later.
     */
    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        getStoreCustomerAnalysisByCondition(isDrawDown);
    }

    private void getStoreCustomerAnalysisByCondition(boolean isDrawDown) {
        // Missing condition keys are sent as null, since HashMap.get returns null for them; 20 is
        // the page size and indexPage is the base class's current page.
        SjSupportApi.getInstance().getStoreCustomerAnalysisByCondition(SellerConfig.customer.getStoreId(),
                checkMap.get("login"), checkMap.get("notLogin"), checkMap.get("buy"),
                20, indexPage, getStoreCustomerByConditionCallBack);
    }

    protected void initAnalysis(List<StoreCustomerBean> newsStoreCustomersList, int totalCount) {
        executeOnLoadDataSuccess(newsStoreCustomersList, totalCount, isDrawDown);
    }

    private HttpCallback getStoreCustomerByConditionCallBack = new HttpCallback(this) {
        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            ErrorLogger.log("顾客筛选", response.getResult());
            // An empty result is ignored, so the list, the count and mobileList keep their
            // previous values.
            if (!CommonUtils.isEmpty(response.getResult())) {
                List<StoreCustomerBean> list = GsonHelper.getInstance().parseList(
                        response.getString("customerAnalysisList"), StoreCustomerBean.class);

                StringBuilder sb = new StringBuilder();
                JSONObject jsonObject = new JSONObject(response.getResult());

                // getJSONArray throws if "mobileList" is absent, which ends onSuccess before the
                // list is updated.
                JSONArray jsonArray = jsonObject.getJSONArray("mobileList");

                // Joins the numbers with commas and no trailing separator; e.g. ["111", "222"]
                // becomes "111,222".
                for (int i = 0; i < jsonArray.length(); i++) {
                    String phone = jsonArray.get(i).toString();

                    if (i == 0) {
                        sb.append(phone);
                    } else {
                        sb.append("," + phone);
                    }
                }

                // Replaced on every loaded page, so it holds only the numbers from the most recent
                // response.
                mobileList = sb.toString();

                // The header shows the server's total count, not the number of rows loaded so far.
                screenConditionTotalView.setText("筛选顾客(" + response.getTotal() + "人)");
                initAnalysis(list, response.getTotal());
            }
        }

        @Override
        public void onError(int errorCode) {
            // Only the loading indicator is dismissed; the list and mobileList are left unchanged.
            ToastUtil.dismissLoading(mContext);
        }
    };

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the position that onGetView stored as the tag.
            int position = (int) v.getTag();
            StoreCustomerBean bean = (StoreCustomerBean) adapter.getModels().get(position);
            if (bean != null) {
                Intent intent = new Intent(mContext, CustomerInfoActivity.class);
                intent.putExtra("customerId", bean.getCustomerId());
                startActivity(intent, false);
            }
        }
    };

    /**
     * Submits a store message for the current conditions, sending "0" for any day count that was
     * not chosen, and toasts whether the response reports success.
     */
    private void doSendMsg(String message) {
        SjSupportApi.getInstance().sendStoreMessageByCondition(SellerConfig.customer.getStoreId(), message, loginDay, noLoginDay,
                buyDay, new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        if (response.isSuccess()) {
                            ToastUtil.showToast(mContext, "短信提交成功!");
                        } else {
                            ToastUtil.showToast(mContext, "短信提交失败!");
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        ToastUtil.dismissLoading(mContext);
                    }
                });
    }
}
