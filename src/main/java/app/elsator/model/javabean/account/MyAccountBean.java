/*
 * Holds the business account's balance, fee and amount totals as read-only strings, with the
 * recharge button flag also kept as text and a list of tip lines.
 */
package app.elsator.model.javabean.account;

/**
 * Balance and totals of the business account.
 */
public class MyAccountBean {
    /**
     * getTipsList returns the array itself, so writing into it changes the bean; it reads null
     * when unset.
     */
    private String[] tipsList;
    private String balance;
    private String fcyServiceFee;
    private String isShowRechargeButton;
    private String totalAmount;
    private String totalRechargeAmount;
    private String totalRefundAmount;

    public String[] getTipsList() {
        return tipsList;
    }

    public String getBalance() {
        return balance;
    }

    public String getFcyServiceFee() {
        return fcyServiceFee;
    }

    public String getIsShowRechargeButton() {
        return isShowRechargeButton;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public String getTotalRefundAmount() {
        return totalRefundAmount;
    }
}
