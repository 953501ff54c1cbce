/*
 * Base application built on LitePal's application class that keeps a replaceable no-network layout
 * id, stores a footer background color in preferences and configures Logger. Call initLogger
 * before setLogMethodCount, which only adjusts the Settings that initLogger keeps and otherwise
 * just reports an error.
 */
package com.sylarix.module.base;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;
import com.sylarix.module.R;
import com.sylarix.module.common.ErrorLogger;
import com.sylarix.module.prefs.PrefsHelper;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {

    private static final String EXTRA_ENABLE_PGY = "EXTRA_ENABLE_PGY";
    public static final String FOOTER_BG_COLOR = "FOOTER_BG_COLOR";

    /**
     * Defaults to the module's own layout until the setter replaces it.
     */
    private int baseNoNetConnectionLayoutId = R.layout.layout_no_net_connection;

    private Settings logSettings;

    public int getBaseNoNetConnectionLayoutId() {
        return baseNoNetConnectionLayoutId;
    }

    public void setBaseNoNetConnectionLayoutId(int baseNoNetConnectionLayoutId) {
        this.baseNoNetConnectionLayoutId = baseNoNetConnectionLayoutId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void setFooterBgColor(int resId) {
        // The resource id is resolved to a color int first, so FOOTER_BG_COLOR holds the color
        // value itself.
        PrefsHelper.put(this, FOOTER_BG_COLOR, getResources().getColor(resId));
    }

    /**
     * 日志输出
     *
     * @param debugTag 日志标签
     * @param isDebug  true 时输出全部日志；false 时不输出日志
     */
    public void initLogger(String debugTag, boolean isDebug) {
        LogLevel logLevel;
        if (isDebug) {
            logLevel = LogLevel.FULL;
        } else {
            logLevel = LogLevel.NONE;
        }
        // The returned Settings is kept so that setLogMethodCount can change it later.
        logSettings = Logger.init(debugTag);
        // Thread info is hidden in both debug and non-debug modes.
        logSettings.logLevel(logLevel).hideThreadInfo();
    }

    public void setLogMethodCount(int methodCount) {
        if (logSettings != null) {
            logSettings.methodCount(methodCount);
        } else {
            ErrorLogger.error("logSettings is empty, cause of without initLogger");
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
