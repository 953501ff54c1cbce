package app.elsator.model.event;

/**
 * Posted when an order's goods were sent. needPrint says whether the order's
 * receipt should be printed now.
 */
public class GoodsSentEvent {
    private String orderId;
    private boolean needPrint;

    public GoodsSentEvent(String orderId, boolean needPrint) {
        this.orderId = orderId;
        this.needPrint = needPrint;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isNeedPrint() {
        return needPrint;
    }
}
