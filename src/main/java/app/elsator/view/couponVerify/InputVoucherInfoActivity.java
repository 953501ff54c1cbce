/*
 * Deprecated voucher-redemption screen that sets up its title bar, ticket and amount fields and
 * voucher views, and reports resume and pause to the Umeng analytics agent. It handles taps for
 * back, for the guider picker, which is started without waiting for a result, and for the ticket
 * scanner, whose returned text fills the ticket field.
 */
package app.elsator.view.couponVerify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.elsator.R;

import com.sylarix.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

@Deprecated
public class InputVoucherInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText  xiaopiaoEditText, spendEditText;
    private TextView  voucherTitleView, voucherNumView, voucherVipUserName, voucherPerformanceName;
    private ImageView voucherLogoView;

    @Override
    public void onResume() {
        // Paired with the MobclickAgent call in onPause so the analytics agent can time each visit
        // to this screen.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_voucher_off, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        initTitleView();
        initContentView();
    }

    private void initTitleView() {
        ((TextView) findViewById(R.id.title_tv)).setText("券核销");
        findViewById(R.id.back_iv).setOnClickListener(this);
        TextView titleRightView = findViewById(R.id.title_right_tv);
        titleRightView.setText("卡券记录");
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setOnClickListener(this);
    }

    private void initContentView() {
        findViewById(R.id.confirm_voucher_info_btn).setOnClickListener(this);
        findViewById(R.id.xiaopiao_scan_ibtn).setOnClickListener(this);
        findViewById(R.id.change_guide_btn).setOnClickListener(this);

        xiaopiaoEditText = findViewById(R.id.xiaopiao_num_et);
        spendEditText = findViewById(R.id.spend_et);

        voucherLogoView = findViewById(R.id.voucher_logo_iv);
        voucherTitleView = findViewById(R.id.voucher_title_tv);
        voucherNumView = findViewById(R.id.voucher_num_tv);
        voucherVipUserName = findViewById(R.id.voucher_vip_username_tv);
        voucherPerformanceName = findViewById(R.id.performance_username_tv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.change_guide_btn:
                // Started without a request code, so a guider chosen there is not reported back to
                // this screen.
                startActivity(new Intent(InputVoucherInfoActivity.this, SelectGuiderActivity.class), false);
                break;
            case R.id.xiaopiao_scan_ibtn:
                // Request code 1 with activityTag "ticket" makes the scanner return its text with
                // RESULT_OK instead of looking up a customer.
                startActivityForResult(new Intent(InputVoucherInfoActivity.this, ScanCodeCustomInfoActivity.class).putExtra("activityTag", "ticket"), 1, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns RESULT_OK with the scanned text in the "code" extra.
        if (resultCode == RESULT_OK) {
            // Skips the update when the result arrives without an intent.
            if (data != null) {
                String ticket = data.getStringExtra("code");
                xiaopiaoEditText.setText(ticket);
            }
        }

    }
}
