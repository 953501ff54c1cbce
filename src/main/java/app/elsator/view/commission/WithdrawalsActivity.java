/*
 * Runs the withdrawal request screen. It takes the available commission and the withdrawal limits
 * from the launching intent, or loads them through the presenter. Each edit checks the typed
 * amount against the minimum, the maximum and the available balance, and the submit button and
 * error text are switched to match. A submit goes through the presenter in steps: login role 0
 * first runs an all-in-pay authentication check, then the commission is reloaded, and the request
 * is sent only if the balance and minimum are unchanged. Bank card details are reloaded on every
 * resume, and finishing returns result code 1 with a flag telling whether a submit succeeded.
 */
package app.elsator.view.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.commission.StoreCommissionBean;
import app.elsator.util.AllInPayAuthChecker;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.widget.BaseDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请页
 */
public class WithdrawalsActivity extends LdySBaseMvpActivity<WithdrawalContract.WithdrawalView, WithdrawalPresenter> implements View.OnClickListener, WithdrawalContract.WithdrawalView {

    @Bind(R.id.tvCash)
    TextView mTvCash;

    @Bind(R.id.withdrawals_btn)
    Button mWithdrawBtn;

    @Bind(R.id.cash_money_et)
    EditText mWithdrawMoneyEt;

    @Bind(R.id.tips_tv)
    TextView mTipsTv;

    @Bind(R.id.user_logo_iv)
    ImageView mBankBgIv;

    @Bind(R.id.user_nick_tv)
    TextView mBankNameTv;

    @Bind(R.id.user_name_tv)
    TextView mRealNameTv;

    @Bind(R.id.total_withdraw_monty_tv)
    TextView mTotalWithdrawMoneyTv;

    @Bind(R.id.account_modify_tv)
    TextView mAccountModifyTv;

    @Bind(R.id.withdrawals_money_ll)
    View mWithdrawMoneyLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    //可提现金额
    private double commission = 0;

    //最小提现金额
    private double minAmount = 0;

    //最大提现金额
    private double maxAmount = 0;

    /**
     * Stays true until initPage receives a non-null bean. While it is true, a commission reload
     * only fills the page and does not compare values or submit.
     */
    private boolean isFirstLoad = true;

    /**
     * Null until the intent extra or a presenter reload supplies it. commission is only ever set
     * from this bean, so a non-zero commission means the bean is present.
     */
    private StoreCommissionBean model;

    //小数格式化
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Created once in initView and shown only after a successful submit.
     */
    private BaseDialog submitDialog;

    @Bind(R.id.withdrawal_amount_title_tv)
    TextView mWithdrawalAmountTitleTv;

    @Bind(R.id.withdrawals_tips_tv)
    TextView mWithdrawalsTipsTv;

    /**
     * Set to 1 after a successful submit, and passed back to the caller by pageFinish as
     * EXTRA_WITHDRAW_COMMISSION_IS_UPDATE.
     */
    private int isUpdate = 0;

    //小数的小数点后最大显示位数
    private static final int DECIMAL_DIGITS = 2;

