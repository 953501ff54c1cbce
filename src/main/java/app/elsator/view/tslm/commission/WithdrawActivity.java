/*
 * Withdraws commission either to a linked WeChat account or, when the loaded info says all-in-pay
 * is open, to a bound bank card. onCreateMvp installs the amount filter and asks the presenter for
 * withdrawal info. In bank mode the first callback triggers a second load, and showViews then
 * draws the account row and hooks the amount watcher. mWithdrawBean and mIsOpenAllInPay are set by
 * those callbacks and drive the display, limits and submit path. In bank mode a submit first
 * requests an auth check, whose callback runs withDrawer; mIsWithdrawing blocks resubmits until a
 * submit-finish callback clears it.
 */
package app.elsator.view.tslm.commission;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;
import app.elsator.model.event.CommissionRefreshEvent;
import app.elsator.model.javabean.commission.AllInPayAuthenticBean;
import app.elsator.model.javabean.tslm.WithdrawBankCardInfo;
import app.elsator.model.javabean.tslm.WithdrawCommissionInfoBean;
import app.elsator.util.AllInPayAuthChecker;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 提现（微信或通联）
 */
public class WithdrawActivity extends LdySBaseMvpActivity<WithdrawCommissionContract.View2, WithdrawCommissionPresenter>
        implements WithdrawCommissionContract.View2
{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.method_logo_iv)
    ImageView mMethodLogoIv;      //提现方式图标
    @Bind(R.id.user_logo_iv)
    ImageView mUserLogoIv;        //账户图标
    @Bind(R.id.user_nick_tv)
    TextView mUserNickTv;         //微信昵称或者银行卡尾号
    @Bind(R.id.user_name_tv)
    TextView mUserNameTv;         //用户姓名
    @Bind(R.id.unbind_tv)
    TextView mUnbindTv;           //授权文字提示
    @Bind(R.id.withdrawal_amount_title_tv)
    TextView mWithdrawalAmountTitleTv;     //提现金额标题提示
    @Bind(R.id.cash_money_et)
    EditText mCashMoneyEt;        //提现金额
    @Bind(R.id.cash_money_llyt)
    LinearLayout mCashMoneyLlyt;  //提现金额容器
    @Bind(R.id.money_prompt_tv)
    TextView mMoneyPromptTv;      //金额不足与手续费提示
    @Bind(R.id.submit_btn)
    Button mSubmitBtn;            //提交按钮
    @Bind(R.id.tips_tv)
    TextView mTipsTv;             // 温馨提示
    @Bind(R.id.main_llyt)
    LinearLayout mMainLlyt;       //主要内容容器
    @Bind(R.id.tvCash)
    TextView mTvCash; //全部提现


    /**
     * Used for every amount shown or written back into the input, so 12.5 becomes "12.50".
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");
    // 是否开通通联支付, 如果没开通则走微信提现流程, 如果开通了则走通联提现流程
    private boolean mIsOpenAllInPay = false;
    /**
     * Stays null until the first load callback. onViewClicked returns early while it is null, and
     * the show methods use it unchecked, so they must only run after a callback has set it.
     */
    private WithdrawCommissionInfoBean mWithdrawBean;  //提现信息
    private boolean mBinWechat;             // 是否已前往绑定微信, 返回时刷新
    /**
     * Set just before a submit request is sent and cleared in the two submit-finish callbacks.
     */
    private boolean mIsWithdrawing;         // 是否正在提现中
    private WithdrawWechatBindDialog mBindDialog;
    /**
     * Kept so showViews can remove the previous watcher before adding a new one. showViews runs
     * again on each reload, and without the removal the watchers would stack and run several times
     * per edit.
     */
    private TextWatcher mCashWatcher;       // 提现金额输入监听

    @Override
    public @NonNull WithdrawCommissionPresenter createPresenter() {
        return new WithdrawCommissionPresenter(mContext);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "提现");
        // 配置金额输入框
        InputFilter[] filters = {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // A "." typed into an empty field is turned into "0.", so the field never starts
                // with a bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    //保留两位小数
                    if (dstart > index && dest.toString().substring(index).length() == 3 ) {
                        return "";
                    }
                }
                return null;
            }

        }
        };
        ViewStyler.getInstance().applyStyle(mTvCash, R.color.white, R.color.color_23B4F3, 5);
        mCashMoneyEt.setFilters(filters);
        // Submit starts disabled and only the amount watcher enables it, once a positive amount
        // within the limits is entered.
        changeSubmitBtnStatus(false);
        // The result comes back through getWithdrawCommissionInfoSuccess.
        getPresenter().loadWithdrawCommissionInfo();
    }

    private void showViews() {
        mMainLlyt.setVisibility(View.VISIBLE);
        if (CommonUtils.isEmpty(mWithdrawBean.getWithdrawTips()) == false) {
            mTipsTv.setText(mWithdrawBean.getWithdrawTips());
        }
        showAccountView();
        // Re-evaluates whatever amount is already in the field, so a reload refreshes the prompt
        // and fee text without a new edit.
        double cashValue = NumberUtils.toDouble(mCashMoneyEt.getText().toString().trim());
        showMoneyPrompt(cashValue);
        if (mCashWatcher != null) {
            mCashMoneyEt.removeTextChangedListener(mCashWatcher);
        }
        mCashWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                double cashValue = 0;
                boolean enable = false;
                if (!CommonUtils.isEmpty(value)){
                    cashValue = NumberUtils.toDouble(value);
                    // The single-withdrawal maximum only applies in WeChat mode. Calling setText
                    // here re-enters this watcher with the clamped text, which then passes both
                    // limits and enables submit. For example, with 80 available, a maximum of 50
                    // and 60 typed, the field becomes "50.00" and submit turns on.
                    if (cashValue > mWithdrawBean.getMaxWithdrawAmount() && !mIsOpenAllInPay) {
                        value = mDf.format(mWithdrawBean.getMaxWithdrawAmount());
                        cashValue = mWithdrawBean.getMaxWithdrawAmount();
                        showToast("单笔最大金额" + value);
                        mCashMoneyEt.setText(value);
                        mCashMoneyEt.setSelection(value.length());
                    } else if (cashValue > mWithdrawBean.getCanWithdrawCommission()) {
                        value = mDf.format(mWithdrawBean.getCanWithdrawCommission());
                        cashValue = mWithdrawBean.getCanWithdrawCommission();
                        showToast("可提现金额" + value);
                        mCashMoneyEt.setText(value);
                        mCashMoneyEt.setSelection(value.length());
                    } else {
                        // Only a positive amount within both limits enables submit; "0.00" leaves
                        // it disabled.
                        enable = cashValue > 0;
                        changeSubmitBtnStatus(enable);
                    }
                    showMoneyPrompt(cashValue);
                } else {
                    changeSubmitBtnStatus(false);
                    showMoneyPrompt(0);
                }
            }
        };
        mCashMoneyEt.addTextChangedListener(mCashWatcher);
    }

    private void showAccountView() {
        if (mIsOpenAllInPay) {
            showBankView();
        } else {
            showWeChatView();
        }
    }

    /**
     * 显示银行卡提现信息
     */
    private void showBankView() {
        mMethodLogoIv.setImageResource(R.drawable.ic_bank_card_yellow);
        mUnbindTv.setText("");
        // 显示银行卡
        if (mWithdrawBean.getWithdrawBankCardInfo() != null) {
            WithdrawBankCardInfo bankCardInfo = mWithdrawBean.getWithdrawBankCardInfo();
            ImageLoader2.getInstance().displayImage(bankCardInfo.getPicUrl(), mUserLogoIv);
            // The nickname line shows the bank name plus the last four card digits in parentheses;
            // card "6222001234" adds "(1234)". A null card number, or one shorter than four
            // digits, shows the bank name alone.
            SpanUtils builder = new SpanUtils().append(bankCardInfo.getBankName());
            String cardNo = bankCardInfo.getBankCardNo();
            String cardNo4 = null;
            if (cardNo != null && cardNo.length() >= 4) {
                cardNo4 = cardNo.substring(cardNo.length() - 4, cardNo.length());
            }
            if (CommonUtils.isNotEmpty(cardNo4) == true) {
                builder.append("(")
                        .append(cardNo4)
                        .append(")");
            }
            mUserNickTv.setText(builder.create());
            mUserNameTv.setText(bankCardInfo.getRealName());
        } else {
            // With no card bound, the account row is blanked; withDrawer later rejects submits in
            // this state.
            mUserLogoIv.setImageResource(0);
            mUserNickTv.setText("");
            mUserNameTv.setText("");
        }
        // 手续费标签
        String costRateLabel = "";
        // Bank mode labels the fee with the poundage label, while WeChat mode uses the cost-rate
        // label.
        if (!CommonUtils.isEmpty(mWithdrawBean.getPoundageAmountLabel())) {
            costRateLabel = "(" + mWithdrawBean.getPoundageAmountLabel() + ")";
        }
        mWithdrawalAmountTitleTv.setText("提现金额" + costRateLabel);
    }

    private void showWeChatView() {
        mMethodLogoIv.setImageResource(R.drawable.ic_wechat_green);
        // An unbound account blanks the row and shows the "not authorized" text instead of account
        // details.
        if (mWithdrawBean.isBindWechat()) {
            ImageLoader2.getInstance().displayImage(mWithdrawBean.getLogoUrl(), mUserLogoIv);
            mUserNickTv.setText(mWithdrawBean.getNick());
            if (!CommonUtils.isEmpty(mWithdrawBean.getRealName())) {
                mUserNameTv.setText(mWithdrawBean.getRealName());
            } else {
                mUserNameTv.setText("");
            }
            mUnbindTv.setText("");
        } else {
            mUserLogoIv.setImageResource(0);
            mUserNickTv.setText("");
            mUserNameTv.setText("");
            mUnbindTv.setText("未授权");
        }
        String costRateLabel = "";
        if (!CommonUtils.isEmpty(mWithdrawBean.getCostRateLabel())) {
            costRateLabel = "(" + mWithdrawBean.getCostRateLabel() + ")";
        }
        mWithdrawalAmountTitleTv.setText("提现金额" + costRateLabel);
    }

    private void showMoneyPrompt(double cashMoney) {
        // The branches are ordered: zero balance, then balance below the minimum, then an empty or
        // zero amount, and only then the fee calculation. For example, 3.00 available with a
        // minimum of 10 shows the "insufficient ¥10.00" text, whatever is typed.
        if (mWithdrawBean.getCanWithdrawCommission() <= 0) {
            mMoneyPromptTv.setText("可提现金额为0.00");
            mTvCash.setEnabled(false);
        } else if (mWithdrawBean.getCanWithdrawCommission() < mWithdrawBean.getMinWithdrawAmount()){
            mMoneyPromptTv.setText("金额不足¥" + mDf.format(mWithdrawBean.getMinWithdrawAmount()) + "无法提现");
            mTvCash.setEnabled(false);
        } else if (cashMoney <= 0){
            mMoneyPromptTv.setText(new SpanUtils()
                    .append("可提现金额")
                    .append("¥" + mDf.format(mWithdrawBean.getCanWithdrawCommission()))
                    .setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                    .create());
            // "Withdraw all" is enabled only when the balance is usable and nothing has been
            // entered yet.
            mTvCash.setEnabled(true);
        } else {
            showCostRate(cashMoney);
        }
    }

    private void showCostRate(double cashMoney) {
        BigDecimal realWithdrawAmount;
        double value;
        if (mIsOpenAllInPay) {
            // A zero fee returns without touching the prompt, so the previous prompt text and the
            // "withdraw all" state stay as they were.
            if (mWithdrawBean.getPoundageAmount() == 0){
                return ;
            }
            value = mWithdrawBean.getPoundageAmount();
            // The fixed fee is rounded to cents. A fee of 2 on 100 shows ¥2.00 deducted and ¥98.00
            // arriving. If the fee is not below the amount, the toast appears, submit is disabled
            // and the prompt stays as it was.
            realWithdrawAmount = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
            value = cashMoney - realWithdrawAmount.doubleValue();
            if (value <= 0) {
                showToast("可提现金额不足以支付手续费");
                changeSubmitBtnStatus(false);
                return;
            }
        } else {
            if (mWithdrawBean.getCostRate() == 0) {
                return;
            }
            // The WeChat fee is a percentage: a cost rate of 0.6 on 100 gives 0.6, rounded half-up
            // to 0.60, so 99.40 arrives. new BigDecimal(double) takes the exact binary value
            // before the rounding.
            value = cashMoney * mWithdrawBean.getCostRate() * 0.01;
            realWithdrawAmount = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
            value = cashMoney - realWithdrawAmount.doubleValue();
        }
        mMoneyPromptTv.setText(new SpanUtils()
                .append("额外扣除")
                .append("¥" + mDf.format(realWithdrawAmount.doubleValue()))
                .setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                .append("手续费，实际到账金额")
                .append("¥" + mDf.format(value))
                .setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                .create());
        // Once a fee breakdown is shown, "withdraw all" is disabled.
        mTvCash.setEnabled(false);
    }

    /**
     * 显示微信绑定授权确认界面
     */
    private void showWechatBindDialog() {
        // 显示绑定微信Dialog
        if (mBindDialog == null) {
            // The dialog is built once and reused. Its confirm action only sets mBinWechat, which
            // makes onResume reload the info when the user comes back.
            mBindDialog = new WithdrawWechatBindDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直接绑定微信
                    mBinWechat = true;
                }
            });
        }
        mBindDialog.show();
    }

    private void showSucceedDialog(String title, String content) {
        WithdrawWechatSucceedDialog succeedDialog = new WithdrawWechatSucceedDialog(mContext);
        succeedDialog.setData(title, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming posts a CommissionRefreshEvent so EventBus subscribers can reload,
                // then closes this screen.
                EventBus.getDefault().post(new CommissionRefreshEvent());
                finish();
            }
        });
        succeedDialog.show();
    }

    /**
     * 提现按钮完成初始化或输入框内容发生改变时会调用这个方法
     *
     * @param enable 提现按钮是否可点击
     */
    private void changeSubmitBtnStatus(boolean enable) {
        mSubmitBtn.setEnabled(enable);
        // Enabled and disabled states get different background colors with 5dp rounding, so the
        // color always matches the clickable state.
        ViewStyler.getInstance().applyColorPair(mSubmitBtn, SizeUtils.dp2px(5.0F), enable ?  R.color.color_23B4F3: R.color.color_BBBBBB);
    }

    @OnClick({R.id.account_modify_tv, R.id.submit_btn, R.id.tvCash})
    public void onViewClicked(View view) {
        // Clicks are ignored until the first info load has set the bean.
        if (mWithdrawBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.account_modify_tv:
                // 账号更改
                if (mIsOpenAllInPay) {
                    // Opens bank-card binding; onResume reloads bank info on every return in this
                    // mode, so a changed card shows up.
                    ActivityNavigator.openTongLianBindBankCard(this, false, true);
                } else {
                    showWechatBindDialog();
                }
                break;
            case R.id.submit_btn:
                // 提现
                if (mIsOpenAllInPay) {
                    // Bank mode does not submit directly: the auth result arrives in
                    // getStoreAllInPayAuthenticFinish, which calls withDrawer only if the check
                    // passes.
                    getPresenter().loadAllInPayAuthentic(mIsOpenAllInPay);
                } else {
                    withDrawer();
                }
                break;
            case R.id.tvCash:
                // Filling is skipped when the balance is below the minimum. The text set below
                // passes through the amount watcher, which validates it again and updates submit
                // and the prompt.
                if (mWithdrawBean.getCanWithdrawCommission() >= mWithdrawBean.getMinWithdrawAmount()) {
                    double money = mWithdrawBean.getCanWithdrawCommission();
                    String value;
                    if (mIsOpenAllInPay) {
                        // 如果开通通联提现, 最大可提现金额就是可提现金额
                        value = mDf.format(money);
                    } else {
                        // 如果未开通, 走微信流程, 最大可提现金额用这个值
                        double top =  mWithdrawBean.getMaxWithdrawAmount();
                        // In WeChat mode the fill is capped at the single-withdrawal maximum: with
                        // 120 available and a maximum of 50, "50.00" is filled.
                        if (mWithdrawBean.getCanWithdrawCommission() > mWithdrawBean.getMaxWithdrawAmount()) {
                            money = top;
                        }
                        value = mDf.format(money);
                    }
                    mCashMoneyEt.setText(value);
                    mCashMoneyEt.setSelection(value.length());
                }
                break;
        }
    }

    private void withDrawer() {
        // 提现
        if (mIsWithdrawing) {
            return;
        }
        if (mWithdrawBean == null) {
            showToast(mIsOpenAllInPay ? "提现信息错误" : "微信信息错误");
            return;
        }
        if (!mIsOpenAllInPay && !mWithdrawBean.isBindWechat()) {
            showToast("未绑定微信");
            return;
        }
        if (mIsOpenAllInPay && mWithdrawBean.getWithdrawBankCardInfo() == null) {
            showToast("未绑定银行卡");
            return;
        }
        // 判断金额显示
        String cashMoney = mCashMoneyEt.getText().toString().trim();
        // Empty, zero and below-minimum amounts are rejected in that order; with a minimum of 1,
        // "0.5" shows the minimum-amount toast.
        if (CommonUtils.isEmpty(cashMoney)) {
            showToast("请输入提现金额");
            return;
        } else if (Double.parseDouble(cashMoney) == 0) {
            showToast("无可提现金额");
            return;
        } else if (Double.parseDouble(cashMoney) < mWithdrawBean.getMinWithdrawAmount()) {
            showToast("最小提现金额为" + mDf.format(mWithdrawBean.getMinWithdrawAmount()));
            return;
        }
        // Set only after every check has passed, so a rejected attempt never blocks the next one.
        mIsWithdrawing = true;
        if (mIsOpenAllInPay) {
            // Bank mode sends the bound card number with the amount; WeChat mode sends only the
            // amount.
            String cardNo = mWithdrawBean.getWithdrawBankCardInfo().getBankCardNo();
            getPresenter().submitStoreWithdraw(cashMoney, cardNo);
        } else {
            getPresenter().submitWithdraw(cashMoney);
        }
    }

    @Override
    public void getWithdrawCommissionInfoSuccess(WithdrawCommissionInfoBean withdrawCommissionInfoBean) {
        // A null result is ignored, leaving any earlier bean and views in place.
        if (withdrawCommissionInfoBean == null) {
            return;
        }
        mWithdrawBean = withdrawCommissionInfoBean;
        mIsOpenAllInPay = mWithdrawBean.getIsOpenAllInPay();
        // In bank mode showViews waits for the second load, which fills in bank-card and fee data;
        // WeChat mode shows its views right away.
        if (mIsOpenAllInPay) {
            getPresenter().loadTslmWithdrawInfo();
        } else {
            // An unbound WeChat account pops the bind dialog, but the views are still shown behind
            // it.
            if (!withdrawCommissionInfoBean.isBindWechat()) {
                // 显示提示框
                showWechatBindDialog();
            }
            showViews();
        }
    }

    @Override
    public void getTslmWithdrawInfoFinish(WithdrawCommissionInfoBean bean) {
        if (bean == null) {
            return;
        }
        mWithdrawBean = bean;
        showViews();
    }

    @Override
    public void submitTslmWithdrawCommissionFinish(String decodedData, String decodedMsg, boolean isSuccess) {
        // The flag is cleared on either outcome; the success dialog appears only on success, using
        // the title and message from the result.
        mIsWithdrawing = false;
        if (isSuccess) {
            showSucceedDialog(decodedData, decodedMsg);
        }
    }

    @Override
    public void submitTslmStoreWithdrawFinish() {
        mIsWithdrawing = false;
        showSucceedDialog("提现申请已提交", "款项将在商家审核通过后1-5个工作日到账");
    }

    @Override
    public void getStoreAllInPayAuthenticFinish(AllInPayAuthenticBean bean) {
        // The withdrawal proceeds only when AllInPayAuthChecker returns true.
        if (AllInPayAuthChecker.checkWithdrawAuth(this, bean, false, true)) {
            withDrawer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start both flags are false, so no load is added to the one in onCreateMvp.
        // WeChat info reloads only after the bind dialog was confirmed, and the flag is reset so
        // the reload happens once. Bank mode reloads on every resume.
        if (mIsOpenAllInPay == false && mBinWechat == true) {
            mBinWechat = false;
            getPresenter().loadWithdrawCommissionInfo();
        } else if (mIsOpenAllInPay) {
            getPresenter().loadTslmWithdrawInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it is not left on the finished activity's window.
        if (mBindDialog != null) {
            if (mBindDialog.isShowing()) {
                mBindDialog.dismiss();
            }
            mBindDialog = null;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_witdraw;
    }
}
