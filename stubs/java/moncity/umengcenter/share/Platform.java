// Stand-in for the maker's Umeng share wrapper: the share targets offered to the user.
package moncity.umengcenter.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public enum Platform {
    WEIXIN("微信", SHARE_MEDIA.WEIXIN),
    WEIXIN_CIRCLE("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ("QQ", SHARE_MEDIA.QQ),
    QZONE("QQ空间", SHARE_MEDIA.QZONE),
    SINA("微博", SHARE_MEDIA.SINA),
    SMS("短信", null),
    COPY_LINK("复制链接", null),
    QRCODE("二维码", null),
    QR_POSTER("海报", null),
    QR_K_POSTER("海报", null);

    private final String label;
    private final SHARE_MEDIA media;

    Platform(String label, SHARE_MEDIA media) {
        this.label = label;
        this.media = media;
    }

    public String getLabel() {
        return label;
    }

    /** The Umeng platform behind this target; null for targets handled without a platform app. */
    public SHARE_MEDIA getMedia() {
        return media;
    }
}
