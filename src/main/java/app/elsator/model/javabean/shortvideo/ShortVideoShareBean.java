/*
 * Groups the values needed to share a short video: a program user name, a shop code link, a QR
 * code picture link, an h5 page link, a customer name and a logo. All six are plain strings that
 * pass through their getters and setters unchanged. ShortVideoBean holds one of these per video.
 */
package app.elsator.model.javabean.shortvideo;

public class ShortVideoShareBean {
    private String wxChoiceProgramUserName;
    private String wxChoiceShopCodeUrl;
    private String wxChoiceAppQrCodePicUrl;
    /**
     * The h5 link is kept apart from the playback URL in ShortVideoBean, so the two values can
     * differ.
     */
    private String h5ShortVideoUrl;
    private String customerName;
    private String logo;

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

    public String getWxChoiceAppQrCodePicUrl() {
        return wxChoiceAppQrCodePicUrl;
    }

    public void setWxChoiceAppQrCodePicUrl(String wxChoiceAppQrCodePicUrl) {
        this.wxChoiceAppQrCodePicUrl = wxChoiceAppQrCodePicUrl;
    }

    public String getH5ShortVideoUrl() {
        return h5ShortVideoUrl;
    }

    public void setH5ShortVideoUrl(String h5ShortVideoUrl) {
        this.h5ShortVideoUrl = h5ShortVideoUrl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
