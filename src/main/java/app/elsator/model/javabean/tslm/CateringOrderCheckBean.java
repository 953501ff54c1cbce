package app.elsator.model.javabean.tslm;

/**
 * The open order of a catering table.
 */
public class CateringOrderCheckBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
