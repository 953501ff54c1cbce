/*
 * Compound widget that shows the withdrawable and pending commission from a TslmPlatformHomeBean
 * and sends taps to three destinations. Construction inflates the layout and registers six child
 * views on one click handler. setData stores the bean and fills the two amounts. onClick later
 * reads the stored bean, so setData must run before the withdrawable or withdraw views are tapped.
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
import app.elsator.helper.ActivityNavigator;
import app.elsator.model.javabean.tslm.TslmPlatformHomeBean;
import app.elsator.view.tslm.commission.CommissionDetailActivity;

import com.sylarix.androidframe.common.number.NumberUtils;

public class CommissionView extends LinearLayout implements View.OnClickListener {

    private TextView mCommissionWithdrawableTv;
    private TextView mCommissionWaitTv;
    /**
     * Last bean passed to setData, null until then; onClick reads its commission info to pass to
     * the my-commission screen.
     */
    private TslmPlatformHomeBean mBean;

    private Context mContext;

    public CommissionView(Context context) {
        this(context, null);
    }

    public CommissionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommissionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.layout_tslm_commission, this, true);

        mCommissionWithdrawableTv = findViewById(R.id.commission_withdrawable_tv);
        mCommissionWaitTv = findViewById(R.id.commission_wait_tv);

        mCommissionWithdrawableTv.setOnClickListener(this);
        mCommissionWaitTv.setOnClickListener(this);
        findViewById(R.id.commission_withdrawable_title_tv).setOnClickListener(this);
        findViewById(R.id.commission_wait_title_tv).setOnClickListener(this);
        findViewById(R.id.commission_detail_tv).setOnClickListener(this);
        findViewById(R.id.with_drawer_tv).setOnClickListener(this);
    }

    /**
     * There is no null check here, so homeBean and its commission info must both be non-null.
     */
    public void setData(TslmPlatformHomeBean homeBean) {
        mBean = homeBean;
        mCommissionWithdrawableTv.setText(NumberUtils.format(homeBean.getCommissionInfo().getCanWithdrawCommission()));
        mCommissionWaitTv.setText(NumberUtils.format(homeBean.getCommissionInfo().getToSettCommission()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The withdrawable amount, its title and the withdraw label open the my-commission screen
        // with the stored commission info. The pending amount and its title open the
        // unsettled-commission screen. The detail label starts the commission detail activity
        // directly.
        switch (id) {
            case R.id.commission_withdrawable_tv:
            case R.id.commission_withdrawable_title_tv:
            case R.id.with_drawer_tv:
                // 跳转到我的佣金
                ActivityNavigator.openMyCommission(mContext, mBean.getCommissionInfo());
                break;
            case R.id.commission_wait_tv:
            case R.id.commission_wait_title_tv:
                ActivityNavigator.openUnsettledCommission(mContext);
                break;
            case R.id.commission_detail_tv:
                mContext.startActivity(new Intent(mContext, CommissionDetailActivity.class));
                break;
        }
    }

}
