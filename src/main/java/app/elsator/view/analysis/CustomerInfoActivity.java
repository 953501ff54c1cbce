/*
 * Shows one customer's profile for the current store and offers actions on it. initView reads the
 * customer id from the launching intent and wires the views and click handlers, and initData then
 * requests the profile. The success callback fills in names, level, contact details, spending
 * totals and timestamps, hiding rows whose values are empty. The loaded bean and the mobile number
 * are kept in fields because the click handlers need them later. The portrait opens a dialog with
 * the logo, the consumption row opens the expenditure record screen, and the call and message
 * actions use the stored number.
 */
package app.elsator.view.analysis;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.CustomerInfoBean;
import app.elsator.model.result.CustomerResult;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.customView.CustomerLogoDialog;
import app.elsator.view.order.CustomerExpenditureRecordActivity;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.permission.PermissionCallback;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.text.ValidateUtils;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 顾客信息
 */
public class CustomerInfoActivity extends RealBaseActivity implements View.OnClickListener {

    private TextView tvPhone;
    private TextView tvSendMes;
    private TextView tvCall;
    private ImageView ivPortrait;
    private ImageView ivGender;
    private TextView tvName;
    private TextView tvCustomerLevel;
    private TextView tvBirthday;
    private TextView tvAddress;
    private TextView tvMonthConsume;
    private TextView tvHisConsume;
    private TextView tvhisOrder;
    private TextView tvLastLogin;
    private TextView tvLastPurchase;
    private TextView tvCustomerRegister;
    private TextView tvExclusiveGuider;
    /**
     * Set only when the loaded profile has a non-empty mobile; while it stays null, the call and
     * message clicks do nothing.
     */
    private String moblie;
    /**
     * Comes from the intent extra, or 0 when the extra is absent; it is sent to the API as a
     * string and passed on to the expenditure record screen.
     */
    private int customerId;
    /**
     * Null until a successful response arrives, which is why the portrait click checks it before
     * opening the dialog.
     */
    private CustomerInfoBean customerInfo;
    private LinearLayout llLastBuy;
    private LinearLayout llLastLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the content layout and the title bar layout to the base activity.
        super.onCreate(savedInstanceState, R.layout.activity_cust_info, R.layout.title_default);
    }

    @Override
    public void initView() {
        setFirstLoading(false);
        super.initView();
        customerId = getIntent().getIntExtra("customerId", 0);
        TextView title = findViewById(R.id.title_tv);
        title.setText("顾客信息");
        findViewById(R.id.back_iv).setOnClickListener(this);
        tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(this);

        tvSendMes = findViewById(R.id.tv_send_mes);
        tvSendMes.setOnClickListener(this);

        tvCall = findViewById(R.id.tv_call);
        tvCall.setOnClickListener(this);

        findViewById(R.id.rl_consume_info).setOnClickListener(this);

        llLastBuy = findViewById(R.id.ll_last_buy);
        llLastLogin = findViewById(R.id.ll_last_login);

        ivPortrait = findViewById(R.id.iv_portrait);
        ivPortrait.setOnClickListener(this);

        ivGender = findViewById(R.id.iv_gender);

        tvName = findViewById(R.id.tv_name);

        tvCustomerLevel = findViewById(R.id.tv_customer_level);

        tvBirthday = findViewById(R.id.tv_birthday);

        tvAddress = findViewById(R.id.tv_address);

        tvMonthConsume = findViewById(R.id.tv_month_consume);

        tvHisConsume = findViewById(R.id.tv_his_consume);

        tvhisOrder = findViewById(R.id.tv_his_order);

        tvLastLogin = findViewById(R.id.tv_last_login_time);

        tvLastPurchase = findViewById(R.id.tv_last_purchase_time);

        tvCustomerRegister = findViewById(R.id.tv_customer_register_time);

        tvExclusiveGuider = findViewById(R.id.tv_exclusive_guider);
    }

    @Override
    public void initData() {
        super.initData();
        // The profile request starts only after the views are bound, since its callback writes
        // into them.
        getCustomerInfo();
    }

    /**
     * 顾客信息
     */
    private void getCustomerInfo() {
        // The request carries the signed-in seller's store id and the customer id as text. Views
        // are filled only on a successful result, so a failed or unsuccessful response leaves the
        // layout's defaults in place.
        SjSupportApi.getInstance().getCustomerInfoById(SellerConfig.customer.getStoreId(), "" + customerId, new ApiRequest(this) {
            @Override
            public void onResult(JSONObject response) {
                CustomerResult result = new CustomerResult(response);
                if (result.isSuccess()) {
                    customerInfo = result.getCustomerInfo();

                    ImageLoader2.getInstance().loadImage(customerInfo.getLogo(), R.drawable.ic_default_avatar_customer, ivPortrait);
                    if (!CommonUtils.isEmpty(customerInfo.getGender())) {
                        // Only the exact value "y" selects the male icon; any other non-empty
                        // value shows the female icon, and an empty gender leaves the image
                        // unchanged.
                        if (customerInfo.getGender().equals("y")) {
                            ivGender.setImageResource(R.drawable.ic_man);
                        } else {
                            ivGender.setImageResource(R.drawable.ic_woman);
                        }
                    }
                    // The real name is preferred; the nickname is shown when the name is empty.
                    if (!CommonUtils.isEmpty(customerInfo.getCustomerName())) {
                        CommonUtils.setText(tvName, customerInfo.getCustomerName());
                    } else {
                        CommonUtils.setText(tvName, customerInfo.getNickName());
                    }
                    // The VIP level is prefixed with "Lv.", so level 3 shows as Lv.3.
                    tvCustomerLevel.setText("Lv." + customerInfo.getCurrentVIPLevel());
                    if (!CommonUtils.isEmpty(customerInfo.getMobile())) {
                        moblie = customerInfo.getMobile();
                        tvPhone.setText(customerInfo.getMobile());
                    } else {
                        // Hiding the number also leaves moblie null, which disables the call and
                        // message actions.
                        tvPhone.setVisibility(View.GONE);
                    }
                    if (!CommonUtils.isEmpty(customerInfo.getBirthday())) {
                        tvBirthday.setText(customerInfo.getBirthday());
                    } else {
                        tvBirthday.setVisibility(View.GONE);
                    }
                    if (!CommonUtils.isEmpty(customerInfo.getAddress())) {
                        tvAddress.setText(customerInfo.getAddress());
                    } else {
                        tvAddress.setVisibility(View.GONE);
                    }
                    // The pattern always prints two decimals and at least one integer digit; for
                    // example, 1234.5 becomes 1234.50 and 0 becomes 0.00.
                    DecimalFormat myformat = new DecimalFormat("#####0.00");
                    // Html.fromHtml renders the font tags, so the label and unit appear grey and
                    // the amount red within one TextView.
                    String monthConsume = "<font color='#444444'>本月消费总额: </font><font color='#F25D56'>" + myformat.format(customerInfo.getMconsumeptotal()) + "</font><font color='#444444'> 元</font>";
                    tvMonthConsume.setText(Html.fromHtml(monthConsume));
                    String hisConsume = "<font color='#444444'>历史消费总额: </font><font color='#F25D56'>" + myformat.format(customerInfo.getConsumetotal()) + "</font><font color='#444444'> 元</font>";
                    tvHisConsume.setText(Html.fromHtml(hisConsume));
                    String hisOrder = "<font color='#444444'>历史订单总数: </font><font color='#F25D56'>" + customerInfo.getOrdernum() + "</font>";
                    tvhisOrder.setText(Html.fromHtml(hisOrder));
                    // The last login time is shown as received, while the last purchase time below
                    // goes through CommonUtils.formatTime; each row is hidden when its value is
                    // empty.
                    if (CommonUtils.isNotEmpty(customerInfo.getLastLoginTime())) {
                        llLastLogin.setVisibility(View.VISIBLE);
                        String lastLogin = "最后一次登陆时间：" + customerInfo.getLastLoginTime();
                        tvLastLogin.setText(lastLogin);
                    } else {
                        llLastLogin.setVisibility(View.GONE);
                    }
                    if (!CommonUtils.isEmpty(customerInfo.getLastPurchaseTime())) {
                        llLastBuy.setVisibility(View.VISIBLE);
                        String lastPurchase = "最后一次购买时间：" + CommonUtils.formatTime(customerInfo.getLastPurchaseTime());
                        tvLastPurchase.setText(lastPurchase);
                    } else {
                        llLastBuy.setVisibility(View.GONE);
                    }
                    // Registration time and guider name are always shown, with no emptiness check.
                    String customerRegister = "顾客注册时间：" + customerInfo.getCustRegisterTime();
                    tvCustomerRegister.setText(customerRegister);
                    String exclusiveGuider = "专属导购：" + customerInfo.getGuiderName();
                    tvExclusiveGuider.setText(exclusiveGuider);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network errors are only logged, and the screen keeps its unfilled state.
                ErrorLogger.log("tag", error.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.iv_portrait:
                if (customerInfo != null) {
                    new CustomerLogoDialog(this).setLogoUrl(customerInfo.getLogo()).show();
                }
                break;
            case R.id.rl_consume_info:
                // Forwards the same customer id under the same extra key.
                Intent intent = new Intent(this, CustomerExpenditureRecordActivity.class);
                intent.putExtra("customerId", customerId);
                startActivity(intent, false);
                break;
            case R.id.tv_call:
                // The analytics event is recorded on every tap, even when there is no number to
                // call; tapping the number itself records no event.
                MobclickAgent.onEvent(this, "customerPhoneContactEvent");
                if (moblie != null) {
                    phoneCall();
                }
                break;
            case R.id.tv_phone:
                if (moblie != null) {
                    phoneCall();
                }
                break;
            case R.id.tv_send_mes:
                MobclickAgent.onEvent(this, "customerSendMessageEvent");
                if (moblie != null) {
                    sendMes();
                }
                break;
        }
    }

    /**
     * The call intent starts only after the CALL_PHONE permission is granted; a denial does
     * nothing.
     */
    private void phoneCall() {
        // Numbers that ValidateUtils does not accept as mobile are ignored without feedback.
        if (ValidateUtils.isMobile(moblie)) {
            final Intent callIntent =
                    new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + moblie));
            PermissionManager.getInstance()
                    .requestPermission(this, new PermissionCallback() {
                        @Override
                        public void onGranted(String permissions) {
                            startActivity(callIntent);
                        }

                        @Override
                        public void onDenied(String permissions) {

                        }
                    }, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Opens the messaging app addressed to the stored number with an empty body; unlike phoneCall,
     * this path does not check the number with ValidateUtils.isMobile first.
     */
    private void sendMes() {
        Uri uri = Uri.parse("smsto:" + moblie);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", "");
        startActivity(intent, false);
    }
}
