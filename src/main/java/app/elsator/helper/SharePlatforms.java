/*
 * Turns share codes, text or a pair of forward strings into arrays of share platforms, all built
 * by the provider from one lazily created ShareConfig. That config enables each share service only
 * when SellerConfig holds non-empty keys that differ from the constants declared here. Every
 * public method calls getShareController first, because the provider calls read the static field
 * directly and it stays null until that call.
 */
package app.elsator.helper;

import android.text.TextUtils;

import com.sylarix.androidframe.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.elsator.core.SellerConfig;
import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareConfig;
import moncity.umengcenter.share.SharePlatformProvider;

/**
 * 分享名称转换
 */
public final class SharePlatforms {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    /**
     * Created once, so its enabled flags reflect SellerConfig at that moment and later changes are
     * not seen; SellerConfig must be filled before the first share call.
     */
    private static ShareConfig shareController;

    /**
     * 返回单例
     */
    public static ShareConfig getShareController() {
        if (shareController == null) {
            shareController = new ShareConfig();
            shareController.setWechatEnabled(isWechatConfigured());
            shareController.setQqEnabled(isQqConfigured());
            shareController.setWeiboEnabled(isWeiboConfigured());
        }
        return shareController;
    }

    private static boolean isWechatConfigured() {
        // True only when both values are non-empty and neither equals its constant here; e.g. an
        // empty secret, or an appId equal to WECHAT_APP_ID, disables it.
        return !(TextUtils.isEmpty(SellerConfig.appId)
                || TextUtils.isEmpty(SellerConfig.weichatSecret)
                || WECHAT_APP_SECRET.equals(SellerConfig.weichatSecret)
                || WECHAT_APP_ID.equals(SellerConfig.appId));
    }

    private static boolean isQqConfigured() {
        return !(TextUtils.isEmpty(SellerConfig.qqAppKey)
                || TextUtils.isEmpty(SellerConfig.qzAppId)
                || QQ_APP_KEY.equals(SellerConfig.qqAppKey)
                || QQ_APP_ID.equals(SellerConfig.qzAppId));
    }

    private static boolean isWeiboConfigured() {
        // Needs only one key, unlike the two-key checks above.
        return !(TextUtils.isEmpty(SellerConfig.xlAppKey)
                || WEIBO_APP_KEY.equals(SellerConfig.xlAppKey));
    }

    public static Platform[] getPlatformsByCode(int code, String content) {
        Platform[] platform;
        // Called for its side effect: the switch reads the static field, which is null until this
        // runs.
        SharePlatforms.getShareController();
        switch (code) {
            case 0:
                platform = SharePlatformProvider.forwardFriend(shareController);
                break;
            case 1:
                platform = SharePlatformProvider.wechatAndMoments(shareController);
                break;
            case 2:
                platform = SharePlatformProvider.wechatMomentsWeibo(shareController);
                break;
            case 3:
                platform = SharePlatformProvider.wechatMomentsQqZone(shareController);
                break;
            case 4:
                platform = SharePlatformProvider.wechatMomentsOnlyQqZone(shareController);
                break;
            case 5:
                platform = SharePlatformProvider.allDifferent(shareController);
                break;
            case 6:
                platform = SharePlatformProvider.wechatSms(content, shareController);
                break;
            case 7:
                platform = SharePlatformProvider.wechatAndMomentsAndSms(shareController);
                break;
            case 8:
                platform = SharePlatformProvider.forwardAndCopyLink(shareController);
                break;
            case 9:
                platform = SharePlatformProvider.forwardAndCopyLinkHasSms(content, shareController);
                break;
            // Codes 10 to 16, anything above 17 and anything below 0 fall to default.
            case 17:
                platform = SharePlatformProvider.wechatAndMomentsPacket(shareController);
                break;
            default:
                // Unknown codes are logged and yield an empty array, which skips the filtering
                // below because its length is 0.
                LogUtils.log(String.format(Locale.getDefault(), "传入了非法code=%d", code));

                platform = new Platform[0];
                break;
        }

        // 同时存在海报时去掉二维码
        if (platform.length > 1) {
            // Arrays of length 0 or 1 are returned unchanged. E.g. [QRCODE, QR_POSTER] becomes
            // [QR_POSTER]. List.remove takes out only the first QRCODE, and a new array is
            // returned even when nothing was removed.
            List<Platform> platforms = new ArrayList<>(Arrays.asList(platform));
            if (platforms.contains(Platform.QR_POSTER) || platforms.contains(Platform.QR_K_POSTER)) {
                if (platforms.contains(Platform.QRCODE)) {
                    platforms.remove(Platform.QRCODE);
                }
            }

            platform = new Platform[platforms.size()];
            for (int i = 0, size = platforms.size(); i < size; i++) {
                platform[i] = platforms.get(i);
            }
        }

        return platform;
    }

    public static Platform[] getPlatformsByCode(int code) {
        // Content defaults to an empty string, which only codes 6 and 9 pass on.
        return getPlatformsByCode(code, "");
    }

    public static Platform[] getPlatformsByText(String text, String share_type) {
        SharePlatforms.getShareController();
        return SharePlatformProvider.fromText(text, share_type, shareController);
    }

    public static Platform[] getAllPlatforms() {
        SharePlatforms.getShareController();
        return SharePlatformProvider.all(shareController);
    }

    public static Platform[] getPlatformsByPair(String forward, String forwardQq) {
        SharePlatforms.getShareController();
        return SharePlatformProvider.forwardPair(forward, forwardQq, shareController);
    }

    public static Platform[] getDefaultPlatforms() {
        SharePlatforms.getShareController();
        return SharePlatformProvider.defaults(shareController);
    }
}
