/*
 * Carries one refund line: the account type, the amount returned and the refund method, all as
 * untouched strings.
 */
package app.elsator.model.javabean.tslm;

public class CateringRefundAccountBean {
    private String accountType;
    /**
     * The refund amount is text, so the caller must parse it before adding or comparing amounts.
     */
    private String returnMoney;
    private String refundMethod;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }
}
