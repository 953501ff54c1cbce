/*
 * Carries the data behind a guide-recruitment page and its share content. This includes the
 * applicant count, business and channel ids and names, two recruitment switches, page title and
 * description, invite tip, share titles, and addresses of the logo, poster, QR code, share images
 * and store page. A further group of wxChoice fields holds a program title, a picture, a user
 * name, and a shop code and poster address. Every field is a String with a plain getter and
 * setter, so counts and switches such as applyNum and isUseDefault stay as text until a caller
 * converts them. Nothing is computed or checked here, and each value is null until its setter
 * runs.
 */
package app.elsator.model.javabean.guideRecruit;

public class GuideRecruitBean {


    /**
     * applyNum : {报名导购人数},
     * businessId : {所属渠道},
     * businessName : {所属渠道名称},
     * channelName : {所属渠道},
     * invateTips : {直接邀请提示语},
     * isBusinessOpenRecruitGuider：业务渠道配置招募导购
     * isChannelOpenRecuitGuider：所属渠道配置招募导购
     * logoUrl : {单店logo图片地址},
     * posterPicUrl : {分享海报地址},
     * qrCodePicUrl : {二维码地址},
     * recruitMethod : {自助报名链接},
     * shareIconUrl : {分享图标地址},
     * sharePicUrl : {分享图片地址},
     * shareSubTitle : {微信分享副标题},
     * shareTitle : {微信分享主标题},
     * title : {页面标题},
     * url : {店铺主页链接},
     */

    private String applyNum;
    /**
     * The business and channel identifiers are stored independently. Setting a business id does
     * not fill or clear the channel id or name, or the other way round.
     */
    private String businessId;
    private String businessName;
    /**
     * channelId has its getter and setter lower down, next to the other channel accessors, not
     * beside this declaration.
     */
    private String channelId;
    private String channelName;
    private String invateTips;
    /**
     * There is one recruitment switch at business level and one at channel level. This class
     * stores both and does not combine them, so deciding what happens when they disagree is left
     * to callers.
     */
    private String isBusinessOpenRecruitGuider;
    private String isChannelOpenRecuitGuider;
    private String logoUrl;
    private String posterPicUrl;
    /**
     * The image and link addresses are plain strings, and none of them are checked for format or
     * emptiness here.
     */
    private String qrCodePicUrl;
    private String recruitMethod;
    private String shareIconUrl;
    private String sharePicUrl;
    private String shareSubTitle;
    private String shareTitle;
    private String title;
    private String url;
    private String descriptions; //页面描述
    /**
     * This flag sits next to posterPicUrl, but this class does not choose between the default
     * poster and the given one. Both values are simply stored.
     */
    private String isUseDefault;//是否使用默认海报
    /**
     * The five wxChoice fields form a group separate from the share fields above. Setting one of
     * them does not fill or change shareTitle, sharePicUrl or any other share field.
     */
    private String wxChoiceProgramTitle;//微选小程序档期标题
    private String wxChoiceProgramPicUrl;//微选小程序档期图片地址
    private String wxChoiceProgramUserName;//微选小程序档期码填充UserName
    private String wxChoiceShopCodeUrl;//微选小店小程序码地址
    private String wxChoiceShopPosterUrl;//微选小店海报地址

    /**
     * Accessors are not in field order: the wxChoice accessors come first, then the share ones.
     * The accessors for applyNum, channelId, channelName, the two switches, logoUrl, qrCodePicUrl,
     * title and url come further down, with their setters before their getters.
     */
    public String getWxChoiceProgramTitle() {
        return wxChoiceProgramTitle;
    }

    public void setWxChoiceProgramTitle(String wxChoiceProgramTitle) {
        this.wxChoiceProgramTitle = wxChoiceProgramTitle;
    }

    public String getWxChoiceProgramPicUrl() {
        return wxChoiceProgramPicUrl;
    }

    public void setWxChoiceProgramPicUrl(String wxChoiceProgramPicUrl) {
        this.wxChoiceProgramPicUrl = wxChoiceProgramPicUrl;
    }

    public String getWxChoiceProgramUserName() {
        return wxChoiceProgramUserName;
    }

    public void setWxChoiceProgramUserName(String wxChoiceProgramUserName) {
        this.wxChoiceProgramUserName = wxChoiceProgramUserName;
    }

    public String getWxChoiceShopCodeUrl() {
        return wxChoiceShopCodeUrl;
    }

    public void setWxChoiceShopCodeUrl(String wxChoiceShopCodeUrl) {
        this.wxChoiceShopCodeUrl = wxChoiceShopCodeUrl;
    }

    public String getWxChoiceShopPosterUrl() {
        return wxChoiceShopPosterUrl;
    }

    public void setWxChoiceShopPosterUrl(String wxChoiceShopPosterUrl) {
        this.wxChoiceShopPosterUrl = wxChoiceShopPosterUrl;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getPosterPicUrl() {
        return posterPicUrl;
    }

    public void setPosterPicUrl(String posterPicUrl) {
        this.posterPicUrl = posterPicUrl;
    }

    public String getInvateTips() {
        return invateTips;
    }

    public void setInvateTips(String invateTips) {
        this.invateTips = invateTips;
    }

    /**
     * Despite its name, this field holds text in the same way as the address fields, and it is
     * returned exactly as it was set.
     */
    public String getRecruitMethod() {
        return recruitMethod;
    }

    public void setRecruitMethod(String recruitMethod) {
        this.recruitMethod = recruitMethod;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * From here on, the setters and then the getters only store or return the given string. None
     * of them trims or converts the value, and none of them rejects null.
     */
    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIsBusinessOpenRecruitGuider(String isBusinessOpenRecruitGuider) {
        this.isBusinessOpenRecruitGuider = isBusinessOpenRecruitGuider;
    }

    public void setIsChannelOpenRecuitGuider(String isChannelOpenRecuitGuider) {
        this.isChannelOpenRecuitGuider = isChannelOpenRecuitGuider;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setQrCodePicUrl(String qrCodePicUrl) {
        this.qrCodePicUrl = qrCodePicUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * The page description is one of the few fields with both accessors placed together. A page
     * built from this bean gets null here unless setDescriptions was called.
     */
    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getIsBusinessOpenRecruitGuider() {
        return isBusinessOpenRecruitGuider;
    }

    public String getIsChannelOpenRecuitGuider() {
        return isChannelOpenRecuitGuider;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getQrCodePicUrl() {
        return qrCodePicUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The raw string is returned as is, so a caller that compares it against an expected value has
     * to handle null itself.
     */
    public String getIsUseDefault() {
        return isUseDefault;
    }

    public void setIsUseDefault(String isUseDefault) {
        this.isUseDefault = isUseDefault;
    }
}
