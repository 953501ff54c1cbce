/*
 * Shows the outcome of an account recharge for the order number passed in the starting intent. On
 * create it asks the server for that order's pay status. It then styles the result text, amount
 * and button as success when the status is 1 and as failure otherwise. The button either closes
 * the screen or, after a failure, opens the recharge screen again and closes this one.
 */
package app.elsator.view.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.base.LdySBaseActivity;
import app.elsator.helper.ActivityNavigator;
import app.elsator.helper.ViewStyler;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

public class AccountRechargeResultActivity extends LdySBaseActivity {

    @Bind(R.id.tv_recharge_account_result)
    TextView tvRechargeAccountResult;
    @Bind(R.id.btn_account_recharge_result)
    Button btnAccountRechargeResult;
    @Bind(R.id.ll_recharge_account_result)
    LinearLayout llRechargeAccountResult;
    @Bind(R.id.tv_recharge_account_money)
    TextView tvRechargeAccountMoney;

    /**
     * Last status from the server. It stays 0 until a response arrives, so an early click or a
     * failed request takes the retry path in onClick.
     */
    private int mPayStatus;

    private String payOrderNo;
    //共享变量
    public static final String RECHARGE_RESULT = "recharge_result";
    /**
     * Intent extra keys, of which only PAY_ORDER_NO is read by this activity.
     */
    public static final String PAY_ORDER_NO = "pay_order_no";
    public static final String RECHARGE_MONEY = "recharge_money";


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_recharge_account_result;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(llRechargeAccountResult, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            payOrderNo = intent.getStringExtra(PAY_ORDER_NO);
        }
        // The request is sent even when no intent or extra was found, with a null order number.
        SjSupportApi.getInstance().getBusinessAccountPayStatus(payOrderNo, new HttpCallback(this, true, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                int payStatus = response.getInt("payStatus");
                String time = response.getString("time");
                String amount = response.getString("amount");

                mPayStatus = payStatus;

                tvRechargeAccountResult.setCompoundDrawablesWithIntrinsicBounds(0, payStatus == 1 ? R.drawable.ic_chenggong : R.drawable.ic_shibai, 0, 0);
                tvRechargeAccountResult.setTextColor(payStatus == 1 ? getResources().getColor(R.color.color_06C160) : getResources().getColor(R.color.dark_text_color));
                tvRechargeAccountResult.setText(payStatus == 1 ? "充值成功" : "充值失败");
                // The currency sign is drawn at 25 dp and the amount at 42 dp in bold, both in one
                // spannable.
                tvRechargeAccountMoney.setText(new SpanUtils().append("¥").setFontSize(25, true).append(amount).setFontSize(42, true).setBold().create());

                // The two statuses use different ViewStyler button styles, both with a 5 dp corner
                // radius, and matching text colors follow below.
                if (payStatus == 1) {
                    ViewStyler.getInstance().applyStyle(btnAccountRechargeResult, R.color.white, R.color.color_23B4F3, SizeUtils.dp2px(5.0F));
                } else {
                    ViewStyler.getInstance().applyColorPair(btnAccountRechargeResult, SizeUtils.dp2px(5.0F), R.color.color_23B4F3);
                }
                btnAccountRechargeResult.setTextColor(payStatus == 1 ? getResources().getColor(R.color.color_2CB0F4) : getResources().getColor(R.color.white));
                btnAccountRechargeResult.setText(payStatus == 1 ? "完成" : "重新充值");

            }

            // An error leaves the layout as inflated and mPayStatus at 0.
            @Override
            public void onError(int errorCode) {

            }
        });
    }

    @OnClick({R.id.btn_account_recharge_result})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_account_recharge_result) {
            if (mPayStatus == 1) {
                finish();
            } else {
                // The recharge screen opens before this one finishes, so the user lands there
                // instead of returning to the previous screen.
                ActivityNavigator.openAccountRecharge(this);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
