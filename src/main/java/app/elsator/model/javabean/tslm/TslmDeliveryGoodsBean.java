package app.elsator.model.javabean.tslm;

/**
 * How a TSLM order is delivered.
 */
public class TslmDeliveryGoodsBean {
    private String isDeliveryByPlatform;

    public String getIsDeliveryByPlatform() {
        return isDeliveryByPlatform;
    }
}
