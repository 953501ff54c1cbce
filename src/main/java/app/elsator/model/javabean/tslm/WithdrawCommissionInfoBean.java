package app.elsator.model.javabean.tslm;

import com.sylarix.androidframe.common.number.NumberUtils;

public class WithdrawCommissionInfoBean {
    private String isOpenAllInPay;
    /**
     * 可提现佣金
     */
    private String canWithdrawCommission;
    /**
     * 最大提现金额
     */
    private String maxWithdrawAmount;
    /**
     * 最小提现金额
     */
    private String minWithdrawAmount;
    /**
     * 提现提示语
     */
    private String withdrawTips;
    /**
     * 微信是否绑定
     * 0：否
     * 1：是
     */
    private int isBindWechat;
    /**
     * 平台中门店logo
     */
    private String logoUrl;
    /**
     * 微信名称
     */
    private String nick;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 手续费比例
     */
    private String costRate;
    /**
     * 费用提示语
     */
    private String costRateLabel;
    //手续费
    private String poundageAmount;
    //手续费说明
    private String poundageAmountLabel;

    private WithdrawBankCardInfo withdrawBankCardInfo;

    /**
     * Named getIsOpenAllInPay but returns a boolean, which is true only for the exact text "1".
     */
    public boolean getIsOpenAllInPay() {
        return "1".equals(isOpenAllInPay);
    }

    public void setIsOpenAllInPay(String isOpenAllInPay) {
        this.isOpenAllInPay = isOpenAllInPay;
    }

    /**
     * Returns null when no card info was set; unlike the section getters in TslmPlatformHomeBean,
     * there is no empty default.
     */
    public WithdrawBankCardInfo getWithdrawBankCardInfo() {
        return withdrawBankCardInfo;
    }

    public void setWithdrawBankCardInfo(WithdrawBankCardInfo withdrawBankCardInfo) {
        this.withdrawBankCardInfo = withdrawBankCardInfo;
    }

    /**
     * The fee is converted to a double on every read; the stored text itself is never changed.
     */
    public double getPoundageAmount() {
        return NumberUtils.toDouble(poundageAmount);
    }

    public void setPoundageAmount(String poundageAmount) {
        this.poundageAmount = poundageAmount;
    }

    public String getPoundageAmountLabel() {
        return poundageAmountLabel;
    }

    public void setPoundageAmountLabel(String poundageAmountLabel) {
        this.poundageAmountLabel = poundageAmountLabel;
    }

    public double getCanWithdrawCommission() {
        return NumberUtils.toDouble(canWithdrawCommission);
    }

    public void setCanWithdrawCommission(String canWithdrawCommission) {
        this.canWithdrawCommission = canWithdrawCommission;
    }

    public double getMaxWithdrawAmount() {
        return NumberUtils.toDouble(maxWithdrawAmount);
    }

    public void setMaxWithdrawAmount(String maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    public double getMinWithdrawAmount() {
        return NumberUtils.toDouble(minWithdrawAmount);
    }

    public void setMinWithdrawAmount(String minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public String getWithdrawTips() {
        return withdrawTips;
    }

    public void setWithdrawTips(String withdrawTips) {
        this.withdrawTips = withdrawTips;
    }

    /**
     * The flag is stored as an int, so only exactly 1 gives true; 0, a field that was never set
     * (which reads 0) and any other number give false.
     */
    public boolean isBindWechat() {
        return isBindWechat == 1;
    }

    public void setIsBindWechat(int isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The rate is returned as a double parsed from text, so the sample "0.05" gives 0.05; how it
     * is applied to an amount is not decided here.
     */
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

    /**
     * Sets ten fields to sample values and returns this. isOpenAllInPay, both poundage fields and
     * withdrawBankCardInfo stay untouched, so on a fresh bean getIsOpenAllInPay gives false and
     * getWithdrawBankCardInfo gives null.
     */
    public WithdrawCommissionInfoBean createTest() {
        canWithdrawCommission = "200.00";
        maxWithdrawAmount = "10000.00";
        minWithdrawAmount = "100.00";
        withdrawTips = "款项将在商家审核通过后1-5个工作日到账";
        isBindWechat = 1;
        logoUrl = "http://avatar.example/132";
        nick = "示例昵称";
        realName = "示例姓名";
        costRate = "0.05";
        costRateLabel = "手续费0.05%";
        return this;
    }
}
