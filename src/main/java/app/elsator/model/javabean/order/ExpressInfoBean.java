package app.elsator.model.javabean.order;

/**
 * One step of a parcel's tracking.
 */
public class ExpressInfoBean {
    private String expressInfo;
    private String expressTime;

    public String getExpressInfo() {
        return expressInfo;
    }

    public String getExpressTime() {
        return expressTime;
    }
}
