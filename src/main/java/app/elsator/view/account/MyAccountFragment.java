/*
 * Shows the account summary screen: once the view is prepared, lazyLoad asks MyAccountPresenter to
 * load the account, and the result arrives in showAccountInfo, which fills the balance, three
 * totals, the recharge button and a list of tip lines. View fields are bound by ButterKnife
 * through MyAccountFragment$$ViewBinder and released in onDestroyView, and clicks on the record
 * rows and the charge button open other screens through ActivityNavigator.
 */
package app.elsator.view.account;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpFragment;
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.account.MyAccountBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.framework.v1.support.MvpPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyAccountFragment extends LdySBaseMvpFragment implements MyAccountContract.MyAccountView {

    @Bind(R.id.tv_my_account_history_cut)
    TextView tvMyAccountHistoryCut;
    @Bind(R.id.tv_my_account_refund)
    TextView tvMyAccountRefund;
    @Bind(R.id.tv_my_account_history_charge)
    TextView tvMyAccountHistoryCharge;
    @Bind(R.id.tv_my_account_balance_tip)
    TextView tvMyAccountBalanceTip;
    @Bind(R.id.tv_my_account_balance)
    TextView tvMyAccountBalance;
    @Bind(R.id.btn_my_account_charge)
    Button btnMyAccountCharge;
    @Bind(R.id.ll_my_account_top)
    LinearLayout llMyAccountTop;
    @Bind(R.id.ll_my_account_history_cut)
    LinearLayout llMyAccountHistoryCut;
    @Bind(R.id.ll_my_account_tip)
    LinearLayout llMyAccountTip;

    public static MyAccountFragment newInstance() {
        MyAccountFragment fragment = new MyAccountFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_account;
    }

    @Override
    protected void initView() {
        setImmersion();
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(llMyAccountTop, false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // isPrepared comes from the base fragment, so the load waits until it is set; the cast
        // relies on createPresenter returning a MyAccountPresenter.
        if (isPrepared) {
            ((MyAccountPresenter) getPresenter()).loadAccount();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDataLoaded() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createAccountPresenter();
    }

    @NonNull
    public MyAccountPresenter createAccountPresenter() {
        return new MyAccountPresenter(getActivity());
    }

    @OnClick({R.id.ll_my_account_history_cut, R.id.ll_my_account_history_refund, R.id.ll_my_account_history_charge
            , R.id.btn_my_account_charge})
    public void onClick(View v) {
        // The history-cut and refund rows open the same record screen and differ only in the
        // second argument, 0 for cuts and 1 for refunds.
        switch (v.getId()) {
            case R.id.ll_my_account_history_cut:
                ActivityNavigator.openAccountCutRecord(getActivity(), 0);
                break;
            case R.id.ll_my_account_history_refund:
                ActivityNavigator.openAccountCutRecord(getActivity(), 1);
                break;
            case R.id.ll_my_account_history_charge:
                ActivityNavigator.openAccountRechargeRecord(getActivity());
                break;
            case R.id.btn_my_account_charge:
                ActivityNavigator.openAccountRecharge(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs MyAccountFragment$$ViewBinder.unbind, which nulls the view fields, so
        // showAccountInfo must not run after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void showAccountInfo(MyAccountBean bean) {
        if (null == bean) {
            return;
        }
        SpanUtils spanUtils = new SpanUtils();
        // An empty balance is shown as 0.00, after a currency sign set in a smaller size than the
        // amount, 24 against 38, with the amount in bold.
        tvMyAccountBalance.setText(spanUtils.append("\u00A5 ").setFontSize(24, true)
                .append(CommonUtils.isEmpty(bean.getBalance()) ? "0.00" : bean.getBalance()).setFontSize(38, true).setBold().create());
        CommonUtils.setText(tvMyAccountHistoryCut, bean.getTotalAmount());
        CommonUtils.setText(tvMyAccountRefund, bean.getTotalRefundAmount());
        CommonUtils.setText(tvMyAccountHistoryCharge, bean.getTotalRechargeAmount());
        // The button shows only when the flag parses to exactly 1; any other value hides it with
        // GONE, so it takes no space.
        btnMyAccountCharge.setVisibility(NumberUtils.toInt(bean.getIsShowRechargeButton()) == 1 ? View.VISIBLE : View.GONE);
        String[] tipsList = bean.getTipsList();
        // getTipsList must return an array, which may be empty; an empty array hides the tip
        // container, and clearing it next keeps old tips from piling up when the account is shown
        // again.
        llMyAccountTip.setVisibility(tipsList.length != 0 ? View.VISIBLE : View.GONE);
        llMyAccountTip.removeAllViews();
        for (int i = 0; i < tipsList.length; i++) {
            TextView tv = new TextView(getActivity());
            tv.setTextColor(getResources().getColor(R.color.light_text_color));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            tv.setText(tipsList[i]);
            // Tips containing the service fee text get a colored highlight; Pattern.quote makes
            // the fee match literally, so characters such as a dot are not read as regex.
            if (tipsList[i].contains(bean.getFcyServiceFee())) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(tipsList[i]);
                Pattern pattern = Pattern.compile(Pattern.quote(bean.getFcyServiceFee()));
                Matcher matcher = pattern.matcher(tipsList[i]);
                while (matcher.find()) {
                    // the span starts one character before the match
                    if (matcher.start() > 0) {
                        // For the tip Fee: $3 each with fee 3, the match runs from 6 to 7 and the
                        // span from 5 to 7, coloring $3; the guard skips a match at position 0,
                        // where start minus 1 would be negative.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colro_FF1A1A)), matcher.start() - 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    tv.setText(spannableString);
                }
            }
            llMyAccountTip.addView(tv);
            // After addView into a LinearLayout the TextView holds LinearLayout.LayoutParams, so
            // this cast works and the 10dp top margin separates each tip from the one above.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(10);
            tv.setLayoutParams(params);
        }
    }
}
