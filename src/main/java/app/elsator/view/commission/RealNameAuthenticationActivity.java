/*
 * Collects a person's ID name, ID number, mobile and SMS code, validates them, and hands them to
 * the presenter. On create, the toolbar is styled and wired, the launch flag is read, the phone is
 * prefilled, and a watcher strips invalid trailing characters from the name. Tapping the code
 * label or the next-step button runs onClick. The view methods start a countdown on the code
 * label, or open bank-card binding with the same flag and close this screen. onDestroy stops the
 * countdown before releasing the bound views.
 */
package app.elsator.view.commission;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.customView.CountTimer;

/**
 * 功能描述:实名认证
 */

public class RealNameAuthenticationActivity extends LdySBaseMvpActivity<RealNameAuthenticationView,RealNameAuthenticationPresenter>implements RealNameAuthenticationView{

    /**
     * Intent extra key for a boolean read in initView; it defaults to false and is passed on
     * unchanged when opening the bank-card screen.
     */
    public static final String IS_TSLM = "is_tslm";

    /**
     * These fields are filled by the view binder and nulled again by ButterKnife.unbind in
     * onDestroy, so callbacks that can fire later check them for null.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.et_real_name_authentic_name)
    EditText etRealNameAuthenticName;

    @Bind(R.id.et_real_name_authentic_code)
    EditText etRealNameAuthenticCode;

    @Bind(R.id.et_real_name_authentic_phone)
    EditText etRealNameAuthenticPhone;

    @Bind(R.id.et_real_name_authentic_verify_code)
    EditText etRealNameAuthenticVerifyCode;

    @Bind(R.id.tv_real_name_verify_code)
    TextView tvRealNameVerifyCode;

    @Bind(R.id.btn_real_name_next_step)
    Button btnRealNameNextStep;

    /**
     * Created on the first code request and then reused, so later requests restart the same
     * countdown on the code label.
     */
    private CountTimer countTimer;

    private boolean mIsTslmPlatform = false;

    @Override
    public @NonNull
    RealNameAuthenticationPresenter createPresenter() {
        return new RealNameAuthenticationPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        initView();
    }

    private void initToolbar(){
        toolbarTitle.setText("实名认证");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_real_name_authentication;
    }


    private void initView(){
        mIsTslmPlatform = getIntent().getBooleanExtra(IS_TSLM,false);

        // The phone is prefilled from the stored customer's mobile; the user can still edit it,
        // and onClick validates whatever the field holds.
        etRealNameAuthenticPhone.setText(SellerConfig.customer.getMobile());

        etRealNameAuthenticName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before the check, so when a character is stripped the
                // rewritten value also loses its leading and trailing spaces.
                String editable = etRealNameAuthenticName.getText().toString().trim();
                boolean b = CommonUtils.isValidChar(s);
                // 最后输入的字符不合法时将其截去
                if(editable.length() > 0 && !CommonUtils.isValidChar(editable.subSequence(editable.length() - 1, editable.length()))){
                    String str = editable.substring(0, editable.length() - 1);
                    // setText fires this watcher again with the shortened text, so consecutive
                    // invalid trailing characters are removed one per pass until the last one
                    // passes the check.
                    etRealNameAuthenticName.setText(str);
                    // The caret goes back to where typing stopped, clamped to the new length:
                    // typing "#" after "abc" gives editable "abc#" and count 1, so the selection
                    // is min(4 - 1, 3) = 3, the end of "abc".
                    etRealNameAuthenticName.setSelection(Math.max(0, Math.min(editable.length() - count, etRealNameAuthenticName.length())));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This view callback starts the countdown on the code label. Its listener switches the label
     * to the light text color while counting and back to the main color when it ends.
     */
    @Override
    public void getGuiderAllInPayVerifyCode() {
        if (countTimer == null) {
            countTimer = new CountTimer(tvRealNameVerifyCode);
            countTimer.setListener(new CountTimer.Listener() {
                @Override
                public void startTimerTvColor() {
                    // The countdown can outlive the bound views, and after unbind the label field
                    // is null, so both color callbacks check it first.
                    if (tvRealNameVerifyCode != null) {
                        tvRealNameVerifyCode.setTextColor(getResources().getColor(R.color.light_text_color));
                    }
                }

                @Override
                public void endTimerTvColor() {
                    if (tvRealNameVerifyCode != null) {
                        tvRealNameVerifyCode.setTextColor(getResources().getColor(R.color.main_color));
                    }
                }
            });
            countTimer.setDefaultColorEnabled(false);
        }
        countTimer.start();
    }

    @Override
    public void submitGuiderRealNameAuthentication() {
        // Opens bank-card binding with true as the first flag and the platform flag read at
        // launch, then closes this screen so the filled form is not left on the back stack.
        ActivityNavigator.openTongLianBindBankCard(this,true,mIsTslmPlatform);
        finishAnimation();
    }

    @OnClick({R.id.tv_real_name_verify_code, R.id.btn_real_name_next_step})
    public void onClick(View view) {
        // One handler serves both bound clicks; each branch shows a toast for the first failed
        // check and stops there.
        switch (view.getId()) {
            case R.id.tv_real_name_verify_code:
                if (CommonUtils.isEmpty(etRealNameAuthenticPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (!CommonUtils.isValidMobile(etRealNameAuthenticPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else {
                    // A code is requested only for a non-empty phone that passes the mobile check.
                    getPresenter().sendVerifyCode(etRealNameAuthenticPhone.getText().toString());
                }
                break;
            case R.id.btn_real_name_next_step:
                // Checks run in this order: name, ID number (empty, then 18-character ID format),
                // phone (empty, then mobile format), then the SMS code, which is only checked for
                // emptiness here.
                if(CommonUtils.isEmpty(etRealNameAuthenticName.getText().toString())){
                    showToast("请输入身份证姓名");
                }else if(CommonUtils.isEmpty(etRealNameAuthenticCode.getText().toString())){
                    showToast("请输入身份证号");
                }else if(!RegexUtils.isIDCard18(etRealNameAuthenticCode.getText().toString())){
                    showToast("请输入正确的身份证号");
                }else if(CommonUtils.isEmpty(etRealNameAuthenticPhone.getText().toString())){
                    showToast("请完善手机号");
                }else if (!CommonUtils.isValidMobile(etRealNameAuthenticPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else if(CommonUtils.isEmpty(etRealNameAuthenticVerifyCode.getText().toString())){
                    showToast("验证码不能为空");
                }else{
                    // The arguments go in the order ID number, name, SMS code, phone, which
                    // differs from the order of the checks above.
                    getPresenter().submitAuthentication(
                            etRealNameAuthenticCode.getText().toString(),
                            etRealNameAuthenticName.getText().toString(),
                            etRealNameAuthenticVerifyCode.getText().toString(),
                            etRealNameAuthenticPhone.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the countdown from ticking on a destroyed screen; unbinding afterwards
        // nulls the bound fields.
        if (countTimer != null) {
            countTimer.cancel();
        }

        ButterKnife.unbind(this);
    }
}
