package app.elsator.view.couponVerify;

import android.os.Bundle;

import app.elsator.R;
import app.elsator.view.RealBaseActivity;

/**
 * Hosts the store's activity sign-up records (SignUpRecordFragment, which has its own title bar and
 * takes this activity as its BaseActivity).
 */
public class SignUpRecordActivity extends RealBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_sign_up_record, 0);
    }

    @Override
    public void initView() {
        super.initView();
        if (getSupportFragmentManager().findFragmentById(R.id.fl_sign_up_record) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_sign_up_record, new SignUpRecordFragment())
                    .commit();
        }
    }
}
