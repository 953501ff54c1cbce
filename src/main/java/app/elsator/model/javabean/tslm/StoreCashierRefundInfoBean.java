/*
 * Holds the full view of one refund as read-only text: payer, amount, method hint, refund number,
 * time and status, plus the orderId of the receipt it refers to.
 */
package app.elsator.model.javabean.tslm;

/**
 * One cashier refund in full.
 */
public class StoreCashierRefundInfoBean {
    private String avatarUrl;
    private String backMoney;
    private String nick;
    /**
     * Refers back to a receipt by orderId, the same field name that StoreCashierOrderBean exposes.
     */
    private String orderId;
    private String refundMethodTips;
    private String refundNo;
    private String refundTime;
    private String status;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getNick() {
        return nick;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRefundMethodTips() {
        return refundMethodTips;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getStatus() {
        return status;
    }
}
