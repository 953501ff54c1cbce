package app.elsator.model.javabean.tslm;

/**
 * Outcome of a TSLM account recharge.
 */
public class TslmRechargeResultBean {
    private int status;
    private double accountBalance;
    private double rechargeAmount;
    private String orderNo;

    /** Sample successful recharge, used while the screen simulates data. */
    public TslmRechargeResultBean createTest() {
        status = 1;
        accountBalance = 100;
        rechargeAmount = 100;
        orderNo = "202007211438";
        return this;
    }

    public int getStatus() {
        return status;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
