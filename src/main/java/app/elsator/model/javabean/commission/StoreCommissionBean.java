/*
 * Holds a store's commission account state: amounts, withdrawal limits, yes/no flags and display
 * texts, each written through a setter and read back through a getter. Amounts and limits are kept
 * as strings and returned unparsed. A few getters convert their stored string on each read:
 * getIsOpenAllInPay to a boolean, getCostRate to a double and getIsOpenOutlineCommission to an
 * int. Flags come in two forms, int fields and string fields, so a caller must check which getter
 * it is using before comparing with 1 or "1". The class is Serializable, so any field added must
 * itself be serializable for the bean to be written out.
 */
package app.elsator.model.javabean.commission;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 商家佣金信息
 */
public class StoreCommissionBean implements Serializable {

    /**
     * 累计提现佣金(分)
     */
    private String totalWithdrawCommission;

    /**
     * 可提现佣金
     */
    private String enableWithdrawCommission;

    /**
     * 是否是分销商家（1：是，其他：否）
     */
    private int isCommission;

    /**
     * 是否绑定过银行卡（1：是，其他：否）
     */
    private int isBindBank;

    /**
     * 最低提现金额（分）
     */
    private String minWithdrawAmount;

    /**
     * 最大提现金额（分）
     */
    private String maxWithdrawAmount;

    /**
     * 佣金计算方式(0:旧规则，1：新规则)
     */
    private int commissionMethod;

    /**
     * 提现金额计算提示字段-新
     */
    private String withdrawCommissionTips;

    /**
     * 冻结中佣金提示语字段-新
     */
    private String frozenWithdrawCommissionTips;

    /**
     * 可提现佣金提示字段-新
     */
    private String enableWithdrawCommissionTips;

    /**
     * 是否是自有订单交易（1：是，其他：否）
     */
    private int isSelfOrderTrade;

    /**
     * 淘系逻辑，佣金冻结期间，能否提现（1：是，其他：否）
     */
    private int isTaoTradeCommission;

    /**
     * 冻结中佣金
     */
    private String frozenWithdrawCommission;

    /**
     * 提现公告（自定义字段）
     */
    private String businessCustomTips;

    /**
     * 系统服务费（提现扣除）
     */
    private String costRate;

    /**
     * 系统服务费标签
     */
    private String costRateLabel;

    /**
     *服务费提示，可点击查看详情
     */
    private String serverCommissionTips;

    /**
     * 推广任务奖励分佣比例，弹窗提示
     */
    private String spreadCommissionTips;

    /**
     * 佣金计算说明，可点击查看详情
     */
    private String commissionCalculateTips;

    /**
     * 是否开启线下佣金(1:是，其他:否)
     */
    private String isOpenOutlineCommission;

    /**
     * 是否开启全员收款(1：是，其他：否)
     */
    private String isOpenAllInPay;

    /**
     * 提现文案提示，可点击查看详情
     */
    private String withdrawTips;

    /**
     * 公益活动id
     */
    private String donateActivityId;

    /**
     * 是否显示累计捐赠金额（1：是，其他：否）
     */
    private String isShowTotalDonateAmount;

    /**
     * 累计捐赠金额
     */
    private String totalDonateAmount;

    /**
     * 是否显示底部提示语
     */
    private String isShowBottomDonateTips;

    /**
     * 底部提示语
     */
    private String bottomDonateTips;

    /**
     * Returns the activity id exactly as set, not parsed, and null if it was never set.
     */
    public String getDonateActivityId() {
        return donateActivityId;
    }

    public void setDonateActivityId(String donateActivityId) {
        this.donateActivityId = donateActivityId;
    }

    /**
     * An unset field reads as 0, the Java default, so a missing value falls into the same case as
     * an explicit 0.
     */
    public int getCommissionMethod() {
        return commissionMethod;
    }

    public void setCommissionMethod(int commissionMethod) {
        this.commissionMethod = commissionMethod;
    }

    public String getWithdrawTips() {
        return withdrawTips;
    }

    public void setWithdrawTips(String withdrawTips) {
        this.withdrawTips = withdrawTips;
    }

    /**
     * True only when the stored string is exactly "1": "1" gives true, while null, "0", " 1" or
     * "true" give false. Calling equals on the literal rather than on the field also means a null
     * field cannot cause a dereference error.
     */
    public boolean getIsOpenAllInPay() {
        return "1".equals(isOpenAllInPay);
    }

    /**
     * Takes the raw string form; the getter, not this setter, turns it into a boolean, so the
     * setter and getter types differ.
     */
    public void setIsOpenAllInPay(String isOpenAllInPay) {
        this.isOpenAllInPay = isOpenAllInPay;
    }

    public double getCostRate() {
        return NumberUtils.toDouble(costRate);
    }

    public void setCostRate(String costRate) {
        this.costRate = costRate;
    }

    public String getCostRateLabel() {
        return costRateLabel;
    }

    public void setCostRateLabel(String costRateLabel) {
        this.costRateLabel = costRateLabel;
    }

    public String getServerCommissionTips() {
        return serverCommissionTips;
    }

    public void setServerCommissionTips(String serverCommissionTips) {
        this.serverCommissionTips = serverCommissionTips;
    }

