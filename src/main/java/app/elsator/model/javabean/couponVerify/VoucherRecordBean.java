/*
 * Holds one verified voucher as a row of text fields for a record list. Every field is a String,
 * the value and type included, so numeric use needs parsing first. The class implements no
 * interface and does nothing beyond field access.
 */
package app.elsator.model.javabean.couponVerify;

/**
 * One verified voucher.
 */
public class VoucherRecordBean {
    private String created;
    private String exchageCode;
    private String picUrl;
    private String title;
    private String userNick;
    private String couponValue;
    private String exchageType;
    private String recordId;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getExchageCode() {
        return exchageCode;
    }

    public void setExchageCode(String exchageCode) {
        this.exchageCode = exchageCode;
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

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    /**
     * couponValue, exchageType and recordId have setters but no getters in this class, so they can
     * be written but not read through its methods.
     */
    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setExchageType(String exchageType) {
        this.exchageType = exchageType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
