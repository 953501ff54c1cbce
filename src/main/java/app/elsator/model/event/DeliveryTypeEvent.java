package app.elsator.model.event;

/**
 * Posted when an order was handed over for customer pick-up instead of being shipped. needPrint says whether the order's
 * receipt should be printed now.
 */
public class DeliveryTypeEvent {
    private String orderId;
    private boolean needPrint;

    public DeliveryTypeEvent(String orderId, boolean needPrint) {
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
