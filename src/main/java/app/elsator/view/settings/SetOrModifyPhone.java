/*
 * Lets the user bind a phone number or replace the one already on the account. onCreate picks the
 * mode from whether the current customer has a mobile. That mode selects the layout and the type
 * value sent with every request. Requesting a code validates only the phone, then starts a
 * countdown on the code label. Submitting validates password, phone and code, sends the encrypted
 * password, and on success stores the returned mobile in the shared customer and closes. The area
 * code starts at 86 and is replaced by the country picked through onActivityResult.
 */
package app.elsator.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.util.PhoneAreaCodeStore;
import app.elsator.view.RealBaseActivity;
import app.elsator.view.phoneArea.ChoiceCountryActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.util.encrypt.EncryptUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.text.ValidateUtils;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

/**
 * 如果是修改老手机号码传递type=2，绑定手机号输入密码传递type=1
 */

public class SetOrModifyPhone extends RealBaseActivity implements CountTimer.Listener {

    @Bind(R.id.back_iv)
    ImageButton backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.layout_bind_phone_ll)
    LinearLayout layoutBindContainer;
    @Bind(R.id.tv_bind_phone_nu)
    TextView bindTextPhone;
    @Bind(R.id.login_password_et)
    EditText editTextpwd;
    @Bind(R.id.login_phone_number_et)
    EditText phoneEdittext;
    @Bind(R.id.choice_county_rl)
    RelativeLayout choice_county_rl;
    @Bind(R.id.country_name_tv)
    TextView country_name_tv;
    @Bind(R.id.country_code_tv)
    TextView country_code_tv;
    @Bind(R.id.login_verification_code)
    EditText login_verification_code;
    @Bind(R.id.login_verification_code_label)
    TextView verificationCodeTv;
    private CountTimer mCountTimer;
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    private String phoneAreaCode = "86";
    /**
     * Stays "1" unless onCreate finds a stored mobile. It is passed unchanged to both
     * getMobileVerify and submitMobile.
     */
    private String type = "1"; //type 1 未绑定  2已绑定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode has to be fixed before super.onCreate, since it chooses which layout is
        // inflated.
        if (SellerConfig.customer != null
                && !TextUtils.isEmpty(SellerConfig.customer.getMobile())) {
            //修改绑定的
            type = "2";
        }
        if ("1".equals(type)){
            super.onCreate(savedInstanceState, R.layout.activity_set_or_modify_phone_unbind, R.layout.title_default);
            titleTv.setText("绑定手机号");
        }else {
            super.onCreate(savedInstanceState, R.layout.activity_set_or_modify_phone, R.layout.title_default);
            setBindPhoneInfo();
            titleTv.setText("修改手机");
        }

    }

    /**
     * Masks the stored number by keeping its first three characters and everything from index 7,
     * so 13812345678 becomes 138****5678. It needs a mobile of at least seven characters; onCreate
     * calls it only when the mobile is non-empty.
     */
    private void setBindPhoneInfo() {
        String bindPhone = SellerConfig.customer.getMobile();
        String firstHalfPhone = bindPhone.substring(0, 3);
        String lastHalfPhone = bindPhone.substring(7);
        bindTextPhone.setText(firstHalfPhone + "****" + lastHalfPhone);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setFirstLoading(false);

    }

    /**
     * One handler serves all four click ids. The two that start network calls ignore rapid repeat
     * taps, so a double tap sends one request.
     */
    @OnClick({R.id.back_iv, R.id.bt_bind_phone,R.id.login_verification_code_label,R.id.choice_county_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.login_verification_code_label:
                if (mFastClickAvoider.isRapidClick()) {
                    return;
                }
                getVerifyCode();
                break;
            case R.id.bt_bind_phone:
                if (mFastClickAvoider.isRapidClick()) {
                    return;
                }
                submitPhone();
                break;
            case R.id.choice_county_rl: //选择国家和地区区号，结果见 onActivityResult
                // Request code 0 is what onActivityResult checks to recognise the country picker's
                // result.
                startActivityForResult(new Intent(this, ChoiceCountryActivity.class), 0);
                break;
            default:
                break;
        }
    }

    /**
     * 获取手机验证码
     */
    public void getVerifyCode() {
        // Passing false checks only that a phone is entered; password and code are not needed yet.
        if (!checkParams(false)) {
            return;
        }
        startLoading(true);

        HttpCallback callback = new HttpCallback(this, true, true) {
            @Override
            public void onSuccess(ApiResponse analysis) throws Exception {
                stopLoading();
                if (analysis.isSuccess()) {

                    // The timer is created on the first successful request and reused afterwards.
                    // Registering this activity as listener routes its colour changes to
                    // startTimerTvColor and endTimerTvColor.
                    if (mCountTimer == null) {
                        mCountTimer = new CountTimer(verificationCodeTv);
                        mCountTimer.setDefaultColorEnabled(false);
                        mCountTimer.setListener(SetOrModifyPhone.this);
                    }
                    mCountTimer.start();
                } else {
                    ToastUtil.showToast(SetOrModifyPhone.this, "获取验证码失败!");
                    // Re-enables the label so the user can ask again after a refused request.
                    verificationCodeTv.setEnabled(true);
                }
            }

            @Override
            public void onError(int errorCode) {
                stopLoading();
            }

        };

        String phone = phoneEdittext.getText().toString();
        SjSupportApi.getInstance().getMobileVerify(phone, phoneAreaCode, type, callback);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one toast. The order
     * is password (bind submit only: empty, then ValidateUtils format), phone, then verification
     * code (bind submit only). Empty means zero characters, so a value of only spaces passes.
     */
    private boolean checkParams(boolean isBindPhone) {
        String password = editTextpwd.getText().toString();
        String phone = phoneEdittext.getText().toString();
        String verifyCode = login_verification_code.getText().toString();

        if (isBindPhone) {
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(this, "登录密码不能为空");
                return false;
            } else if (!ValidateUtils.isValidPassword(password)) {
                ToastUtil.showToast(this, "登录密码为6至16位数字或字母或特殊符号");
                return false;
            }
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "手机号不能为空");
            return false;
        }
        if (isBindPhone) {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showToast(this, "验证码不能为空");
                return false;
            }
        }
        return true;

    }

    /*
    绑定手机
     */
    private void submitPhone() {
        if (!checkParams(true)) {
            return;
        }
        startLoading(true);
        String password = editTextpwd.getText().toString();

        String phone = phoneEdittext.getText().toString();
        String verifyCode = login_verification_code.getText().toString();

        // On a non-success response only the loading indicator stops; the screen stays open with
        // its input.
        HttpCallback callback = new HttpCallback(this, true, true) {
            @Override
            public void onSuccess(ApiResponse analysis) throws Exception {
                stopLoading();
                if (analysis.isSuccess()) {
                    String mobile = analysis.getString("mobile");
                    // Writing back the server's mobile means the next visit to this screen opens
                    // in modify mode.
                    SellerConfig.customer.setMobile(mobile);
                    ToastUtil.showToast(SetOrModifyPhone.this, analysis.getMessage());
                    finishAnimation();
                }
            }

            @Override
            public void onError(int errorCode) {
                stopLoading();
            }

        };
        // Only the password is encrypted; phone, area code and verification code are passed as
        // entered.
        String encryptedPassword = EncryptUtil.encrypt(password);
        SjSupportApi.getInstance().submitMobile(encryptedPassword, phone, phoneAreaCode, verifyCode, type, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves the current country and area code in place, as when the picker
        // closes without a choice.
        if (requestCode == 0 && data != null) {
            // 选择国家
            String countryName = data.getStringExtra("CountryName");
            String areaCode = data.getStringExtra("AreaCode");
            country_name_tv.setText(countryName);
            country_code_tv.setText("+" + areaCode);
            // The choice is also saved in PhoneAreaCodeStore, besides this screen's own
            // phoneAreaCode.
            PhoneAreaCodeStore.setArea(countryName);
            PhoneAreaCodeStore.setPhoneCode(areaCode);
            phoneAreaCode = areaCode;

            // Area code 86 limits the phone field to 11 characters, and any other code to 20.
            // setFilters replaces the whole filter list each time.
            if ("86".equals(phoneAreaCode)) {

                phoneEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {

                phoneEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }

    @Override
    public void startTimerTvColor() {
        verificationCodeTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    @Override
    public void endTimerTvColor() {
        // Re-enables the label when the countdown ends so a new code can be requested.
        verificationCodeTv.setEnabled(true);
        verificationCodeTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from touching the label after the activity is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }


}