    public String getSpreadCommissionTips() {
        return spreadCommissionTips;
    }

    public void setSpreadCommissionTips(String spreadCommissionTips) {
        this.spreadCommissionTips = spreadCommissionTips;
    }

    public String getCommissionCalculateTips() {
        return commissionCalculateTips;
    }

    public void setCommissionCalculateTips(String commissionCalculateTips) {
        this.commissionCalculateTips = commissionCalculateTips;
    }

    /**
     * Converts the stored string with NumberUtils.toInt on every call, so "1" gives 1 and callers
     * compare with the int 1 rather than the string.
     */
    public int getIsOpenOutlineCommission() {
        return NumberUtils.toInt(isOpenOutlineCommission);
    }

    public void setIsOpenOutlineCommission(String isOpenOutlineCommission) {
        this.isOpenOutlineCommission = isOpenOutlineCommission;
    }

    public String getEnableWithdrawCommissionTips() {
        return enableWithdrawCommissionTips;
    }

    public void setEnableWithdrawCommissionTips(String enableWithdrawCommissionTips) {
        this.enableWithdrawCommissionTips = enableWithdrawCommissionTips;
    }

    public String getBusinessCustomTips() {
        return businessCustomTips;
    }

    public void setBusinessCustomTips(String businessCustomTips) {
        this.businessCustomTips = businessCustomTips;
    }

    /**
     * Amount getters such as this one return the stored text as is, so any sum or comparison
     * against minWithdrawAmount or maxWithdrawAmount needs the caller to parse both sides first.
     */
    public String getFrozenWithdrawCommission() {
        return frozenWithdrawCommission;
    }

    public void setFrozenWithdrawCommission(String frozenWithdrawCommission) {
        this.frozenWithdrawCommission = frozenWithdrawCommission;
    }

    public String getEnableWithdrawCommission() {
        return enableWithdrawCommission;
    }

    public void setEnableWithdrawCommission(String enableWithdrawCommission) {
        this.enableWithdrawCommission = enableWithdrawCommission;
    }

    public int getIsTaoTradeCommission() {
        return isTaoTradeCommission;
    }

    public void setIsTaoTradeCommission(int isTaoTradeCommission) {
        this.isTaoTradeCommission = isTaoTradeCommission;
    }

    public String getMinWithdrawAmount() {
        return minWithdrawAmount;
    }

    public void setMinWithdrawAmount(String minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public String getFrozenWithdrawCommissionTips() {
        return frozenWithdrawCommissionTips;
    }

    public void setFrozenWithdrawCommissionTips(String frozenWithdrawCommissionTips) {
        this.frozenWithdrawCommissionTips = frozenWithdrawCommissionTips;
    }

    public int getIsCommission() {
        return isCommission;
    }

    public void setIsCommission(int isCommission) {
        this.isCommission = isCommission;
    }

    public String getMaxWithdrawAmount() {
        return maxWithdrawAmount;
    }

    public void setMaxWithdrawAmount(String maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    /**
     * Like the other int flags, a value never set reads as 0, which falls among the non-1 values
     * treated as no.
     */
    public int getIsBindBank() {
        return isBindBank;
    }

    public void setIsBindBank(int isBindBank) {
        this.isBindBank = isBindBank;
    }

    public int getIsSelfOrderTrade() {
        return isSelfOrderTrade;
    }

    public void setIsSelfOrderTrade(int isSelfOrderTrade) {
        this.isSelfOrderTrade = isSelfOrderTrade;
    }

    public String getWithdrawCommissionTips() {
        return withdrawCommissionTips;
    }

    public void setWithdrawCommissionTips(String withdrawCommissionTips) {
        this.withdrawCommissionTips = withdrawCommissionTips;
    }

    public String getTotalWithdrawCommission() {
        return totalWithdrawCommission;
    }

    public void setTotalWithdrawCommission(String totalWithdrawCommission) {
        this.totalWithdrawCommission = totalWithdrawCommission;
    }

    /**
     * Unlike getIsOpenAllInPay, this flag is returned as the raw string, so a caller must compare
     * it with "1" itself and handle null.
     */
    public String getIsShowTotalDonateAmount() {
        return isShowTotalDonateAmount;
    }

    public void setIsShowTotalDonateAmount(String isShowTotalDonateAmount) {
        this.isShowTotalDonateAmount = isShowTotalDonateAmount;
    }

    public String getTotalDonateAmount() {
        return totalDonateAmount;
    }

    public void setTotalDonateAmount(String totalDonateAmount) {
        this.totalDonateAmount = totalDonateAmount;
    }

    /**
     * Same raw-string form as getIsShowTotalDonateAmount, with no conversion on read.
     */
    public String getIsShowBottomDonateTips() {
        return isShowBottomDonateTips;
    }

    public void setIsShowBottomDonateTips(String isShowBottomDonateTips) {
        this.isShowBottomDonateTips = isShowBottomDonateTips;
    }

    public String getBottomDonateTips() {
        return bottomDonateTips;
    }

    public void setBottomDonateTips(String bottomDonateTips) {
        this.bottomDonateTips = bottomDonateTips;
    }
}
