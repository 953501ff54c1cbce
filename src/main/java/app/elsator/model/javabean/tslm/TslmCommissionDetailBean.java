/*
 * Describes one trade's commission record: who bought, at which store, when, under which trade
 * number and with what settlement status. It also holds the commission owed to each party
 * involved. Every value is a string passed through unchanged, so amounts and status codes are
 * interpreted only by the caller.
 */
package app.elsator.model.javabean.tslm;

public class TslmCommissionDetailBean {
    private String nick;
    private String storeName;
    private String createTime;
    private String tradeNo;
    /**
     * Settlement status is kept as raw text; this class gives no code a meaning.
     */
    private String settStatus;

    /**
     * The four commission amounts are independent fields and nothing here totals them, so any
     * combined figure has to be computed by the caller after parsing each one.
     */
    private String extraCommissionAdmin;//圈管理佣金
    private String extraCommissionWrite;//文章联动佣金
    private String extraCommissionRecruiter;//招商员佣金
    private String spreadCommission;//推广员佣金
    private String circleAdminName;//圈管理名称

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getSettStatus() {
        return settStatus;
    }

    public void setSettStatus(String settStatus) {
        this.settStatus = settStatus;
    }

    public String getExtraCommissionAdmin() {
        return extraCommissionAdmin;
    }

    public void setExtraCommissionAdmin(String extraCommissionAdmin) {
        this.extraCommissionAdmin = extraCommissionAdmin;
    }

    public String getExtraCommissionWrite() {
        return extraCommissionWrite;
    }

    public void setExtraCommissionWrite(String extraCommissionWrite) {
        this.extraCommissionWrite = extraCommissionWrite;
    }

    public String getExtraCommissionRecruiter() {
        return extraCommissionRecruiter;
    }

    public void setExtraCommissionRecruiter(String extraCommissionRecruiter) {
        this.extraCommissionRecruiter = extraCommissionRecruiter;
    }

    public String getSpreadCommission() {
        return spreadCommission;
    }

    public void setSpreadCommission(String spreadCommission) {
        this.spreadCommission = spreadCommission;
    }

    public String getCircleAdminName() {
        return circleAdminName;
    }

    public void setCircleAdminName(String circleAdminName) {
        this.circleAdminName = circleAdminName;
    }
}
