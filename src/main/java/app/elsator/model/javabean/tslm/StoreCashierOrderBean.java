/*
 * Summarizes one cashier receipt as text, the element type of StoreCashierOrderListBean. It holds
 * the payer, the paid and refunded amounts, the time, the status and a refundable flag, and is
 * Serializable so it can be passed whole.
 */
package app.elsator.model.javabean.tslm;

import java.io.Serializable;

/**
 * One cashier receipt.
 */
public class StoreCashierOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String avatarUrl;
    /**
     * backMoney and payMoney are independent text fields; nothing here relates one to the other.
     */
    private String backMoney;
    /**
     * Flag kept as a string rather than a boolean, so callers compare its text.
     */
    private String isCanRefund;
    private String memberName;
    private String orderId;
    private String payMoney;
    private String payTime;
    private String status;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getIsCanRefund() {
        return isCanRefund;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getStatus() {
        return status;
    }
}
