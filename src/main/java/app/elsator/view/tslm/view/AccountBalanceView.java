/*
 * Compound widget that shows the account balance and the withheld commission from a
 * TslmPlatformHomeBean and sends taps to one of two screens. The constructors chain into initView,
 * which inflates the layout into this view and wires six child views to one click handler. setData
 * fills the two amount fields and can be called again to refresh them.
 */
package app.elsator.view.tslm.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.model.javabean.tslm.TslmPlatformHomeBean;
import app.elsator.view.tslm.commission.WithholdCommissionActivity;
import app.elsator.view.tslm.recharge.RechargeManagrActivity;

import com.sylarix.androidframe.common.number.NumberUtils;

public class AccountBalanceView extends LinearLayout implements View.OnClickListener {

    private TextView mBalanceTv;

    private TextView mCommissionWithholdTv;

    private Context mContext;

    public AccountBalanceView(Context context) {
        this(context, null);
    }

    public AccountBalanceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountBalanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_tslm_account_balance, this, true);

        mBalanceTv = findViewById(R.id.balance_tv);
        mCommissionWithholdTv = findViewById(R.id.commission_withhold_tv);

        mBalanceTv.setOnClickListener(this);
        mCommissionWithholdTv.setOnClickListener(this);
        findViewById(R.id.balance_title_tv).setOnClickListener(this);
        findViewById(R.id.charge_tv).setOnClickListener(this);
        findViewById(R.id.commission_withhold_title_tv).setOnClickListener(this);
        findViewById(R.id.commission_withhold_detail_tv).setOnClickListener(this);
    }

    /**
     * homeBean and its account info must both be non-null, because the getters are dereferenced
     * without checks.
     */
    public void setData(TslmPlatformHomeBean homeBean) {
        mBalanceTv.setText(NumberUtils.format(homeBean.getAccountInfo().getAccountBalance()));
        mCommissionWithholdTv.setText(NumberUtils.format(homeBean.getAccountInfo().getWithholdingCommission()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The balance amount, its title and the charge label open the recharge screen. The three
        // withheld-commission views open the withheld-commission screen. Any other id is ignored.
        switch (id) {
            case R.id.balance_tv:
            case R.id.balance_title_tv:
            case R.id.charge_tv:
                // 跳转到充值管理
                mContext.startActivity(new Intent(mContext, RechargeManagrActivity.class));
                break;
            case R.id.commission_withhold_tv:
            case R.id.commission_withhold_title_tv:
            case R.id.commission_withhold_detail_tv:
                // 跳转到扣罚佣金
                mContext.startActivity(new Intent(mContext, WithholdCommissionActivity.class));
                break;
        }
    }
}
