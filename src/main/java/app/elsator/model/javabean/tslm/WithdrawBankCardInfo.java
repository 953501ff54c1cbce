/*
 * Exposes the withdrawal bank card's number, bank name, picture URL and holder's real name through
 * getters only, with no setters or constructor.
 */
package app.elsator.model.javabean.tslm;

/**
 * The bank card that withdrawals go to.
 */
public class WithdrawBankCardInfo {
    private String bankCardNo;
    private String bankName;
    private String picUrl;
    private String realName;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRealName() {
        return realName;
    }
}
