/*
 * Shows the account balance and commission totals, and routes taps to the commission details, the
 * commission transfer and the recharge screens. Amounts are kept as server strings and formatted
 * for display. setData in onCreateMvp shows the "0.00" defaults until a reply arrives. onResume
 * asks the presenter for account info every time, and the reply refills the strings and redraws
 * them. As a result, returning from a transfer or recharge shows fresh totals.
 */
package app.elsator.view.tslm.recharge;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.core.SellerConfig;
import app.elsator.helper.ActivityNavigator;
import app.elsator.view.tslm.commission.DeductionCommissionActivity;
import app.elsator.view.tslm.commission.WithholdCommissionActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.http.ApiResponse;

import org.json.JSONException;

/**
 * describe:充值管理
 */

public class RechargeManagrActivity extends LdySBaseMvpActivity<AccountInfoContract.AccountInfoView, AccountInfoPresenter> implements AccountInfoContract.AccountInfoView {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.account_balance_tv)
    TextView mAccountBalanceTv;
    @Bind(R.id.withholding_commission_tv)
    TextView mWithholdingCommissionTv;
    @Bind(R.id.deducted_commission_tv)
    TextView mDeductedCommissionTv;
    @Bind(R.id.withholding_commission_layout)
    LinearLayout mWithholdingCommissionLayout;
    @Bind(R.id.deducted_commission_layout)
    LinearLayout mDeductedCommissionLayout;
    @Bind(R.id.recharge_tv)
    TextView mRechargeTv;
    @Bind(R.id.recharge_from_commission_tv)
    TextView mRechargeFromCommissionTv;
    @Bind(R.id.income_difference_tv)
    TextView mIncomeDifferenceTv;

    /**
     * Each amount defaults to "0.00" so the screen has something to show before the first reply.
     * mTransferableAmount is stored but not shown on this screen.
     */
    private String mAccountBalance = "0.00";
    private String mWithholdingCommission = "0.00";
    private String mDeductedCommission = "0.00";
    private String mIncomeDifference = "0.00";
    private String mTransferableAmount = "0.00";

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public AccountInfoPresenter createPresenter() {
        return new AccountInfoPresenter(mContext);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only on the first creation.
        getPresenter().getTslmAccountInfo(SellerConfig.customer.getStoreId());

    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "充值管理");

        setData();


    }

    /**
     * One handler serves four ids. Each id added to this list also needs its own case below, or
     * taps on it do nothing.
     */
    @OnClick({R.id.deducted_commission_layout, R.id.withholding_commission_layout, R.id.recharge_from_commission_tv, R.id.recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deducted_commission_layout:
                startActivity(new Intent(mContext, DeductionCommissionActivity.class));


                break;
            case R.id.withholding_commission_layout:
                startActivity(new Intent(mContext, WithholdCommissionActivity.class));
                break;
            case R.id.recharge_from_commission_tv:
                ActivityNavigator.openRechargeFromCommission(mContext);

                break;
            case R.id.recharge_tv:
                ActivityNavigator.openRecharge(mContext);
                break;
        }
    }


    @Override
    public void getTslmAccountInfoFinish(ApiResponse apiResponse) {
        // Fields are read in order. If a getString throws, that field and the ones after it keep
        // their previous values, and setData still redraws.
        try {
            mAccountBalance = apiResponse.getString("accountBalance");
            mWithholdingCommission = apiResponse.getString("withholdingCommission");
            mDeductedCommission = apiResponse.getString("deductedCommission");
            mTransferableAmount = apiResponse.getString("transferableAmount");
            mIncomeDifference = apiResponse.getString("incomeDifference");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setData();
    }

    private void setData() {

        // The balance is shown as "¥ " followed by the amount, and setFontSize(43, true) sizes
        // only the amount, in dp.
        mAccountBalanceTv.setText(new SpanUtils().append("¥ ").append(getDoubleStr(mAccountBalance)).setFontSize(43, true).create());

        mWithholdingCommissionTv.setText(getDoubleStr(mWithholdingCommission));
        mDeductedCommissionTv.setText(getDoubleStr(mDeductedCommission));
        mIncomeDifferenceTv.setText(getDoubleStr(mIncomeDifference));
    }

    /**
     * Every displayed amount passes through here, so changing the formatting in one place changes
     * all four views.
     */
    private String getDoubleStr(String numberStr) {
        return NumberUtils.formatAmountString(numberStr);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_recharge_managr;
    }
}
