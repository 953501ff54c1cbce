/*
 * Carries one refund entry of a receipt as read-only text: amount, creation time, method hint,
 * refund number and status. It is the element type of StoreCashierOrderRefundListBean.
 */
package app.elsator.model.javabean.tslm;

/**
 * One refund of a cashier receipt.
 */
public class StoreCashierOrderRefundItemBean {
    private String backMoney;
    private String createTime;
    private String refundMethodTips;
    private String refundNo;
    private String status;

    public String getBackMoney() {
        return backMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Display text for the refund method, passed through unchanged.
     */
    public String getRefundMethodTips() {
        return refundMethodTips;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getStatus() {
        return status;
    }
}