    @Override
    @NonNull
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
        getImmersion().init();
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "申请提现");
        // Back navigation goes through pageFinish, so a result is set even when nothing was
        // submitted.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageFinish();
            }
        });
        // initView registers the amount watcher and creates submitDialog before initData fills the
        // page from the bean.
        initView();
        initData();
    }

    public void initView() {
        ViewStyler.getInstance().applyStyle(mTvCash, R.color.white, R.color.color_23B4F3, 5);
        //设置输入监听，过滤小数点后面的数据
        mWithdrawMoneyEt.addTextChangedListener(textWatcher);
        mTvCash.setOnClickListener(this);
        mWithdrawBtn.setOnClickListener(this);
        mAccountModifyTv.setOnClickListener(this);
        initDialog();
    }

    public void initData() {
        // The extra may be absent. initPage then asks the presenter for the commission, and the
        // page is filled when the callback arrives.
        model = (StoreCommissionBean) getIntent().getSerializableExtra("StoreCommissionBean");
        //初始化页面
        initPage(model);
        //初始化按钮为不可提交
        setSubmitState(true);
    }

    /**
     * Runs on every resume, including the return from the card-binding screens this page opens, so
     * the card row reflects any edit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取银行卡信息
        getPresenter().loadBankCardInfo();
    }

    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // An empty source is a deletion, and returning null accepts the change as typed.
                return null;
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("//.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        // Rewrites the text into a valid amount form and then validates it. Each setText below
        // calls this watcher again with the new text before the current call continues.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.toString().contains(".")) {
                // Cuts the text to two decimals. For "12.345" the dot is at index 2 and 6 - 1 - 2
                // = 3 > 2, so the text becomes subSequence(0, 5) = "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    mWithdrawMoneyEt.setText(s);
                    mWithdrawMoneyEt.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                mWithdrawMoneyEt.setText(s);
                mWithdrawMoneyEt.setSelection(2);
            }

            // A leading zero followed by a digit is cut back to "0", so "05" becomes "0". Only "0"
            // and "0.xx" can start with zero. The return skips validation here because the nested
            // call from setText has already validated the new text.
            if (s.toString().startsWith("0")) {
                if (s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mWithdrawMoneyEt.setText(s.subSequence(0, 1));
                        mWithdrawMoneyEt.setSelection(1);
                        return;
                    }
                }
            }

            // Reads the field rather than s, so any rewrite made above is what gets validated.
            String money = mWithdrawMoneyEt.getText().toString();
            if (CommonUtils.isEmpty(money)) {
                // 设置提交提现按钮状态不可提交
                setSubmitState(true);
                // 隐藏错误提示
                setViewState(false);
                showMoneyPrompt(0);
            } else {

                double amount = Double.parseDouble(money);

                // Zero is handled like empty input: the button is disabled, no error shows, and
                // the available amount is displayed.
                if (amount == 0) {
                    // 设置提交提现按钮状态不可提交
                    setSubmitState(true);
                    // 隐藏错误提示
                    setViewState(false);
                    showMoneyPrompt(0);
                } else if (amount < minAmount) {
                    mTipsTv.setText("单次提现不能少于" + "¥" + df.format(minAmount));

                    // 设置提交提现按钮状态不可提交
                    setSubmitState(true);

                    // 显示错误提示
                    setViewState(true);
                } else if (amount > maxAmount) {

                    mTipsTv.setText("单次提现不能超过" + "¥" + df.format(maxAmount));

                    // 设置提交提现按钮状态不可提交
                    setSubmitState(true);

                    // 显示错误提示
                    setViewState(true);
                } else if (amount > commission) {
                    mTipsTv.setText("输入金额超过可提现余额");

                    // 设置提交提现按钮状态不可提交
                    setSubmitState(true);

                    // 显示错误提示
                    setViewState(true);
                } else {

                    // 设置提交提现按钮状态可提交
                    setSubmitState(false);

                    // 清空错误提示
                    setViewState(false);
                    // Only an amount that passes every check updates the fee preview.
                    showMoneyPrompt(amount);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Called from the reload callback once the limits are confirmed unchanged. It re-checks the
     * minimum and maximum and then sends the raw field text. The balance check is done only by the
     * text watcher, which keeps the button disabled. The toasts print the limits as plain doubles,
     * for example 10.0.
     */
    private void submitStoreWithdrawCommission() {
        String money = mWithdrawMoneyEt.getText().toString();
        if (CommonUtils.isEmpty(money)) {
            ToastUtil.show(this, "提现金额不能为空!");
            return;
        }
        double amount = Double.parseDouble(money);
        //金额检查
        if (amount < minAmount) {
            ToastUtil.show(this, "提现金额不能小于" + minAmount);
            return;
        }

        if (amount > maxAmount) {
            ToastUtil.show(this, "提现金额不能大于" + maxAmount);
            return;
        }
        getPresenter().submitWithdraw(money);
    }

    private void initPage(StoreCommissionBean model) {
        // With a bean, this parses the balance and limits from its strings (parseDouble throws on
        // null or malformed text), fills the labels, and picks the input state. Without a bean it
        // only requests the commission.
        if (model != null) {
            isFirstLoad = false;
            commission = Double.parseDouble(model.getEnableWithdrawCommission());
            minAmount = Double.parseDouble(model.getMinWithdrawAmount());
            maxAmount = Double.parseDouble(model.getMaxWithdrawAmount());
            mTotalWithdrawMoneyTv.setText("可提现金额¥" + df.format(commission));
            mWithdrawalsTipsTv.setText(model.getWithdrawTips());
            // In all-in-pay mode the amount title shows the bean's cost-rate label instead of the
            // fixed title.
            if (model.getIsOpenAllInPay()) {
                mWithdrawalAmountTitleTv.setText(model.getCostRateLabel());
            } else {
                mWithdrawalAmountTitleTv.setText("提现金额");
            }

            // When the balance is below the minimum, the input row is hidden and the shortfall
            // message is shown. For example, a balance of 5 with a minimum of 10 shows the 10.00
            // notice, and no amount can be typed.
            if (commission < minAmount) {
                mWithdrawMoneyLayout.setVisibility(View.GONE);
                mTipsTv.setVisibility(View.VISIBLE);
                mTipsTv.setText("金额不足¥" + df.format(minAmount) + "无法提现");
                hideInputMethod(mWithdrawMoneyEt);
                setSubmitState(true);
            } else if (commission > maxAmount) {
                mWithdrawMoneyEt.setFocusableInTouchMode(true);
                mWithdrawMoneyEt.requestFocus();
                showInputMethod();
                setSubmitState(true);
            } else {
                showInputMethod();
                // Every branch leaves the button disabled. Only the text watcher enables it, once
                // a valid amount is typed.
                setSubmitState(true);
            }
        } else {
            getPresenter().loadStoreCommission();
        }
    }

    private void initDialog() {
        // The dialog's button closes the dialog and finishes the page, and pageFinish then reports
        // isUpdate to the caller.
        submitDialog = new BaseDialog(this, R.layout.dialog_withdraw, R.style.dialog_common) {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_withdraw_submit_btn:
                        submitDialog.dismiss();
                        pageFinish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_withdraw_submit_btn).setOnClickListener(this);
            }
        };
        submitDialog.init();
    }

    /**
     * 设置提交提现按钮状态
     */
    private void setSubmitState(boolean isDisabled) {
        // The inverted flag means true disables the button and greys it out, so callers pass false
        // to allow a submit.
        if (isDisabled) {
            mWithdrawBtn.setEnabled(false);
            mWithdrawBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.withdrawals_disabled_btn));
        } else {
            mWithdrawBtn.setEnabled(true);
            mWithdrawBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.withdrawals_btn));
        }
    }

    /**
     * @param isVisible true 显示错误提示 false 隐藏错误提示
     */
    public void setViewState(boolean isVisible) {
        // Showing the error text hides the available-amount total, and hiding the error shows the
        // total again.
        if (isVisible) {
            mTotalWithdrawMoneyTv.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);
        } else {
            mTotalWithdrawMoneyTv.setVisibility(View.VISIBLE);
            mTipsTv.setVisibility(View.GONE);
        }
    }

    private void showMoneyPrompt(double amount) {
        // A zero balance or a non-positive amount restores the plain available-amount text. A
        // positive amount changes the text only in all-in-pay mode and leaves it as it was
        // otherwise.
        if (commission == 0) {
            mTotalWithdrawMoneyTv.setText("可提现金额¥" + df.format(commission));
        } else {
            if (amount <= 0) {
                mTotalWithdrawMoneyTv.setText("可提现金额¥" + df.format(commission));
            } else {
                // model is non-null here, because a non-zero commission was set from it.
                if (model.getIsOpenAllInPay()) {
                    // 通联模式
                    showCostRate(amount);
                }
            }
        }
    }

    /**
     * 显示额外扣除手续费金额and实际到账金额
     * 通联专属的显示方式
     */
    private void showCostRate(double amount) {
        // A missing bean or a zero cost rate leaves the current text unchanged.
        if (model == null) return;
        if (model.getCostRate() == 0.0) return;

        double costRate = model.getCostRate();
        // costRate is used as a flat fee rounded to cents, not as a percentage. new
        // BigDecimal(double) starts from the exact binary value, so a half-cent value that cannot
        // be stored exactly may round down.
        BigDecimal decimal = new BigDecimal(costRate);
        BigDecimal setScale = decimal.setScale(2, RoundingMode.HALF_UP);
        double costRateMoney = setScale.doubleValue();
        double nowMoney = amount - costRateMoney;
        // For an amount of 100 and a rate of 2.5, the fee is 2.50 and 97.50 arrives. For an amount
        // of 2 the result is -0.50, so the user is warned and the button is disabled again, even
        // though the watcher had enabled it.
        if (nowMoney <= 0) {
            showToast("可提现金额不足以支付手续费");
            mTotalWithdrawMoneyTv.setText("可提现金额¥" + df.format(commission));
            setSubmitState(true);
            return;
        }
        String costRateText = df.format(costRateMoney);
        String nowMoneyText = df.format(nowMoney);

        mTotalWithdrawMoneyTv.setText(
                new SpanUtils()
                        .append("额外扣除")
                        .append("￥" + costRateText)
                        .setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                        .append("手续费，实际到账金额")
                        .append("￥" + nowMoneyText)
                        .setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                        .create()
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Login role 2 opens the card edit screen directly. Role 0 first queries the
            // all-in-pay status with type 1, and the callback then picks the screen. Other roles
            // do nothing.
            case R.id.account_modify_tv:
                if (SellerConfig.customer.getLoginRole() == 2) {
                    startActivity(new Intent(this, BankCardBindUpdateActivity.class), false);
                } else if (SellerConfig.customer.getLoginRole() == 0) {
                    getPresenter().loadAllInPayAuthentic(1);
                }
                break;

            case R.id.tvCash:
                hideInputMethod(v);
                //显示全额
                if (commission > maxAmount) {
                    // valueOf keeps Double.toString's digits, so 100 shows as 100.0, and
                    // toPlainString avoids exponent notation.
                    mWithdrawMoneyEt.setText(BigDecimal.valueOf(maxAmount).toPlainString());
                } else {
                    mWithdrawMoneyEt.setText(BigDecimal.valueOf(commission).toPlainString());
                }
                mWithdrawMoneyEt.setSelection(mWithdrawMoneyEt.getText().length());
                break;

            case R.id.withdrawals_btn:
                hideInputMethod(v);
                // A tap does not submit directly. Role 2 reloads the commission, and role 0 runs
                // the type 2 authentication first. The request is sent from
                // getStoreCommssionfoFinish.
                if (SellerConfig.customer.getLoginRole() == 2) {
                    getPresenter().loadStoreCommission();
                } else if (SellerConfig.customer.getLoginRole() == 0) {
                    getPresenter().loadAllInPayAuthentic(2);
                }
                break;

            default:
                break;
        }
    }

    public void pageFinish() {
        Intent intent = new Intent();
        // Result code 1 always carries isUpdate, which is 0 or 1, so the caller can tell whether a
        // withdrawal was submitted.
        intent.putExtra("EXTRA_WITHDRAW_COMMISSION_IS_UPDATE", isUpdate);
        setResult(1, intent);
        finishAnimation();
    }

    /**
     * 隐藏输入法键盘
     */
    private void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showInputMethod() {
        // The request is posted with a 500 ms delay. The no-argument Handler uses the calling
        // thread's looper, which is the UI thread here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mWithdrawMoneyEt, 0);
            }
        }, 500);

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void getBankCardInfoFinish(ApiResponse response) {
        // optString turns missing keys into empty strings. Only a result that is not valid JSON
        // throws, and that exception is only printed.
        try {
            String res = response.getResult();
            JSONObject jsonObject = new JSONObject(res);
            String bankAccountName = jsonObject.optString("bankRealName");
            String bankAccountNo = jsonObject.optString("bankCardNo");
            String bankName = jsonObject.optString("bankName");
            String bankLogo = jsonObject.optString("bankPic");
            // Shows only the last four characters after spaces are removed, so "1234 5678 9012"
            // becomes "9012". Numbers of four characters or fewer are shown whole.
            String tempStr = bankAccountNo.replace(" ", "");
            if (tempStr.length() > 4) {
                int size = tempStr.length();
                tempStr = tempStr.substring(size - 4, size);
            }
            mBankNameTv.setText(bankName + "(" + tempStr + ")");
            mRealNameTv.setText(bankAccountName);
            ImageLoader2.getInstance().loadImage(bankLogo, mBankBgIv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getStoreCommssionfoFinish(ApiResponse response) {
        //重新获取可提现金额、最小最大额
        model = GsonHelper.getInstance().fromJson(response.getResult(), StoreCommissionBean.class);
        double newCommission = Double.parseDouble(model.getEnableWithdrawCommission());
        double newMinAmount = Double.parseDouble(model.getMinWithdrawAmount());
        // The first load, reached when no bean came in the intent, only fills the page. Later
        // calls come from the submit flow.
        if (!isFirstLoad) {
            boolean isChange = false;
            //判断提现金额是否变化
            if (newCommission != commission) {
                ToastUtil.show(this, "可提现金额已变更");
                isChange = true;
            }
            //判断最小提现额是否变化
            if (newMinAmount != minAmount) {
                ToastUtil.show(this, "最低提现额已变更");
                isChange = true;
            }

            //有变更、更新页面
            if (isChange) {
                // A change refreshes the page and drops this submit. For example, if the balance
                // goes from 100 to 80, a toast shows, the page updates to 80, nothing is sent, and
                // the button stays disabled until the amount is edited.
                initPage(model);
            } else {
                //没改变，继续提交申请操作
                submitStoreWithdrawCommission();
            }
        } else {
            initPage(model);
        }
    }

    @Override
    public void submitStoreWithdrawCommissionFinish(ApiResponse response) {
        // Marks the page as updated so that pageFinish reports it, and then shows the dialog whose
        // button closes the page.
        isUpdate = 1;
        submitDialog.show();
    }

    @Override
    public void getStoreAllInPayAuthenticFinish(int type, AllInPayAuthenticBean data) {
        // type repeats the argument given to loadAllInPayAuthentic: 1 comes from the account link
        // and 2 from the submit button. A null result ends the flow without feedback.
        if (data == null) {
            return;
        }
        /*
         * 1.点击修改账户
         * 2.提现操作
         */
        if (1 == type) {
            //修改账户
            if (data.getIsOpenAllInPay()) {
                // An all-in-pay account opens its own bind screen, and other accounts open the
                // ordinary card edit screen.
                ActivityNavigator.openTongLianBindBankCard(WithdrawalsActivity.this, false, false);
            } else {
                startActivity(new Intent(this, BankCardBindUpdateActivity.class), false);
            }
        } else if (2 == type) {
            //提现操作
            if (data.getIsOpenAllInPay()) {
                //通联模式，去验证账户
                //true表示通过验证
                if (AllInPayAuthChecker.checkWithdrawAuth(this, data, false, false)) {
                    // If the check fails, the flow stops here and no commission reload is started.
                    getPresenter().loadStoreCommission();
                }
            } else {
                getPresenter().loadStoreCommission();
            }
        }
    }
}
