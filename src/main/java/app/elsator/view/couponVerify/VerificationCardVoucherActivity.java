/*
 * Shows one coupon, passed in through the "codeInfo" extra, and lets staff verify it. On creation,
 * labels are filled from the coupon, and its flags set the input hints, which blocks are visible
 * and whether the submit button works. Clicks either open guide selection, open a scanner for the
 * ticket number, or validate the inputs and send a verify request with store and business ids from
 * the shared seller config. Replies from the guide picker and the scanner return through
 * onActivityResult and update the model's guider id or the ticket field, both of which the submit
 * path reads.
 */
package app.elsator.view.couponVerify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.result.ApplyUpdateResult;
import app.elsator.model.javabean.GuiderBean;
import app.elsator.model.javabean.couponVerify.CodeInfoBean;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 类说明：核销券
 */
public class VerificationCardVoucherActivity extends BaseActivity implements View.OnClickListener {
    private ImageView voucherLogoView;//券图片
    private TextView voucherTitleView;// 券标题,是否核销,有效期
    private TextView voucherNumberView;//券号
    private TextView voucherBelongMemberView;//所属会员
    private TextView voucherPerformanceNameView;//业绩归属
    private Button changeGuiderButton;//切换导购
    private Button submitVerficationButton;//提交核销

    private EditText xiaoPiaoEditText;//小票单号输入
    private EditText spendEditText;//消费金额

    /**
     * Read once in initView. A guide chosen in the picker overwrites its guider id, and that id is
     * sent with the verify request.
     */
    private CodeInfoBean model;//券信息

    private RelativeLayout rlytGuideInfo;//相关信息模块
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class inflates both the content layout and the default title layout.
        super.onCreate(savedInstanceState, R.layout.activity_verification_voucher,
                R.layout.title_default);
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();
        // Must be read before the two init calls, because initContentView configures every view
        // from it.
        model = (CodeInfoBean) getIntent().getSerializableExtra("codeInfo");//券信息
        initTitleView();
        initContentView();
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

