/*
 * Screen where a user binds a bank card by entering card number, holder name, reserved mobile and
 * an SMS code, which are sent through the presenter. Each resume reloads the e-signing state,
 * which fills the holder name, the contract link and the status label; requesting a code and
 * submitting are both refused until that state says signed. Leaving the card field looks up the
 * card's bank and stores its code and quick-check flag, and a successful code request stores the
 * transaction number that submit needs. The working order is: sign, enter card, get code, submit.
 * On success the screen may open a withdrawal screen before closing.
 */
package app.elsator.view.commission;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;

import butterknife.Bind;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.system.KeyboardUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.text.ValidateUtils;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.http.ApiResponse;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.functions.Action1;

/**
 * 绑定银行卡界面
 */
public class TongLianBindBankCardActivity extends LdySBaseMvpActivity<BindBankCardContract.View2, BindBankCardPresenter> implements BindBankCardContract.View2, CountTimer.Listener {
    /**
     * Intent extras read in onCreateMvp, both defaulting to false: NEED_TO_DRAW decides whether a
     * withdrawal screen opens after a successful bind, and IS_TSLM picks which one.
     */
    public static final String IS_TSLM = "is_tslm";
    public static final String NEED_TO_DRAW = "need_to_draw";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.bank_card_no_et)
    EditText mBankCardNoEt;          // 银行卡号
    @Bind(R.id.bank_card_username_et)
    TextView mBankCardUsernameTv;    // 银行卡用户

    @Bind(R.id.bank_mobile_et)
    EditText mBankMobileEt;      // 手机号码
    @Bind(R.id.bank_verify_code_et)
    EditText mBankVerifyCodeEt;      // 短信验证
    @Bind(R.id.submit_bind_tv)
    TextView mSubmitBindTv;          // 提交绑定
    @Bind(R.id.bank_get_verify_code_tv)
    TextView mBankGetVerifyCodeTv;  // 获取验证码
    @Bind(R.id.bank_protocol_status_tv)
    TextView mBankProtocolStatusTv;
    @Bind(R.id.bank_open_tv)
    TextView mBankOpenTv;            // 开户行
    @Bind(R.id.protocol_ll)
    View mProtocolLayout;
    /**
     * Filled by getSignContractFinish. It is opened in a web page when the protocol row is tapped
     * while unsigned, and once automatically on first load.
     */
    private String contractUrl; // 签约url
    private boolean mIsSignContract = false;    // 是否已经签约
    /**
     * Created on the first successful code request and reused after that; cancelled and dropped in
     * onDestroy.
     */
    private CountTimer mCountTimer;
    /**
     * bankCode and isSupportQuicklyCheck are set only by getAllInPayBankInfo, so they stay null
     * until a card lookup succeeds. bankCode goes into submitBind and the flag into
     * requestVerifyCode.
     */
    private String bankCode;
    private String isSupportQuicklyCheck;
    /**
     * Transaction number from a successful code request; bindBank refuses to submit while it is
     * empty.
     */
    private String tranceNum;
    private boolean mIsNeedToDraw = false;  //是否需要提交绑定到提现
    /**
     * Cleared the first time the unsigned contract page opens automatically.
     */
    private boolean mIsFirstLoad = true;
    private boolean mIsTslmPlatform = false;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
        getImmersion().init();
    }

    @Override
    @NonNull
    public BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter(mContext);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "绑定银行卡");
        mIsNeedToDraw = getIntent().getBooleanExtra(NEED_TO_DRAW, false);
        mIsTslmPlatform = getIntent().getBooleanExtra(IS_TSLM, false);
        initView();
        initContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so coming back from the contract web page
        // refreshes mIsSignContract and the status label.
        getPresenter().loadSignContract();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    private void initView() {
        ViewStyler.getInstance().applyColorPair(mSubmitBindTv, SizeUtils.dp2px(22.0F), R.color.color_23B4F3);
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // can't send two bind requests or two code requests.
        com.jakewharton.rxbinding.view.RxView.clicks(mSubmitBindTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bindBank();
            }
        });

        com.jakewharton.rxbinding.view.RxView.clicks(mBankGetVerifyCodeTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getVerifyCode();
            }
        });

        // Once signed, the row ignores taps; while unsigned, it opens the contract page at
        // contractUrl.
        com.jakewharton.rxbinding.view.RxView.clicks(mProtocolLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mIsSignContract) {
                    ActivityNavigator.openWebPageWithUrl(TongLianBindBankCardActivity.this, 4, contractUrl, "");
                }
            }
        });

        // Tapping the bank field takes focus off the card number. That fires the focus listener
        // below and so starts the bank lookup.
        com.jakewharton.rxbinding.view.RxView.clicks(mBankOpenTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mBankCardNoEt.clearFocus();
            }
        });
    }

    private void initContentView() {
        // Regroups the card number into blocks of four digits separated by spaces as the user
        // types. beforeTextChanged records the old length and how many spaces it held.
        // onTextChanged copies the new text and decides whether to reformat. afterTextChanged
        // rebuilds the text and moves the cursor.
        mBankCardNoEt.addTextChangedListener(new TextWatcher() {
            int prevLength = 0, curLength = 0, cursor;

            boolean needsFormat = false;
            private char[] chars;
            private StringBuffer digits = new StringBuffer();
            int spaceCount = 0;

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                curLength = s.length();

                digits.append(s.toString());
                // needsFormat becomes true only when the length changed, exceeds 3, and no
                // reformat is already running. The setText in afterTextChanged re-enters here
                // while needsFormat is still true, so the nested pass sets it false and its
                // afterTextChanged does nothing, which stops endless recursion.
                if (curLength != prevLength && curLength > 3 && !needsFormat) {
                    needsFormat = true;
                } else {
                    needsFormat = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                prevLength = s.length();
                if (digits.length() > 0) {
                    digits.delete(0, digits.length());
                }

                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (needsFormat) {
                    //拿到光标的位置
                    cursor = mBankCardNoEt.getSelectionEnd();
                    int i = 0;
                    while (i < digits.length()) {
                        if (digits.charAt(i) == ' ') {
                            digits.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }
                    // Inserting into the growing buffer puts a space at every index where i % 5 ==
                    // 4, which falls after each four digits. For example, 123456789 becomes 1234
                    // 5678 9, and 12345678 becomes 1234 5678 with no trailing space.
                    int d = 0;
                    for (i = 0; i < digits.length(); i++) {
                        if (i % 5 == 4) {
                            digits.insert(i, ' ');
                            //记录空格的个数，以便决定光标在这个位置是否要 +1
                            d++;
                        }
                    }

                    //光标的位置根据空格的个数做对应的判断，看需不需要加一。
                    if (d > spaceCount) {//新输入一个数
                        // Example: typing a fifth digit after 1234, which has no spaces, gives
                        // 1234 5 with d = 1. The cursor therefore moves from 5 to 6, past the new
                        // space.
                        cursor = cursor + (d - spaceCount);
                    }

                    chars = new char[digits.length()];
                    digits.getChars(0, digits.length(), chars, 0);
                    String str = digits.toString();

                    // Clamping keeps the cursor between 0 and the new length before
                    // Selection.setSelection uses it.
                    if (cursor > str.length()) {
                        cursor = str.length();
                    } else if (cursor < 0) {
                        cursor = 0;
                    }
                    mBankCardNoEt.setText(str);
                    Selection.setSelection(
                            mBankCardNoEt.getText(), cursor);
                    needsFormat = false;
                }
            }
        });

        // On losing focus with a non-empty number, only the digits are counted. A count of 16 to
        // 19 sends the space-free number for a bank lookup; any other count only shows a toast.
        mBankCardNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String cardNo = mBankCardNoEt.getText().toString().trim();
                if (!hasFocus && !CommonUtils.isEmpty(cardNo)) {
                    if (cardNo.replace(" ", "").length() >= 16 && cardNo.replace(" ", "").length() <= 19) {
                        // 限制银行卡取值长度16~19
                        String cardNoDigits = cardNo.replaceAll(" ", "");
                        getPresenter().queryBankInfo(cardNoDigits);
                    } else {
                        showToast("请填写正确的银行卡号");
                    }
                }
            }
        });
    }

    /**
     * 请求验证码
     */
    private void getVerifyCode() {
        // The contract check comes first, so an unsigned user is told to sign before any field is
        // validated. The button is disabled before the request and enabled again by a failed
        // getBankVerifyCodeFinish, by getBankVerifyCodeError, or by endTimerTvColor.
        String mobile = mBankMobileEt.getText().toString().trim();
        String name = mBankCardUsernameTv.getText().toString().trim();
        String cardNo = mBankCardNoEt.getText().toString().trim().replaceAll(" ", "");
        if (!mIsSignContract) {
            showToast("请先完成电子签约！");
            return;
        }
        if (CommonUtils.isBlank(mobile)) {
            showToast("请输入银行预留手机号！");
        } else if (!ValidateUtils.isMobile(mobile)) {
            showToast("手机号码格式不正确！");
        } else if (CommonUtils.isEmpty(mBankCardNoEt.getText().toString())) {
            showToast("请输入银行卡号！");
        } else if (CommonUtils.isEmpty(name)) {
            showToast("请输入开户人姓名！");
        } else {
            mBankGetVerifyCodeTv.setEnabled(false);
            mBankVerifyCodeEt.requestFocus();
            KeyboardUtils.showSoftInput(mBankVerifyCodeEt, mContext);
            getPresenter().requestVerifyCode(mobile, cardNo, name, isSupportQuicklyCheck);
        }
    }

    /**
     * 绑定银行卡
     */
    private void bindBank() {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears.
        // The length rule matches the focus listener's 16 to 19 digits, and spaces are stripped
        // only for the request.
        String cardNo = mBankCardNoEt.getText().toString().trim();
        String bankOpen = mBankOpenTv.getText().toString().trim();
        String name = mBankCardUsernameTv.getText().toString().trim();
        String mobile = mBankMobileEt.getText().toString().trim();
        String verifyCode = mBankVerifyCodeEt.getText().toString().trim();
        if (CommonUtils.isEmpty(cardNo)) {
            showToast("请输入银行卡号！");
        } else if (!(cardNo.replace(" ", "").length() >= 16 && cardNo.replace(" ", "").length() <= 19)) {
            // 限制银行卡取值长度16~19
            showToast("请填写正确的银行卡号！");
        } else if (CommonUtils.isEmpty(name)) {
            showToast("请输入开户人姓名！");
        } else if (CommonUtils.isBlank(mobile)) {
            showToast("请输入银行预留手机号！");
        } else if (!ValidateUtils.isMobile(mobile)) {
            showToast("手机号码格式不正确！");
        } else if (CommonUtils.isEmpty(verifyCode)) {
            showToast("请输入短信验证码！");
        } else if (!mIsSignContract) {
            showToast("请点击《会员电子协议》阅读并签约！");
        } else if (CommonUtils.isEmpty(tranceNum)) {
            showToast("请先获取验证码");
        } else {
            String cardNoDigits = cardNo.replaceAll(" ", "");
            getPresenter().submitBind(bankOpen, bankCode, cardNoDigits, name, mobile, verifyCode, tranceNum);
        }
    }

    @Override
    public void getSignContractFinish(ApiResponse apiResponse) {
        // Only a successful response changes anything. mIsSignContract is assigned after all three
        // reads, so a JSONException leaves it at its previous value, while the label and icon
        // below are still refreshed from it.
        if (apiResponse.isSuccess()) {
            try {
                String isSignContract = apiResponse.getString("isSignContract");
                String realName = apiResponse.getString("realName");
                contractUrl = apiResponse.getString("contractUrl");

                // Only the string "1" counts as signed; any other value, null included, means
                // unsigned.
                mIsSignContract = "1".equals(isSignContract);
                if (mBankCardUsernameTv != null) {
                    mBankCardUsernameTv.setText(realName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBankProtocolStatusTv.setText(mIsSignContract ? "您已签约" : "阅读并签约");
            Drawable drawable = mIsSignContract ? ContextCompat.getDrawable(this, R.drawable.ic_bind_protocol) : null;
            mBankProtocolStatusTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            // 第一次加载，跳转协议
            if (mIsFirstLoad && !mIsSignContract) {
                // Makes the contract page open automatically only once per screen instance, even
                // though this handler runs on every resume.
                mIsFirstLoad = false;
                ActivityNavigator.openWebPageWithUrl(this, 4, contractUrl, "");
            }
        }
    }

    /**
     * 绑定银行卡结果
     */
    @Override
    public void submitBindBankFinish(ApiResponse apiResponse) {
        // On success the screen always closes; when NEED_TO_DRAW was set, a withdrawal screen is
        // started first, chosen by IS_TSLM. On failure the user stays here with the entered data.
        if (apiResponse.isSuccess()) {
            if (mIsNeedToDraw) {
                if (mIsTslmPlatform) {
                    ActivityNavigator.openWithdraw(this);
                } else {
                    startActivity(new Intent(this, WithdrawalsActivity.class));
                }
            }
            finish();
        } else {
            showToastLong("提交绑定失败,请稍后重试");
        }
    }

    @Override
    public void getAllInPayBankInfo(ApiResponse apiResponse) {
        // Fills the bank name and stores bankCode and isSupportQuicklyCheck for the later code
        // request and submit. A failed response leaves the previous values.
        if (apiResponse.isSuccess()) {
            try {
                mBankOpenTv.setText(apiResponse.getString("bankName"));
                bankCode = apiResponse.getString("bankCode");
                isSupportQuicklyCheck = apiResponse.getString("isSupportQuicklyCheck");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getBankVerifyCodeFinish(ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            // The timer is built once around the code button with this activity as its listener,
            // and it is restarted for each successful request.
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(mBankGetVerifyCodeTv);
                mCountTimer.setEnabledOnFinish(false);
                mCountTimer.setListener(this);
            }
            mCountTimer.start();
            try {
                // tranceNum is read after the timer starts, so a missing key still lets the
                // countdown run but leaves tranceNum at its previous value.
                tranceNum = apiResponse.getString("tranceNum");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Re-enables the button that getVerifyCode disabled, so the user can ask again.
            mBankGetVerifyCodeTv.setEnabled(true);
            showToastLong("获取验证码失败，请重新获取");
        }
    }

    @Override
    public void getBankVerifyCodeError(String error) {
        showToastLong(error);
        mBankGetVerifyCodeTv.setEnabled(true);
    }

    @Override
    public void startTimerTvColor() {
        // The null check skips the update once the bound view has been cleared.
        if (mBankGetVerifyCodeTv != null) {
            mBankGetVerifyCodeTv.setTextColor(getResources().getColor(R.color.light_text_color));
        }
    }

    @Override
    public void endTimerTvColor() {
        if (mBankGetVerifyCodeTv != null) {
            // Besides restoring the colour, this makes the code button usable again.
            mBankGetVerifyCodeTv.setEnabled(true);
            mBankGetVerifyCodeTv.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tl_bind_bank_card;
    }

}
