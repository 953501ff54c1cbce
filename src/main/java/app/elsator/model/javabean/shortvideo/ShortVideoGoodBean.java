/*
 * Models the goods shown with a short video as five mutable text fields with plain getters and
 * setters.
 */
package app.elsator.model.javabean.shortvideo;

/**
 * The goods linked to a short video.
 */
public class ShortVideoGoodBean {
    /**
     * Commission and memberPrice are text, so callers must parse them before any formatting or
     * sums.
     */
    private String commission;
    private String localItemId;
    private String memberPrice;
    /**
     * Picture address as text; nothing here checks its form.
     */
    private String picUrl;
    private String title;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
