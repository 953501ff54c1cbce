/*
 * Holds an account's balance and its withheld commission, both kept as text exactly as supplied,
 * with no parsing or arithmetic in this class.
 */
package app.elsator.model.javabean.tslm;

public class TslmAccountInfoBean {
    private String accountBalance;
    private String withholdingCommission;

    /**
     * 金额
     */
    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * 预扣佣金
     */
    public String getWithholdingCommission() {
        return withholdingCommission;
    }

    public void setWithholdingCommission(String withholdingCommission) {
        this.withholdingCommission = withholdingCommission;
    }
}
