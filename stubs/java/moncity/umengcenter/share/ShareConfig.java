// Stand-in for the maker's Umeng share wrapper: which platforms have their keys configured.
package moncity.umengcenter.share;

public class ShareConfig {
    private boolean wechatEnabled;
    private boolean qqEnabled;
    private boolean weiboEnabled;

    public void setWechatEnabled(boolean enabled) {
        wechatEnabled = enabled;
    }

    public void setQqEnabled(boolean enabled) {
        qqEnabled = enabled;
    }

    public void setWeiboEnabled(boolean enabled) {
        weiboEnabled = enabled;
    }

    public boolean isWechatConfigured() {
        return wechatEnabled;
    }

    public boolean isQqConfigured() {
        return qqEnabled;
    }

    public boolean isWeiboConfigured() {
        return weiboEnabled;
    }

    /** Whether the platform can be offered: platform-app targets need their keys configured. */
    public boolean isAvailable(Platform platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return wechatEnabled;
            case QQ:
            case QZONE:
                return qqEnabled;
            case SINA:
                return weiboEnabled;
            default:
                return true;
        }
    }
}
