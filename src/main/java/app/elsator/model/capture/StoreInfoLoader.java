/*
 * Requests store version info for the current SellerConfig customer, choosing which id to send
 * from its login role; the caller's callback receives the response.
 */
package app.elsator.model.capture;

import android.app.Activity;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.module.http.HttpCallback;

public class StoreInfoLoader {

    public void loadStoreInfo(Activity activity, HttpCallback callback) {
        String clientId = SystemUtils.getClientId(activity);
        String roleId = "";
        // Role 0 sends the store id, role 1 the business id, and any other role the channel id.
        if (SellerConfig.customer.getLoginRole() == 0) {
            roleId = SellerConfig.customer.getStoreId();
        } else if (1 == SellerConfig.customer.getLoginRole()) {
            roleId = SellerConfig.customer.getBusinessId();
        } else {
            roleId = SellerConfig.customer.getChannelId();
        }
        SjSupportApi.getInstance().getStoreVersionInfo(SellerConfig.customer.getLoginRole(),
                roleId, clientId, callback);
    }
}
