/*
 * Lets staff record a purchase for a customer chosen earlier. initView reads that customer from
 * the shared SellerConfig store, fills the header, guider and store rows, and builds a
 * confirmation dialog. Tapping the input button checks the ticket and amount, keeps them in fields
 * and opens the dialog; its confirm button sends them through SjSupportApi.submitTradeRecord, and
 * success closes the screen. Child screens report back through onActivityResult: the scanner fills
 * the ticket field, and SelectGuiderActivity replaces the model's guider id, which the next
 * submission reads. The guider and submit buttons do nothing while the model is null.
 */
package app.elsator.view.couponVerify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.CustomerInfoBean;
import app.elsator.model.javabean.GuiderBean;
import app.elsator.model.result.ApplyUpdateResult;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.text.SpanUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.http.ApiRequest;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.widget.BaseDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 录入顾客信息
 */
public class InputCustomerInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = InputCustomerInfoActivity.class.getSimpleName();
    private EditText         xiaopiaoEditText, spendEditText;
    private TextView         performanceUserName, dialogTicketView, dialogPhoneView;
    /**
     * The customer being served, read from SellerConfig in initView. Its guider id is changed in
     * place when a new guider is picked.
     */
    private CustomerInfoBean model = null;
    private BaseDialog       dialog;
    /**
     * Optional "customerId" intent extra; when it is present it takes priority over the model's id
     * at submit time.
     */
    private String customerId;
    /**
     * The ticket number and amount captured when the input button passes its checks, then read by
     * doSubmitTradeRecord after the dialog is confirmed.
     */
    private String ticket, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_customer_info, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_tv)).setText("录入信息");

        model = SellerConfig.getCustomerInfo();
        // getStringExtra returns null when no "customerId" is passed, which is the case for both
        // launches from ScanCodeCustomInfoActivity.
        customerId = getIntent().getStringExtra("customerId");

        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.input_information_btn).setOnClickListener(this);
        findViewById(R.id.xiaopiao_scan_ibtn).setOnClickListener(this);

        View storeView = findViewById(R.id.activity_customer_info_store);
        ImageView headerView = findViewById(R.id.customer_header_iv);
        TextView nickView = findViewById(R.id.customer_nick_tv);
        TextView phoneView = findViewById(R.id.customer_phone_tv);
        performanceUserName = findViewById(R.id.performance_username_tv);
        Button changeBtn = findViewById(R.id.change_guide_btn);
        changeBtn.setOnClickListener(this);
        xiaopiaoEditText = findViewById(R.id.xiaopiao_num_et);
        spendEditText = findViewById(R.id.spend_et);
        spendEditText.setHint("输入消费金额(必填)");
        spendEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears a field whose whole content is a single "0", so the amount field never
                // holds just zero.
                if (s.length() == 1 && s.toString().equals("0")) {
                    spendEditText.setText("");
                }
            }
        });
        xiaopiaoEditText.setHint("输入小票号码(选填)");

        if (model != null) {
            // A value of 0 marks a guider that may be changed, and the button gets the active
            // look. Any other value greys the button, and onClick answers a tap with a warning
            // instead of opening the picker.
            if (model.getIsPartjobGuider() == 0) {
                changeBtn.setBackgroundResource(R.drawable.corner_yellow_border);
                changeBtn.setTextColor(Color.parseColor("#23b4f3"));
                changeBtn.setClickable(true);
            } else {
                changeBtn.setTextColor(Color.parseColor("#999999"));
                changeBtn.setBackgroundResource(R.drawable.corner_yellow_grean);
            }
            if (!CommonUtils.isEmpty(model.getLogo())) {
                ImageLoader2.getInstance().loadImage(model.getLogo(), R.drawable.list_loading_goods2, headerView);
            } else {
                headerView.setImageResource(R.drawable.ic_default);
            }
            if (!CommonUtils.isEmpty(model.getNickName())) {
                nickView.setText(model.getNickName());
            }
            if (!CommonUtils.isEmpty(model.getMobile())) {
                phoneView.setText(model.getMobile());
            }
            // Only a value of 1 makes the ticket mandatory in onClick; the hint wording follows
            // the same flag.
            if (model.getIsNeedSmallTicket() == 0) {
                xiaopiaoEditText.setHint("输入小票号码(选填)");
            } else {
                xiaopiaoEditText.setHint("输入小票号码(必填)");
            }
            if (!CommonUtils.isEmpty(model.getGuiderName())) {
                performanceUserName.setText("业绩归属:" + model.getGuiderName());
            }
            // The store row appears only when the flag equals exactly 1.
            if (model.getIsBelongCurrentStore() == 1) {

                storeView.setVisibility(View.VISIBLE);
            } else {
                storeView.setVisibility(View.GONE);
            }
        }

        // Built once and reused. showConfirmDialog refreshes its two text views before each show,
        // and the confirm button dismisses the dialog before submitting.
        dialog = new BaseDialog(this, R.layout.dialog_input_information, R.style.dialog_common) {

            @Override
            public void initView() {
                super.initView();
                dialogTicketView = findViewById(R.id.dialog_input_spend_tv);
                dialogPhoneView = findViewById(R.id.dialog_input_telphone_tv);
                findViewById(R.id.dialog_input_close_iv).setOnClickListener(this);
                findViewById(R.id.dialog_input_confirm_btn).setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_input_close_iv:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_input_confirm_btn:
                        dialog.dismiss();
                        doSubmitTradeRecord();
                        break;

                    default:
                        break;
                }
            }
        };
        dialog.init();
    }

    @Override
    public void initData() {
        super.initData();
        stopLoading();
    }

    /**
     * @Description:验证只能输入数字和字母
     */
    public boolean isString(String str) {
        // The pattern needs at least one character, so an empty string returns false. For example,
        // "A12b" passes and "A-12" fails.
        Boolean isValid = false;
        Pattern p = Pattern.compile("^[0-9a-zA-Z]+$");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.change_guide_btn:
                if (model == null) {
                    break;
                }
                if (model.getIsPartjobGuider() == 0) {
                    // Uses request code 2 and passes the current guider id as a string; the picker
                    // answers through onActivityResult with RESULT_GUIDER.
                    Intent intent = new Intent(InputCustomerInfoActivity.this, SelectGuiderActivity.class);
                    intent.putExtra("guiderId", "" + model.getGuiderId());
                    startActivityForResult(intent, 2, false);
                } else {
                    ToastUtil.showWarning(this, "达人导购的顾客暂不支持更换!");
                    return;
                }
                break;
            case R.id.xiaopiao_scan_ibtn:
                // Request code 1 with activityTag "ticket" puts the scanner in return mode, where
                // it finishes with RESULT_OK and the scanned text in "code".
                startActivityForResult(new Intent(InputCustomerInfoActivity.this, ScanCodeCustomInfoActivity.class).putExtra("activityTag", "ticket"), 1, false);
                break;
            case R.id.input_information_btn:
                ticket = xiaopiaoEditText.getText().toString().trim();
                amount = spendEditText.getText().toString().trim();
                // The amount pattern runs first and rejects an empty string, so an empty amount
                // already stops here with the format message.
                if (!isNumber(amount)) {
                    ToastUtil.showMessage(this, "请输入正确的金额");
                    return;
                }
                if (model != null) {
                    // A value of 1 makes the ticket mandatory; otherwise the ticket may stay empty
                    // and only the amount is checked.
                    if (model.getIsNeedSmallTicket() == 1) {//如果强制填写小票码,直接判断小票码是否为空
                        if (CommonUtils.isEmpty(ticket)) {
                            ToastUtil.showMessage(this, "请填写小票码");
                            return;
                        }
                        if (CommonUtils.isEmpty(amount)) {
                            ToastUtil.showMessage(this, "请输入消费金额");
                            return;
                        }
                    } else {
                        if (CommonUtils.isEmpty(amount)) {
                            ToastUtil.showMessage(this, "请输入消费金额");
                            return;
                        }
                    }
                }
                //判断输入的小票码是否包含字母和数字以外的其他特殊字符
                if (!isString(ticket) && !CommonUtils.isEmpty(ticket)) {
                    // A non-empty ticket must be letters and digits only, and an empty ticket
                    // skips this check. This lets an optional ticket stay blank even though
                    // isString rejects "".
                    ToastUtil.showWarning(this, "请输入正确的小票号");
                    return;
                }
                if (model == null) {
                    return;
                }
                showConfirmDialog(model.getMobile(), amount);
                break;
        }
    }

    /**
     * @Description:验证只能输入数字
     */
    public static boolean isNumber(String str) {
        // Accepts plain integers or decimals with 1 to 100 fraction digits: "120" and "12.50"
        // pass, while "12.", ".5", "-3" and "" fail.
        Pattern pattern = Pattern.compile("^[0-9]+$|^[0-9]+\\.[0-9]{1,100}$");
        Matcher match = pattern.matcher(str);
        if (match.matches() == false) {
            return false;
        } else {
            return true;
        }
    }

    private void showConfirmDialog(String phone, String amount) {
        dialogPhoneView.setText("手机号码:  " + phone);
        String amountStr = "消费金额:" + NumberUtils.formatAmount(amount);
        // The first five characters are the label "消费金额:", which matches the 0 to 5 range passed
        // to colorText.
        dialogTicketView.setText(SpanUtils.colorText(amountStr, "#999999", 0, 5));
        dialog.show();
    }

    /**
     * @Description: 提交交易记录
     */
    private void doSubmitTradeRecord() {
        String cId;
        // Falls back to the model's numeric id, turned into a string, when no id came in with the
        // intent.
        if (!CommonUtils.isEmpty(customerId)) {
            cId = customerId;
        } else {
            cId = model.getCustomerId() + "";
        }
        // Sends the values captured at the last successful check, plus the model's guider id,
        // which a guider selection may have replaced.
        SjSupportApi.getInstance().submitTradeRecord(SellerConfig.customer.getStoreId(), cId, ticket, amount, model
                .getGuiderId(), new ApiRequest(this) {
            @Override
            public void onResult(JSONObject response) {
                ErrorLogger.info(TAG, response.toString());
                ApplyUpdateResult applyResult = new ApplyUpdateResult(response);
                // Only success closes the screen. A failed result and a network error both show
                // the same retry toast and keep the entered values.
                if (applyResult.isSuccess()) {
                    ToastUtil.showMessage(InputCustomerInfoActivity.this, "录入成功!");
                    finishAnimation();
                } else {
                    ToastUtil.showWarning(InputCustomerInfoActivity.this, "录入失败 请重试!");
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showWarning(InputCustomerInfoActivity.this, "录入失败 请重试!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are told apart by resultCode, not by request codes 1 and 2; this branch reads a
        // "ticket" extra into the ticket field.
        if (resultCode == 1) {
            if (data != null) {
                String ticket = data.getStringExtra("ticket");
                xiaopiaoEditText.setText(ticket);
            }
        } else if (resultCode == SelectGuiderActivity.RESULT_GUIDER) {
            GuiderBean guiderInfo = (GuiderBean) data.getSerializableExtra("guider");
            performanceUserName.setText("业绩归属:" + guiderInfo.getGuiderName());
            model.setGuiderId(guiderInfo.getGuiderId());
            ErrorLogger.info("所选导购ID", guiderInfo.getGuiderId());
        } else if (resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            if(!CommonUtils.isEmpty(code)){
                xiaopiaoEditText.setText("" + code);
            }
            ErrorLogger.info("---所选导购ID----", code + ";arg0=" + requestCode + "arg1=" + resultCode);
        }
    }
}
