// Stand-in for the maker's Umeng share wrapper: the named sets of share targets, each without the
// platforms whose keys are not configured.
package moncity.umengcenter.share;

import java.util.ArrayList;
import java.util.List;

import static moncity.umengcenter.share.Platform.COPY_LINK;
import static moncity.umengcenter.share.Platform.QQ;
import static moncity.umengcenter.share.Platform.QRCODE;
import static moncity.umengcenter.share.Platform.QR_K_POSTER;
import static moncity.umengcenter.share.Platform.QR_POSTER;
import static moncity.umengcenter.share.Platform.QZONE;
import static moncity.umengcenter.share.Platform.SINA;
import static moncity.umengcenter.share.Platform.SMS;
import static moncity.umengcenter.share.Platform.WEIXIN;
import static moncity.umengcenter.share.Platform.WEIXIN_CIRCLE;

public class SharePlatformProvider {

    private static Platform[] available(ShareConfig config, Platform... platforms) {
        List<Platform> list = new ArrayList<>();
        for (Platform p : platforms) {
            if (config.isAvailable(p)) {
                list.add(p);
            }
        }
        return list.toArray(new Platform[0]);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static Platform[] forwardFriend(ShareConfig config) {
        return available(config, WEIXIN, QQ);
    }

    public static Platform[] wechatAndMoments(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE);
    }

    public static Platform[] wechatMomentsWeibo(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, SINA);
    }

    public static Platform[] wechatMomentsQqZone(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE);
    }

    public static Platform[] wechatMomentsOnlyQqZone(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, QZONE);
    }

    public static Platform[] allDifferent(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, QRCODE, QR_K_POSTER);
    }

    /** SMS is offered only when there is a message text. */
    public static Platform[] wechatSms(String content, ShareConfig config) {
        return isEmpty(content) ? available(config, WEIXIN) : available(config, WEIXIN, SMS);
    }

    public static Platform[] wechatAndMomentsAndSms(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, SMS);
    }

    public static Platform[] forwardAndCopyLink(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, COPY_LINK);
    }

    public static Platform[] forwardAndCopyLinkHasSms(String content, ShareConfig config) {
        return isEmpty(content) ? available(config, WEIXIN, WEIXIN_CIRCLE, COPY_LINK)
                : available(config, WEIXIN, WEIXIN_CIRCLE, COPY_LINK, SMS);
    }

    public static Platform[] wechatAndMomentsPacket(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, QR_POSTER);
    }

    /** text lists Platform names separated by commas; share_type "1" adds the poster. */
    public static Platform[] fromText(String text, String shareType, ShareConfig config) {
        List<Platform> list = new ArrayList<>();
        if (!isEmpty(text)) {
            for (String name : text.split(",")) {
                for (Platform p : Platform.values()) {
                    if (p.name().equalsIgnoreCase(name.trim())) {
                        list.add(p);
                    }
                }
            }
        }
        if ("1".equals(shareType)) {
            list.add(QR_POSTER);
        }
        return available(config, list.toArray(new Platform[0]));
    }

    public static Platform[] all(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, SMS, COPY_LINK, QRCODE, QR_POSTER);
    }

    /** forward "1" offers WeChat and Moments, forwardQq "1" QQ and QZone. */
    public static Platform[] forwardPair(String forward, String forwardQq, ShareConfig config) {
        List<Platform> list = new ArrayList<>();
        if ("1".equals(forward)) {
            list.add(WEIXIN);
            list.add(WEIXIN_CIRCLE);
        }
        if ("1".equals(forwardQq)) {
            list.add(QQ);
            list.add(QZONE);
        }
        return available(config, list.toArray(new Platform[0]));
    }

    public static Platform[] defaults(ShareConfig config) {
        return available(config, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA);
    }
}