    private void initTitleView() {
        // Any loading indicator is dismissed one second after setup, on the current thread's
        // handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLoading();// 停止提示框
            }
        }, 1 * 1000);
        ((TextView) findViewById(R.id.title_tv)).setText("核销券");

        findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
        TextView right_btn = findViewById(R.id.title_right_tv);
        right_btn.setVisibility(View.GONE);// 此处隐藏
        right_btn.setText("核销记录");
        // The listener stays attached while the button is hidden, so making it visible is enough
        // to let it open the record screen.
        right_btn.setOnClickListener(this);

        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    private void initContentView() {

        //券图片
        voucherLogoView = findViewById(R.id.voucher_pic_iv);
        // 券标题,是否核销,有效期
        voucherTitleView = findViewById(R.id.tv_title_daogoudia);
        //券号
        voucherNumberView = findViewById(R.id.tv_subtitle_daogoudia);
        //所属会员
        voucherBelongMemberView = findViewById(R.id.voucher_belong_member_tv);
        //业绩归属
        voucherPerformanceNameView = findViewById(R.id.performance_username_tv);
        //切换导购
        changeGuiderButton = findViewById(R.id.change_guide_btn);
        changeGuiderButton.setOnClickListener(this);
        //提交核销
        submitVerficationButton = findViewById(R.id.subimt_btn);
        submitVerficationButton.setOnClickListener(this);
        //小票单号输入
        xiaoPiaoEditText = findViewById(R.id.xiaopiao_num_et);
        //消费金额输入
        spendEditText = findViewById(R.id.spend_et);
        View spend = findViewById(R.id.Verific_spend_rl);
        //相关信息
        View layoutGuideInfo = findViewById(R.id.verification_guide);
        rlytGuideInfo = findViewById(R.id.rlyt_guide_info);

        findViewById(R.id.xiaopiao_scan_ibtn).setOnClickListener(this);

        // With no coupon in the intent, everything below is skipped and the views keep their
        // layout defaults.
        if (model != null) {

            // Only coupons of non-part-time guides get the active style and a clickable button;
            // for part-time guides, onClick shows a warning instead.
            if (model.getIsPartjobGuider() == 0) {// 0,不是兼职 1,兼职
                changeGuiderButton.setBackground(getResources().getDrawable(
                        R.drawable.corner_yellow_border));
                changeGuiderButton.setTextColor(Color.parseColor("#23b4f3"));
                changeGuiderButton.setClickable(true);
            } else {
                changeGuiderButton.setTextColor(Color.parseColor("#999999"));
                changeGuiderButton.setBackground(getResources().getDrawable(
                        R.drawable.corner_yellow_grean));

            }

            // 2.券标题
            if (!CommonUtils.isEmpty(model.getTitle()))
                voucherTitleView.setText(model.getTitle());// 券标题

            // 3.券号

            if (!CommonUtils.isEmpty(model.getExchageCode()))
                voucherNumberView.setText("券号:" + model.getExchageCode());

            // 业绩归属
            if (!CommonUtils.isEmpty(model.getGuiderName()))
                voucherPerformanceNameView.setText("业绩归属 :" + model.getGuiderName());

            // 所属会员
            if (!CommonUtils.isEmpty(model.getCustomerName()))
                voucherBelongMemberView.setText("所属会员:" + model.getCustomerName());

            // 7.1 xiaopiao_num_et:小票单号 (如果 IsNeedSmallTicket 为 1,则必填,否则可以不填)
            String xiaoPiaoShouDan = "输入小票号码(选填)";
            // Only the hint changes here; whether a ticket is required is enforced in onClick.
            if (model.getIsNeedSmallTicket() == 0) {// 是否需要客户输入小票单号
                xiaoPiaoShouDan = "输入小票号码(选填)";
            } else {
                xiaoPiaoShouDan = "输入小票号码(必填)";
            }

            xiaoPiaoEditText.setHint(xiaoPiaoShouDan);
            xiaoPiaoEditText.setHintTextColor(Color.parseColor("#999999"));

            // 7.2 spend_et:消费金额 (如果 IsNeedAmount 为 1,则必填,否则可以不填)
            String shangPinXiaoFei = "输入消费金额(选填)";
            // The amount hint is only stored here and applied at the end, after the visibility
            // rules.
            if (model.getIsNeedAmount() == 0) {// 是否需要客户输入消费金额
                shangPinXiaoFei = "输入消费金额(选填)";

            } else {
                shangPinXiaoFei = "输入消费金额(必填)";

            }
            // 如果 codeType 是 4,那么导购元素和消费金额隐藏
            if (model.getCodeType() == 4) {
                // Matches onClick, which skips the amount-required check for codeType 4 because
                // the field is hidden.
                layoutGuideInfo.setVisibility(View.GONE);
                spend.setVisibility(View.GONE);
            } else {
                // 否则正常显示, codeType 为 3 时不改变导购元素
                if (model.getCodeType() != 3)
                    layoutGuideInfo.setVisibility(View.VISIBLE);
                spend.setVisibility(View.VISIBLE);
            }

            // IsActive 为 0 时券未激活,不可以核销
            if (model.getIsActive() == 0) {

                // Making the button unclickable is what blocks submission of an inactive coupon;
                // onClick has no separate IsActive check.
                submitVerficationButton.setClickable(false);
                submitVerficationButton.setBackgroundResource(R.drawable.btn_green);
                submitVerficationButton.setText("该券未激活");

            } else {
                submitVerficationButton.setClickable(true);
                submitVerficationButton.setBackgroundResource(R.drawable.btn_yellow);
                submitVerficationButton.setText("确认核销");
            }

            // IsBelongCurrentStore : 是否为当前店铺券
            int iSBelongCurrentStore = model.getIsBelongCurrentStore();

            // Runs after the codeType rules, so for another store's coupon it can hide the guide
            // block even when codeType made it visible.
            if (iSBelongCurrentStore == 0) {
                // 如果 customerName 字段为空,那么将整个会员元素隐藏,否则隐藏导购元素
                String customerName = model.getCustomerName();
                if (CommonUtils.isEmpty(customerName)) {
                    rlytGuideInfo.setVisibility(View.GONE);
                } else
                    layoutGuideInfo.setVisibility(View.GONE);
            }

            // Applies the hint chosen earlier from IsNeedAmount.
            spendEditText.setHint(shangPinXiaoFei);
            spendEditText.setHintTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_tv:// 核销记录
                Intent intent = new Intent(this, CardVoucherRecordActivity.class);
                startActivity(intent, false);
                break;
            case R.id.change_guide_btn:// 切换导购

                // Only non-part-time guides may be changed. For part-time guides the button is
                // also disabled, so later taps do nothing.
                if (model.getIsPartjobGuider() == 0) {
                    // 跳转到导购选择页面
                    Intent selectGuiderIntent = new Intent(this, SelectGuiderActivity.class);
                    selectGuiderIntent.putExtra("guiderId", model.getGuiderId() + "");//导购ID

                    // The reply is matched in onActivityResult by the result code RESULT_GUIDER,
                    // not by this request code 2.
                    this.startActivityForResult(selectGuiderIntent, 2, false);

                } else {// 兼职导购
                    ToastUtil.showWarning(mContext, "兼职导购的顾客暂不支持更换!");
                    findViewById(R.id.change_guide_btn).setEnabled(false);
                }
                break;
            case R.id.subimt_btn:
                // 提交核销

                String ticketNumber = xiaoPiaoEditText.getText().toString().trim();
                String spendAmount = spendEditText.getText().toString().trim();
                // Checks run in this order: ticket required, amount required, ticket format. The
                // first failure shows a warning and returns without sending.
                if (model.getIsNeedSmallTicket() == 1 && CommonUtils.isEmpty(ticketNumber)) {
                    ToastUtil.showWarning(mContext, "请输入小票号码");
                    return;

                }

                if (model.getCodeType() != 4 && model.getIsNeedAmount() == 1 && CommonUtils.isEmpty(spendAmount)) {
                    ToastUtil.showWarning(mContext, "请输入消费金额");
                    return;
                }

                // The format is checked only when something was typed. For example, "AB12" passes
                // and "AB-12" fails; an empty optional ticket skips the check.
                if (!isString(ticketNumber) && !CommonUtils.isEmpty(ticketNumber)) {
                    ToastUtil.showWarning(mContext, "请输入正确的小票号");
                    return;
                }

                String otherGuiderName = "";
                // Flags and code type are sent as decimal strings; for example, IsNeedSmallTicket
                // 1 becomes "1". The other guide's name is sent empty.
                sumitConfirmSell(model.getIsNeedSmallTicket() + "", model.getIsNeedAmount() + "",
                        model.getCodeType() + "", model.getExchageCode(), ticketNumber,
                        spendAmount, otherGuiderName);
                break;
            case R.id.back_iv:
                // 回退
                finishAnimation();
                break;
            case R.id.xiaopiao_scan_ibtn:
                // The scanner is tagged "ticket". Its reply arrives with result code 1 or
                // RESULT_OK and fills the ticket field.
                startActivityForResult(new Intent(mContext, ScanCodeCustomInfoActivity.class).putExtra("activityTag", "ticket"), 1, false);
                break;
            default:
                break;
        }
    }

    private void sumitConfirmSell(String IsNeedSmallTicket, String isNeedAmount, String codeType,
                                  String ExchageCode, String ticketNumber, String spend, String otherGuiderName) {

        // Store and business ids come from the logged-in seller config, so SellerConfig.customer
        // must be set.
        String storid = SellerConfig.customer.getStoreId();// 门店id

        String businessId = SellerConfig.customer.getBusinessId();//会员企业ID
        String guiderIdStr = "";

        // Sends an empty guider id when the coupon has none; otherwise it sends the model's
        // current value, which the guide picker may have replaced.
        if (!CommonUtils.isEmpty(model.getGuiderId()))
            guiderIdStr = model.getGuiderId();

        ErrorLogger.log("guiderId new:" + guiderIdStr);

        SjSupportApi.getInstance().submitConfirmSell(IsNeedSmallTicket, isNeedAmount, ExchageCode, codeType,
                ticketNumber, spend, storid, businessId, otherGuiderName, guiderIdStr,
                new ApiRequest(this) {

                    @Override
                    public void onResult(JSONObject response) {
                        ErrorLogger.debug(BaseActivity.TAG, "sumitConfirmSell-response=" + response);
                        // 请求成功
                        ApplyUpdateResult result = new ApplyUpdateResult(response);
                        // Success shows a toast and closes the screen. A failed or any other
                        // result only shows the server message, leaving the screen open to retry.
                        if (result.isSuccess()) {
                            ToastUtil.show(VerificationCardVoucherActivity.this,
                                    "核销成功");
                            finishAnimation();
                            ErrorLogger.debug(BaseActivity.TAG, "---1--核销成功！------------------->"
                                    + result.getMessage());// 获取反馈
                            return;
                        }
                        if (result.isFailed()) {
                            ToastUtil.showWarning(VerificationCardVoucherActivity.this, result.getMessage());
                            return;
                        }
                        ToastUtil.showWarning(VerificationCardVoucherActivity.this, result.getMessage());
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Any transport error shows the generic network toast, and the inputs stay
                        // as typed.
                        ToastUtil.showNetworkError(getApplicationContext());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are told apart by result code, not request code: RESULT_GUIDER comes from the
        // guide picker, 1 from the ticket scanner, and RESULT_OK from a code scan.
        if (resultCode == SelectGuiderActivity.RESULT_GUIDER) {// 导购员

            // Only the label and the model's guider id change here; the next submit sends the new
            // id.
            GuiderBean guiderBean = (GuiderBean) data.getSerializableExtra("guider");

            voucherPerformanceNameView.setText("业绩归属:" + guiderBean.getGuiderName());
            model.setGuiderId(guiderBean.getGuiderId());
            ErrorLogger.info("所选导购ID", guiderBean.getGuiderId());
        } else if (resultCode == 1) {
            // The ticket reply is applied only when an intent came back with it.
            if (data != null) {
                String ticket = data.getStringExtra("ticket");
                xiaoPiaoEditText.setText(ticket);
            }
        } else if (resultCode == RESULT_OK) {//二维码扫描
            String scanValue = data.getStringExtra("code");
            // An empty scan leaves the current ticket text unchanged.
            if (!CommonUtils.isEmpty(scanValue))
                xiaoPiaoEditText.setText(scanValue + "");
            ErrorLogger.info("---所选导购ID----", scanValue + ";" + "arg0=" + requestCode + "arg1=" + resultCode);
        }
    }

    /**
     * 使用正则表达式判断是否只包含数字和字母
     */
    public boolean isString(String str) {
        // Returns true only for one or more ASCII letters or digits. An empty string fails, which
        // is why the submit check also tests for emptiness.
        Boolean isStr = false;
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z]+$");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            isStr = true;
        }
        return isStr;
    }
}
