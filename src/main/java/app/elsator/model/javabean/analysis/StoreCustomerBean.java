/*
 * Holds one store customer row read-only: id, consumption total, order count, VIP level, name,
 * guider name, mobile and picture URL.
 */
package app.elsator.model.javabean.analysis;

/**
 * One store customer (VIP) row.
 */
public class StoreCustomerBean {
    private int customerId;
    /**
     * The consumption total is a double and the order count an int, both 0 when unset, while the
     * VIP level is text.
     */
    private double consumetotal;
    private int totalOrderCount;
    private String currentVIPLevel;
    private String customerName;
    private String guiderName;
    private String mobile;
    private String picUrl;

    public int getCustomerId() {
        return customerId;
    }

    public double getConsumetotal() {
        return consumetotal;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public String getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
