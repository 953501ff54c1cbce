/*
 * Shows the breakdown of one withheld-commission record. onCreateMvp reads the trade id and
 * operator type from the intent and asks the presenter for the details.
 * getCommissionDetailsSuccess then fills the order number, nickname, paid amount, the three
 * commission parts, their computed total and the creation time. The operator type decides the sign
 * and colour of every amount. On failure, the error message is shown as a toast.
 */
package app.elsator.view.tslm.commission;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseMvpActivity;
import app.elsator.model.javabean.tslm.TslmCommissionDetails;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.text.DecimalFormat;

public class WithholdCommissionDetailActivity extends LdySBaseMvpActivity<CommissionDetailsContract.View2, CommissionDetailsPresenter> implements CommissionDetailsContract.View2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.tv_nick)
    TextView mTvNick;
    @Bind(R.id.tv_actual_pay_money)
    TextView mTvActualPayMoney;
    @Bind(R.id.tv_guide_commission)
    TextView mTvGuideCommission;
    @Bind(R.id.tv_extra_commission)
    TextView mTvExtraCommission;
    @Bind(R.id.tv_platform_service_fee)
    TextView mTvPlatformServiceFee;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;
    /**
     * Both fields are read from intent extras and stay null when there is no intent or no extra.
     * They are passed to the presenter as they are.
     */
    private String mTradeId;
    private String mTperatorType;

    @Override
    @NonNull
    public CommissionDetailsPresenter createPresenter() {
        return new CommissionDetailsPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        if (getIntent() != null) {
            mTradeId = getIntent().getStringExtra("EXTRA_TRADE_ID");
            mTperatorType = getIntent().getStringExtra("EXTRA_OPERATOR_TYPE");
        }
        // Runs even when the extras were missing, in which case null values are sent.
        getPresenter().loadCommissionDetails(mTradeId, mTperatorType);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, "佣金详情");
    }



    @Override
    protected int setLayoutResId() {
        return R.layout.activity_withhold_commission_detail;
    }

    @Override
    public void getCommissionDetailsSuccess(TslmCommissionDetails data) {
        // A null result leaves every view as it is in the layout.
        if (data == null) {
            return;
        }
        CommonUtils.setText(mTvOrderNo, data.getTradeNo());
        CommonUtils.setText(mTvNick, data.getNick());
        CommonUtils.setText(mTvActualPayMoney, "¥" + data.getActualPayMoney());
        String commissionStr = new DecimalFormat("0.00").format(NumberUtils.toDouble(data.getGuideCommission())
                + NumberUtils.toDouble(data.getExtraCommission())
                + NumberUtils.toDouble(data.getPlatformServiceFee()));
        CommonUtils.setText(mTvCreateTime, data.getCreateTime());
        // Operator type 0 shows each amount and the total with "+¥" in main_color. Any other
        // value, including a missing type, shows them with "-¥" in color_36AB20.
        if (NumberUtils.toInt(mTperatorType) == 0) {
            CommonUtils.setText(mTvGuideCommission, "+¥" + data.getGuideCommission());
            CommonUtils.setText(mTvExtraCommission, "+¥" + data.getExtraCommission());
            CommonUtils.setText(mTvPlatformServiceFee, "+¥" + data.getPlatformServiceFee());
            CommonUtils.setText(mTvTotal, "+¥" + commissionStr);
            mTvGuideCommission.setTextColor(ResourceUtils.getColor(R.color.main_color));
            mTvExtraCommission.setTextColor(ResourceUtils.getColor(R.color.main_color));
            mTvPlatformServiceFee.setTextColor(ResourceUtils.getColor(R.color.main_color));
            mTvTotal.setTextColor(ResourceUtils.getColor(R.color.main_color));
        } else {
            CommonUtils.setText(mTvGuideCommission, "-¥" + data.getGuideCommission());
            CommonUtils.setText(mTvExtraCommission, "-¥" + data.getExtraCommission());
            CommonUtils.setText(mTvPlatformServiceFee, "-¥" + data.getPlatformServiceFee());
            CommonUtils.setText(mTvTotal, "-¥" + commissionStr);
            mTvGuideCommission.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
            mTvExtraCommission.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
            mTvPlatformServiceFee.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
            mTvTotal.setTextColor(ResourceUtils.getColor(R.color.color_36AB20));
        }
    }

    @Override
    public void getCommissionDetailsFail(String errorMsg) {
        // Shows the presenter's error message; the views keep whatever they displayed before.
        showToast(errorMsg);
    }
}
