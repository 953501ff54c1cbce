/*
 * Fetches account detail and branches on the goods-tag login status that comes back with it. login
 * stores the response through GoodsTagHelper. It then either tears down the session and returns to
 * LoginActivity, or copies feature flags into SellerConfig and hands control back through the
 * callback. loadLoginUserId fills the login user id on the current SellerConfig customer and then
 * refreshes store info.
 */
package app.elsator.model.capture;

import android.app.Activity;
import android.content.Intent;

import app.elsator.R;
import app.elsator.api.SjSupportApi;
import app.elsator.core.LocalDbManager;
import app.elsator.core.SellerConfig;
import app.elsator.model.event.LogoutEvent;
import app.elsator.view.login.DetailInfoCallback;
import app.elsator.view.login.LoginActivity;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {

    private Activity activity;

    public LoginManager(Activity activity) {
        this.activity = activity;
    }

    public void login(final DetailInfoCallback callback) {
        // Errors are ignored here, so on failure the callback is never called and no state
        // changes.
        SjSupportApi.getInstance().getDetailInfo(new HttpCallback(activity, false, false) {
            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                GoodsTagHelper tagHelper = new GoodsTagHelper(activity);
                // The tag must be saved first, because isLoggedIn and getLoginStatusTips read it
                // back from preferences, not from the response.
                tagHelper.saveGoodsTag(response.getResult());
                if (tagHelper.isLoggedIn()) {
                    if (!CommonUtils.isEmpty(tagHelper.getLoginStatusTips())) {
                        ToastUtil.show(activity, tagHelper.getLoginStatusTips());
                    }
                    // Seller state, the cached storeInfo rows and the in-memory customer are
                    // cleared and LogoutEvent is posted before the login screen opens and this
                    // activity finishes.
                    SellerConfig.setBrandSellerLogout(activity, SellerConfig.isBusinessRole());
                    LocalDbManager.getInstance(activity).getDatabase().execSQL("delete from storeInfo ");
                    SellerConfig.customer = null;
                    EventBus.getDefault().post(new LogoutEvent());
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    // Each flag is true only when its field equals 1 or "1";
                    // callback.getDetailInfofinish runs after all of them are set.
                    SellerConfig.setDeliverable(response.getInt("isEnableLdyDeliver") == 1);
                    SellerConfig.setAccountRechargeOpen(response.getInt("isOpenAccountRecharge") == 1);
                    SellerConfig.setGxDistributor("1".equals(response.getString("isGxDistributor")));
                    SellerConfig.setGxSupplier("1".equals(response.getString("isGxSupplier")));
                    SellerConfig.setPmsType(response.getString("pmsType"));
                    callback.getDetailInfofinish();
                }
            }
        });
    }

    /**
     * 获取帐号登录用户id
     */
    public void loadLoginUserId() {
        // Needs SellerConfig.customer to be non-null when the response arrives; the logout branch
        // of login sets it to null.
        SjSupportApi.getInstance().getLoginUserIdByRoleAccount(new HttpCallback(activity) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String loginUserId = response.getString("loginUserId");
                SellerConfig.customer.setLoginUserId(loginUserId);
                SjSupportApi.getInstance().refreshStoreInfo();
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }
}
