/*
 * Runs a one-time cleanup guarded by the NEW_API preference. On the first run with a loaded
 * customer, it logs the seller out, deletes all storeInfo rows and clears the cached customer. The
 * flag is set afterwards in every case, so later calls do nothing even if no customer was loaded.
 */
package app.elsator.util;

import android.content.Context;

import app.elsator.core.LocalDbManager;
import app.elsator.core.SellerConfig;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * 历史数据清理迁移工具
 *
 */
public class LegacyDataMigrator {
    public static void migrate(Context context) {
        if (!PreferencesUtils.getBoolean(context, "NEW_API", false)) {
            if (SellerConfig.ensureCustomerLoaded()) {
                SellerConfig.setBrandSellerLogout(context, SellerConfig.isBusinessRole());
                LocalDbManager localDbManager = LocalDbManager.getInstance(context);
                String sql_info = "delete from storeInfo ";
                localDbManager.getDatabase().execSQL(sql_info);
                SellerConfig.customer = null;
            }
        }
        PreferencesUtils.putBoolean(context, "NEW_API", true);
    }
}
