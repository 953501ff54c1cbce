/*
 * Handles withdraw deep links: login state is checked through SellerConfig, and a link whose host
 * is bindSuccess closes any open WithdrawActivity and returns an intent for a new one.
 */
package app.elsator.helper;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.sylarix.androidframe.Component.scheme.SchemeHelper;

import app.elsator.core.App;
import app.elsator.core.SellerConfig;
import app.elsator.view.tslm.commission.WithdrawActivity;

/**
 * 提现deep link Handler
 */
public class WithdrawDeepLinkHandler implements SchemeHelper.SchemeHandler {

    public static final String BIND_SUCCESS_HOST = "bindSuccess";

    @Override
    public boolean isLogin() {
        // Its result is returned unchanged as the login state.
        return SellerConfig.ensureCustomerLoaded();
    }

    @Override
    public Intent parseIntent(Intent sIntent) {
        Uri uri = sIntent.getData();
        String host = uri.getHost();
        Intent intent = new Intent();
        if (BIND_SUCCESS_HOST.equals(host)) {
            ActivityUtils.finishActivity(WithdrawActivity.class);
            intent.setClass(App.getContext(), WithdrawActivity.class);
        }
        // For any other host the intent has no target class set.
        return intent;
    }

    @Override
    public void toLogin() {

    }
}
