/*
 * Moves withdrawable commission into the marketing account balance. On creation the screen asks
 * the presenter for account info. The reply fills the balance and transferable amount, and both
 * are shown. A TextWatcher keeps the typed amount to at most nine integer digits and two decimals,
 * and it decides whether submit is enabled. A throttled submit checks the amount against the
 * transferable amount, asks for confirmation and then has the presenter send the transfer. On
 * success the screen shows a toast and closes.
 */
package app.elsator.view.tslm.recharge;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.http.ApiResponse;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.functions.Action1;

/**
 * Describe:可提现佣金转到营销账户
 */

public class RechargeFromCommissionActivity extends LdySBaseMvpActivity<TslmAccountContract.TslmAccountView, TslmAccountPresenter> implements TslmAccountContract.TslmAccountView {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.account_balance_tv)
    TextView mAccountBalanceTv;
    @Bind(R.id.recharge_et)
    EditText mRechargeEt;
    @Bind(R.id.recharge_prompt_tv)
    TextView mRechargePromptTv;
    @Bind(R.id.submit_btn)
    Button mSubmitBtn;
    @Bind(R.id.tips_tv)
    TextView mTipsTv;

    /**
     * Both values are parsed from the server reply and stay 0 until getTslmAccountInfoFinish
     * succeeds. While transferable is 0, every submit is refused with a toast.
     */
    private double mAccountBalance = 0;
    private double mTransferableAmount = 0;

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public TslmAccountPresenter createPresenter() {
        return new TslmAccountPresenter(mContext);
    }


    @Override
    protected void onCreateMvp() {

        setImmersion();
        setU1cityBaseToolBar(mToolbar, "转到营销账户");

        // The reply arrives in getTslmAccountInfoFinish on success or in getTslmAccountInfoError
        // on failure. Both paths redraw the balance and prompt.
        getPresenter().getTslmAccountInfo(SellerConfig.customer.getStoreId());


        // Starts disabled. Only afterTextChanged enables it, once the field holds an amount above
        // zero.
        mSubmitBtn.setEnabled(false);
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap opens only one dialog.
        RxView.clicks(mSubmitBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        String transfetMoneyStr = mRechargeEt.getText().toString().trim();
                        // An amount equal to the transferable amount passes. For example, with
                        // 50.00 transferable, "50" opens the dialog and "50.01" shows the toast.
                        if (mTransferableAmount == 0 || NumberUtils.parseDouble(transfetMoneyStr) > mTransferableAmount) {
                            showToast("您可转账的金额为" + NumberUtils.formatAmount(mTransferableAmount) + "元。");
                        } else {
                            showSubmitDialog(transfetMoneyStr);
                        }
                    }
                });


        mRechargeEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mRechargeEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        mRechargeEt.addTextChangedListener(new TextWatcher() {
            // Each setText below fires this watcher again. On that second pass the text is already
            // trimmed, so no further change is made.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否有小数点
                if (s.toString().contains(".")) {
                    // Only the digits before the point are cut. For example, "1234567890.5" has
                    // its point at index 10, so it becomes "123456789" + ".5" = "123456789.5",
                    // with the cursor after the ninth digit.
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        mRechargeEt.setText(s);
                        mRechargeEt.setSelection(9);
                    }
                } else {
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        mRechargeEt.setText(s);
                        mRechargeEt.setSelection(9);
                    }

                }

                //判断小数点后只能输入两位
                if (s.toString().contains(".")) {
                    // The number of decimals is length − 1 − point index. For example, "12.345"
                    // gives 6 − 1 − 2 = 3, which is more than 2, so the text is cut to
                    // substring(0, 5) = "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mRechargeEt.setText(s);
                        mRechargeEt.setSelection(s.length());
                    }
                }

                // A leading zero may only be followed by a point. "05" collapses to "0", while
                // "0." and "0.5" are left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mRechargeEt.setText(s.subSequence(0, 1));
                        mRechargeEt.setSelection(1);
                        return;
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Submit is enabled only for an amount above zero, so "0.00" keeps it disabled. A leading "."
            // gets a "0" in front, so ".5" becomes "0.5" with the cursor after the point.
            public void afterTextChanged(Editable s) {
                if (mRechargeEt.getText().toString().trim() != null &&
                        !mRechargeEt.getText().toString().trim().equals("")) {

                    // "0" and "0." disable submit directly, without being parsed.
                    if (!"0".equals(mRechargeEt.getText().toString().trim()) &&
                            !"0.".equals(mRechargeEt.getText().toString().trim())) {
                        // substring(0, 1) is safe here because the empty case was handled above.
                        // The setText call re-enters this watcher with the padded text.
                        if (mRechargeEt.getText().toString().trim().substring(0, 1).equals(".")) {
                            mRechargeEt.setText("0" + mRechargeEt.getText().toString().trim());
                            mRechargeEt.setSelection(2);
                        }
                        mSubmitBtn.setEnabled(NumberUtils.parseDouble(mRechargeEt.getText().toString().trim()) > 0);
                    } else {
                        mSubmitBtn.setEnabled(false);
                    }

                } else {
                    mSubmitBtn.setEnabled(false);
                }


            }
        });


    }

    /**
     * The amount is the trimmed text captured at click time. It is sent as a string only if the
     * positive button is pressed.
     */
    private void showSubmitDialog(final String transfetMoneyStr) {
        DefaultDialogFactory.getInstance().newConfirmBuilder(mContext)
                .title("转到营销账户余额")
                .content("您确认是否把可提现佣金继续转入营销账户余额？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getPresenter().submitTslmWithdrawCommission(SellerConfig.customer.getStoreId(), transfetMoneyStr);
                    }
                })
                .show();
    }

    @Override
    public void getTslmAccountInfoFinish(ApiResponse apiResponse) {

        try {
            // If getString throws for accountBalance, transferableAmount is not read either. The
            // fields keep their previous values, and the display below still runs.
            mAccountBalance = NumberUtils.parseDouble(apiResponse.getString("accountBalance"));
            mTransferableAmount = NumberUtils.parseDouble(apiResponse.getString("transferableAmount"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mAccountBalanceTv.setText("¥ " + NumberUtils.formatAmount(mAccountBalance));

        // setForegroundColor colours the segment appended just before it. So the amount is shown
        // in red and "全部转到账户" in blue, while the label and comma keep the default colour. Tapping
        // this text calls onViewClicked.
        mRechargePromptTv.setText(new SpanUtils().append("可转账金额").append("￥" + NumberUtils.formatAmount(mTransferableAmount)).setForegroundColor(Color.parseColor("#FE3D61"))
                .append("，").append("全部转到账户").setForegroundColor(Color.parseColor("#1AABFF")).create());
    }

    /**
     * Shows the values currently held. These are 0 unless an earlier load succeeded.
     */
    @Override
    public void getTslmAccountInfoError() {
        mAccountBalanceTv.setText("¥ " + NumberUtils.formatAmount(mAccountBalance));

        mRechargePromptTv.setText(new SpanUtils().append("可转账金额").append("￥" + NumberUtils.formatAmount(mTransferableAmount)).setForegroundColor(Color.parseColor("#FE3D61"))
                .append("，").append("全部转到账户").setForegroundColor(Color.parseColor("#1AABFF")).create());
    }

    @Override
    public void submitTslmWithdrawCommissionFinish(ApiResponse apiResponse) {

        showToast("转到营销账户成功");

        // Nothing is refreshed here. The management screen fetches the account again in its own
        // onResume.
        finish();

    }


    @OnClick(R.id.recharge_prompt_tv)
    public void onViewClicked() {
        // toPlainString writes the amount without an exponent, and 100 becomes "100.0". The
        // TextWatcher then applies its digit limits to this text.
        String transferableAmountStr = BigDecimal.valueOf(mTransferableAmount).toPlainString();
        // setText runs the TextWatcher, which applies the input limits and enables submit when the
        // amount is above zero.
        mRechargeEt.setText(transferableAmountStr);
        mRechargeEt.setSelection(transferableAmountStr.length());
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_recharge_from_commission;
    }
}
