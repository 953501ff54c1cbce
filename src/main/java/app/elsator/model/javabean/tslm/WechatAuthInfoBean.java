/*
 * Exposes a WeChat authorisation URL and the title, summary and image used to share it. It has
 * getters only, so all four fields start null unless something writes them directly.
 */
package app.elsator.model.javabean.tslm;

/**
 * The WeChat authorisation link and its share text.
 */
public class WechatAuthInfoBean {
    private String shareImage;
    private String shareSummary;
    private String shareTitle;
    private String wechatAuthUrl;

    public String getShareImage() {
        return shareImage;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getWechatAuthUrl() {
        return wechatAuthUrl;
    }
}
