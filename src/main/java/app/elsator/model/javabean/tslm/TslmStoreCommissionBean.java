/*
 * Commission figures for a store: total, this month's, today's, awaiting settlement, withdrawable
 * and already withdrawn amounts. It also holds the withdrawal rule text, the total transferred in,
 * the minimum withdrawal amount and an all-in-pay switch. The amounts stay strings; only the
 * switch is turned into a boolean, by comparing it with "1". The class implements Serializable,
 * and every field is a String, so an instance can be written out by Java serialization.
 */
package app.elsator.model.javabean.tslm;

import java.io.Serializable;

public class TslmStoreCommissionBean implements Serializable {

    /**
     * 累计佣金
     */
    private String totalCommission;
    /**
     * 本月累计佣金
     */
    private String thisMonthCommission;
    /**
     * 今日累计佣金
     */
    private String thisDayCommission;
    /**
     * 待结算佣金
     */
    private String toSettCommission;
    /**
     * 可提现佣金
     */
    private String canWithdrawCommission;
    /**
     * 已提现佣金
     */
    private String withdrawCommission;
    /**
     * 提现规则说明
     */
    private String ruleRemark;
    /**
     * 累计转入金额
     */
    private String accumulatedTransferAmount;
    /**
     * 是否开启全收款
     * 0：关
     * 1：开
     */
    private String isOpenAllInPay;
    /**
     * 最小提现金额
     */
    private String minWithdrawAmount;

    /**
     * The minimum is kept as text here, while WithdrawCommissionInfoBean returns its own minimum
     * as a double.
     */
    public String getMinWithdrawAmount() {
        return minWithdrawAmount;
    }

    public void setMinWithdrawAmount(String minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    /**
     * Compares with the literal "1", so null, "0" and any other text such as " 1" or "true" all
     * give false.
     */
    public boolean isOpenAllInPay() {
        return "1".equals(isOpenAllInPay);
    }

    public void setIsOpenAllInPay(String isOpenAllInPay) {
        this.isOpenAllInPay = isOpenAllInPay;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getThisMonthCommission() {
        return thisMonthCommission;
    }

    public void setThisMonthCommission(String thisMonthCommission) {
        this.thisMonthCommission = thisMonthCommission;
    }

    public String getThisDayCommission() {
        return thisDayCommission;
    }

    public void setThisDayCommission(String thisDayCommission) {
        this.thisDayCommission = thisDayCommission;
    }

    public String getToSettCommission() {
        return toSettCommission;
    }

    public void setToSettCommission(String toSettCommission) {
        this.toSettCommission = toSettCommission;
    }

    public String getCanWithdrawCommission() {
        return canWithdrawCommission;
    }

    public void setCanWithdrawCommission(String canWithdrawCommission) {
        this.canWithdrawCommission = canWithdrawCommission;
    }

    public String getWithdrawCommission() {
        return withdrawCommission;
    }

    public void setWithdrawCommission(String withdrawCommission) {
        this.withdrawCommission = withdrawCommission;
    }

    public String getRuleRemark() {
        return ruleRemark;
    }

    public void setRuleRemark(String ruleRemark) {
        this.ruleRemark = ruleRemark;
    }

    public String getAccumulatedTransferAmount() {
        return accumulatedTransferAmount;
    }

    public void setAccumulatedTransferAmount(String accumulatedTransferAmount) {
        this.accumulatedTransferAmount = accumulatedTransferAmount;
    }

    /**
     * Fills only three amounts with fixed sample values and returns this for chaining. Every other
     * field keeps what it held, so isOpenAllInPay still gives false on a fresh bean.
     */
    public TslmStoreCommissionBean createTest() {
        canWithdrawCommission = "757.88";
        toSettCommission = "1759.33";
        withdrawCommission = "20.00";
        return this;
    }
}
