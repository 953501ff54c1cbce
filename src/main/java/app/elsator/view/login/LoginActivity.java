/*
 * Runs the login screen in two modes, account with password or phone number with SMS code, chosen
 * by loginType and shown by swapping two containers. initView, run from onCreate, restores the
 * saved role and account, wires the role radio group and sets the default area code from
 * telephony. onClick then routes every bound click by view id. loginRole and phoneAreaCode are
 * shared state: the role group, telephony lookup and the country picker result write them, and
 * both the code request and submit read them through the one StoreLogin instance. A CountTimer
 * made on the first successful code request drives the code button countdown and is cancelled in
 * onDestroy.
 */
package app.elsator.view.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.NotificationPermissionHelper;
import app.elsator.model.capture.StoreLogin;
import app.elsator.util.PhoneAreaCodeStore;
import app.elsator.util.PhoneCountryHelper;
import app.elsator.view.customView.DialogHelper;
import app.elsator.view.phoneArea.ChoiceCountryActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.ErrorLogger;

import java.util.List;

/**
 * 登录页面：支持账号密码登录与手机验证码登录
 */

public class LoginActivity extends LdySBaseActivity implements CountTimer.Listener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Index order follows the id list: username 0, password 1, seller 2. In account mode
     * submitLoginInfo sends this list as is.
     */
    @Bind({R.id.login_username_et, R.id.login_password_et, R.id.login_seller_et})
    List<EditText> enterInViews;
    /**
     * Index 0 is the seller and index 1 the phone number, which is how checkVerifyCodeConditions,
     * the code request and the area code handlers read it. Index 2 is the code field.
     */
    @Bind({R.id.login_seller_et, R.id.login_phone_number_et, R.id.login_verification_code})
    List<EditText> phoneLoginViews;
    @Bind(R.id.login_username_et)
    EditText userNameText;
    @Bind(R.id.login_password_et)
    EditText passWordText;
    @Bind(R.id.login_seller_et)
    EditText sellerEt;
    @Bind(R.id.login_user_role_group)
    RadioGroup loginUserRoleGroup;
    @Bind(R.id.login_password_see_change_iv)
    ImageView loginPasswordSeeChangeIv;
    @Bind(R.id.fl_login_top)
    FrameLayout flLoginTop;
    @Bind(R.id.fen_dian_role_rb)
    RadioButton fenDianRoleRb;//分店
    @Bind(R.id.qu_dao_role_rb)
    RadioButton quDaoRoleRb;//渠道
    @Bind(R.id.platform_role_rb)
    RadioButton platformRoleRb;//平台
    @Bind(R.id.policy_tv)
    TextView policyTv;
    @Bind(R.id.login_type_change)
    TextView loginTypeTv;
    @Bind(R.id.country_name_tv)
    TextView country_name_tv;
    @Bind(R.id.country_code_tv)
    TextView country_code_tv;
    @Bind(R.id.login_verification_code_label)
    TextView verificationCodeTv;
    @Bind(R.id.login_by_account_container)
    LinearLayout login_by_account_container;
    @Bind(R.id.login_by_phone_container)
    LinearLayout login_by_phone_container;

    /**
     * submitLoginInfo uses this to choose which list to send. Only the login_type_change branch of
     * onClick flips it.
     */
    int loginType = 1;//1：账号登录  2：手机验证码登录
    StoreLogin loginModelWork = new StoreLogin(this);
    /**
     * Stays null until the first successful code request, then is reused. onDestroy cancels and
     * clears it.
     */
    private CountTimer mCountTimer;
    /**
     * Used only to drop repeated taps on the verification code label.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    /**
     * Stays 86 unless telephony reports another code or the country picker returns one.
     */
    private String phoneAreaCode = "86";//短信验证码区号  发送短信时向接口传输
    /**
     * 0 pairs with fenDianRoleRb, 1 with platformRoleRb and 2 with quDaoRoleRb, as both switches
     * in initView show.
     */
    private int loginRole = 0;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(flLoginTop, false);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initView();
    }

    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//弹出软键盘时不影响界面布局
        // The tag records whether the password is shown. The click branch casts it to boolean, so
        // it must be set before any tap.
        loginPasswordSeeChangeIv.setTag(false);//默认为隐藏密码
        SellerConfig.fillBusinessMch(sellerEt);
        SellerConfig.fillLoginAccount(userNameText);
        //加隐私政策下划线
        policyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        policyTv.getPaint().setAntiAlias(true);
        policyTv.setText("《隐私政策》");
        // -1 表示未保存过登录角色
        loginRole = SellerConfig.getLoginRole() != -1 ? SellerConfig.getLoginRole() : 0;
        // Buttons are checked before the listener below is attached, so restoring a role does not
        // call toggleUserNameHint. A saved value outside 0 to 2, such as 5, stays in loginRole and
        // checks no button.
        switch (loginRole) {
            case 0:
                fenDianRoleRb.setChecked(true);
                break;
            case 1:
                platformRoleRb.setChecked(true);
                break;
            case 2:
                quDaoRoleRb.setChecked(true);
                break;
            default:
                break;
        }
        loginUserRoleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves loginRole as it was, but the hint is still refreshed.
                switch (checkedId) {
                    case R.id.fen_dian_role_rb:
                        loginRole = 0;
                        break;
                    case R.id.platform_role_rb:
                        loginRole = 1;
                        break;
                    case R.id.qu_dao_role_rb:
                        loginRole = 2;
                        break;
                    default:
                        break;
                }
                toggleUserNameHint();
            }
        });

        NotificationPermissionHelper.promptEnableNotifications(this);
        // This has to run after the views are bound, since it writes the phone field's filter and
        // both country labels.
        initLocationByTelephony();
    }

    @OnClick({R.id.login_password_see_change_iv, R.id.login_seller_notice_iv, R.id.login_submit_btn, R.id.policy_tv, R.id.login_type_change, R.id.country_code_tv, R.id.login_verification_code_label})
    public void onClick(final View v) {
        // A single handler serves every bound view, and the switch tells them apart by id.
        switch (v.getId()) {
            case R.id.login_seller_notice_iv://商户名提示
                final DialogHelper dialogHelper = new DialogHelper(this, DialogHelper.TYPE_ALERT);
                dialogHelper.setTitle("商户名是您的品牌商设置的唯一标识");
                dialogHelper.setOnOkClickListener(new DialogHelper.OnOkClickListener() {
                    @Override
                    public void onOkClick(View v) {
                        dialogHelper.dismiss();
                    }
                });
                dialogHelper.show();
                break;
            case R.id.country_code_tv: //选择国家和地区区号，结果见 onActivityResult
                // Request code 0 is the one onActivityResult checks. The seller text typed so far
                // goes along as the BusinessMch extra.
                startActivityForResult(new Intent(this, ChoiceCountryActivity.class).putExtra("BusinessMch", sellerEt.getText().toString().trim()), 0);
                break;
            case R.id.policy_tv: //跳转隐私政策
                ActivityNavigator.openWebPageByType(this, 0, 3, "隐私政策");
                break;
            case R.id.login_type_change: //登录方式切换
                // The label names the mode the next tap will switch to, so in phone mode it offers
                // account and password login.
                if (loginType == 1) {
                    loginType = 2;
                    loginTypeTv.setText("账号密码登录");
                    login_by_phone_container.setVisibility(View.VISIBLE);
                    login_by_account_container.setVisibility(View.GONE);
                } else {
                    loginType = 1;
                    loginTypeTv.setText("手机验证码登录");
                    login_by_account_container.setVisibility(View.VISIBLE);
                    login_by_phone_container.setVisibility(View.GONE);
                }
                break;
            case R.id.login_verification_code_label://获取验证码
                // A fast tap returns before validation, so it shows no toast and sends no request.
                if (mFastClickAvoider.isFastClick()) {
                    return;
                }
                if (checkVerifyCodeConditions(phoneLoginViews)) {
                    showRequestLoading();
                    String sellerName = phoneLoginViews.get(0).getText().toString().trim();
                    String phoneTelNum = phoneLoginViews.get(1).getText().toString().trim();
                    // The area code is read once, when the request starts, so a picker result that
                    // arrives during the request does not change what was sent.
                    final String finalPhoneAreaCode = phoneAreaCode;
                    loginModelWork.requestVerifyCode(sellerName, loginRole, phoneTelNum, finalPhoneAreaCode, new StoreLogin.ResultCallback() {
                        @Override
                        public void onResult(String respCode) {
                            dismissRequestLoading();
                            // Only "000" counts as success. The timer is built once, on
                            // verificationCodeTv with this activity as listener, and then
                            // restarted on each later success.
                            if (respCode.equals("000")) {
                                if (mCountTimer == null) {
                                    mCountTimer = new CountTimer(verificationCodeTv);
                                    mCountTimer.setEnabledOnFinish(false);
                                    mCountTimer.setListener(LoginActivity.this);
                                    mCountTimer.setFinishText("获取验证码");
                                }
                                mCountTimer.start();
                            } else {
                                ToastUtil.showToast(LoginActivity.this, "获取验证码失败!");
                                // On failure the label is enabled again so the user can ask for
                                // another code.
                                verificationCodeTv.setEnabled(true);
                            }
                        }
                    });
                }
                break;
            case R.id.login_password_see_change_iv://密码是否明文显示切换
                // A tag of true means the password is shown as plain text. Each tap flips the tag,
                // the icon and the transformation method together.
                boolean isSeePsd = (boolean) v.getTag();
                if (isSeePsd) {
                    v.setTag(false);
                    ((ImageView) v).setImageResource(R.drawable.ic_eye_close);
                    passWordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    v.setTag(true);
                    ((ImageView) v).setImageResource(R.drawable.ic_eye_activation);
                    passWordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passWordText.postInvalidate();
                Editable etable = passWordText.getText();
                // Changing the transformation moves the cursor, so it is put back at the end. It
                // uses the full length, so for "abc  " it lands at 5, after the spaces.
                Selection.setSelection(etable, etable.length());
                break;
            case R.id.login_submit_btn: //处理登录/验证码登录事件
                submitLoginInfo();
                break;
            default:
                break;
        }
    }

    private void submitLoginInfo() {
        if (loginType == 1) {
            // Account mode sends username, password and seller. Phone mode sends seller, phone and
            // code. The area code is passed in both modes.
            loginModelWork.submit(enterInViews, getLoginRole(), loginType, phoneAreaCode);
        } else {
            loginModelWork.submit(phoneLoginViews, getLoginRole(), loginType, phoneAreaCode);
        }
    }

    /**
     * 验证码登录获取验证码前条件检测
     */
    private boolean checkVerifyCodeConditions(List<EditText> phoneLoginViews) {
        // A null list or one with fewer than two views returns false without a toast. The seller
        // is checked before the phone, so if both are empty only the seller message appears. Only
        // emptiness after trim is checked, not length or format.
        if (phoneLoginViews == null || phoneLoginViews.size() < 2) {
            return false;
        }
        String businessMch = phoneLoginViews.get(0).getText().toString().trim();
        String phoneNum = phoneLoginViews.get(1).getText().toString().trim();
        if (CommonUtils.isEmpty(businessMch)) {
            ToastUtil.showToast(this, "请输入商户名!");
            return false;
        }
        if (CommonUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(this, "请输入手机号!");
            return false;
        }
        return true;
    }

    /**
     * 获取角色值
     */
    private int getLoginRole() {
        // This logs on every call, so one role change can log twice through toggleUserNameHint.
        ErrorLogger.debug(TAG, "loginRole:" + loginRole);
        return loginRole;
    }

    /**
     * 根据角色切换提示输入账号
     */
    private void toggleUserNameHint() {
        // Any role other than 1 or 2, including the default 0, falls to the last hint.
        if (getLoginRole() == 1) {
            userNameText.setHint("请输入您的平台账号");
        } else if (getLoginRole() == 2) {
            userNameText.setHint("请输入您的渠道商账号");
        } else {
            userNameText.setHint("请输入您的分店账号");
        }
    }

    @Override
    public void startTimerTvColor() {
        // CountTimer calls this through CountTimer.Listener to grey the label while it counts
        // down.
        verificationCodeTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    @Override
    public void endTimerTvColor() {
        // The timer is built with setEnabledOnFinish(false), and this callback is where the label
        // is enabled again and restored to its active color.
        verificationCodeTv.setEnabled(true);
        verificationCodeTv.setTextColor(getResources().getColor(R.color.color_23B4F3));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from updating verificationCodeTv after the activity
        // is destroyed.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    /**
     * 根据手机信息自动判断默认区号（如 86），显示为 +区号
     */
    public void initLocationByTelephony() {
        // Element 0 is the dialing code and element 1 the country name, as the labels below use
        // them. For "86" the phone field is capped at 11 characters and phoneAreaCode keeps its
        // initial "86". Any other code, such as "852", is stored and the cap becomes 20.
        String[] phoneInfo = PhoneCountryHelper.getPhoneCountryCodes(this, false);
        if ("86".equals(phoneInfo[0])) {
            phoneLoginViews.get(1).setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            phoneAreaCode = phoneInfo[0];
            phoneLoginViews.get(1).setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        country_code_tv.setText("+" + phoneInfo[0]);
        country_name_tv.setText(phoneInfo[1]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the country picker launched from onClick. A null data skips the
        // whole update.
        if (requestCode == 0 && data != null) {
            String name = data.getStringExtra("CountryName");
            String areaCode = data.getStringExtra("AreaCode");
            country_code_tv.setText("+" + areaCode);
            country_name_tv.setText(name);
            // The picked name and code are saved to PhoneAreaCodeStore and become phoneAreaCode,
            // which the next code request and submit read. The length cap follows the same "86"
            // rule as initLocationByTelephony.
            PhoneAreaCodeStore.setArea(name);
            PhoneAreaCodeStore.setPhoneCode(areaCode);
            phoneAreaCode = areaCode;
            if (phoneAreaCode.equals("86")) {
                phoneLoginViews.get(1).setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                phoneLoginViews.get(1).setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }
}
