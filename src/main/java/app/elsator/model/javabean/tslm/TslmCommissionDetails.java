/*
 * Holds one commission record as plain strings: the customer's nick, the guide commission and
 * extra commission, when the entry was booked, the order number, the amount actually paid and the
 * platform service fee. Each field is read and written only through its own getter and setter,
 * with no parsing or checks, so every amount comes back exactly as the text it was set from.
 */
package app.elsator.model.javabean.tslm;

public class TslmCommissionDetails {
    /**
     * 客户昵称
     */
    private String nick;
    /**
     * 导购提佣
     */
    private String guideCommission;
    /**
     * 额外提佣
     */
    private String extraCommission;
    /**
     * 入账时间
     */
    private String createTime;
    /**
     * 订单编号
     */
    private String tradeNo;
    /**
     * 实际付款
     */
    private String actualPayMoney;
    /**
     * 平台服务费
     */
    private String platformServiceFee;


    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Returned as raw text, so a caller that needs a number must parse it and handle bad input
     * itself.
     */
    public String getGuideCommission() {
        return guideCommission;
    }

    public void setGuideCommission(String guideCommission) {
        this.guideCommission = guideCommission;
    }

    public String getExtraCommission() {
        return extraCommission;
    }

    public void setExtraCommission(String extraCommission) {
        this.extraCommission = extraCommission;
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

    public String getActualPayMoney() {
        return actualPayMoney;
    }

    public void setActualPayMoney(String actualPayMoney) {
        this.actualPayMoney = actualPayMoney;
    }

    public String getPlatformServiceFee() {
        return platformServiceFee;
    }

    public void setPlatformServiceFee(String platformServiceFee) {
        this.platformServiceFee = platformServiceFee;
    }
}
