/*
 * Holds one entry of a withdrawal record list: the amount, time, status, bank account and tip
 * texts of a withdrawal, written through setters and read through getters. Amounts and time stay
 * strings and withDrawStatus is an int. applyType is stored as a string but read back as an int.
 */
package app.elsator.model.javabean.commission;

import com.sylarix.androidframe.common.number.NumberUtils;

public class WithdrawDepositLogBean {
    /**
     * 提现总金额（分）
     */
    private String totalWithDrawMoeny;
    /**
     * 提现金额（分）
     */
    private String withDrawMoney;
    /**
     * 提现日期
     */
    private String withDrawTime;
    /**
     * 提现状态 （1：提现申请中，2：提现中，3:提现成功 4：提现失败)
     */
    private int withDrawStatus;
    /**
     * 银行卡号
     */
    private String bankCardNo;
    /**
     * 开户行
     */
    private String bankName;
    /**
     * 开户人
     */
    private String bankRealName;
    /**
     * 提现文案
     */
    private String withDrawTips;

    /**
     * 提现类型（1：佣金提现, 2：余额提现）
     */
    private String applyType;

    /**
     * 提现类型提示
     */
    private String applyTypeTips;

    /**
     * 提现服务费提示
     */
    private String withDrawFeeTips;

    public String getWithDrawFeeTips() {
        return withDrawFeeTips;
    }

    public void setWithDrawFeeTips(String withDrawFeeTips) {
        this.withDrawFeeTips = withDrawFeeTips;
    }

    /**
     * Converts the stored string with NumberUtils.toInt on every call, so "2" gives 2, while the
     * setter takes the raw string.
     */
    public int getApplyType() {
        return NumberUtils.toInt(applyType);
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyTypeTips() {
        return applyTypeTips;
    }

    public void setApplyTypeTips(String applyTypeTips) {
        this.applyTypeTips = applyTypeTips;
    }

    public String getTotalWithDrawMoeny() {
        return totalWithDrawMoeny;
    }

    public void setTotalWithDrawMoeny(String totalWithDrawMoeny) {
        this.totalWithDrawMoeny = totalWithDrawMoeny;
    }

    /**
     * Returns the amount text unparsed, and null if it was never set.
     */
    public String getWithDrawMoney() {
        return withDrawMoney;
    }

    public void setWithDrawMoney(String withDrawMoney) {
        this.withDrawMoney = withDrawMoney;
    }

    public String getWithDrawTime() {
        return withDrawTime;
    }

    public void setWithDrawTime(String withDrawTime) {
        this.withDrawTime = withDrawTime;
    }

    /**
     * Returns the stored int; a record whose status was never set reads as 0, which is outside the
     * listed states 1 to 4.
     */
    public int getWithDrawStatus() {
        return withDrawStatus;
    }

    public void setWithDrawStatus(int withDrawStatus) {
        this.withDrawStatus = withDrawStatus;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public void setBankRealName(String bankRealName) {
        this.bankRealName = bankRealName;
    }

    public String getWithDrawTips() {
        return withDrawTips;
    }

    public void setWithDrawTips(String withDrawTips) {
        this.withDrawTips = withDrawTips;
    }

    /**
     * Builds a one-line debug text from seven fields: amount, time, status, card number, bank
     * name, account holder name and tip. The total amount, apply type, type tips and fee tips are
     * not included.
     */
    @Override
    public String toString() {
        return "WithdrawDepositLogBean [withDrawMoney=" + withDrawMoney + ", withDrawTime=" + withDrawTime
                + ", withDrawStatus=" + withDrawStatus + ", bankCardNo=" + bankCardNo + ", bankName=" + bankName
                + ", bankRealName=" + bankRealName + ", withDrawTips=" + withDrawTips + "]";
    }

}
