/*
 * Holds one consumption record as read-only fields: amount, small ticket, store name, time and
 * coupon info.
 */
package app.elsator.model.javabean;

/**
 * One consumption record of a customer in a store.
 */
public class PerformanceBean {
    /**
     * A boxed Double, so it reads null when unset, and unboxing that into a double throws
     * NullPointerException.
     */
    private Double consumpMoney;
    private String smallTicket;
    private String storeName;
    private String time;
    private String useCouponInfo;

    public Double getConsumpMoney() {
        return consumpMoney;
    }

    public String getSmallTicket() {
        return smallTicket;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTime() {
        return time;
    }

    public String getUseCouponInfo() {
        return useCouponInfo;
    }
}
