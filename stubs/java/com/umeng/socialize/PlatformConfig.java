// Stand-in for Umeng share PlatformConfig: the app keys of each platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        CONFIGS.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIGS.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret, redirectUrl});
    }

    /** appId/appKey first, then secret (and the Weibo redirect URL); null when not set.
     * QZONE shares QQ's keys and WEIXIN_CIRCLE WeChat's. */
    public static String[] getConfig(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QZONE) {
            platform = SHARE_MEDIA.QQ;
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            platform = SHARE_MEDIA.WEIXIN;
        }
        return CONFIGS.get(platform);
    }
}
