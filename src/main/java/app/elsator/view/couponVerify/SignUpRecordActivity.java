package app.elsator.view.couponVerify;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;

/**
 * Hosts the store's activity sign-up records (SignUpRecordFragment, which has its own title bar).
 */
public class SignUpRecordActivity extends LdySBaseActivity {

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sign_up_record;
    }

    @Override
    protected void onCreate() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_sign_up_record) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_sign_up_record, new SignUpRecordFragment())
                    .commit();
        }
    }
}
