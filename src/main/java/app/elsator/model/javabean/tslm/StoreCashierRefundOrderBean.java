/*
 * Summarizes one refund as read-only text, the element type of StoreCashierRefundOrderListBean:
 * payer, amount, time, status and refundId.
 */
package app.elsator.model.javabean.tslm;

/**
 * One cashier refund.
 */
public class StoreCashierRefundOrderBean {
    private String avatarUrl;
    private String backMoney;
    private String memberName;
    /**
     * Refund key as text; the detail beans carry refundNo instead.
     */
    private String refundId;
    private String refundTime;
    private String status;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getStatus() {
        return status;
    }
}
