/*
 * Holds one customer's profile as private fields read through getters. Only the customer id and
 * guider id have setters, so every other value is read-only through this class's methods. Counts
 * and totals are int and double, while dates, times, the VIP level and the order count are kept as
 * strings.
 */
package app.elsator.model.javabean;

/**
 * A store customer's profile, as returned by the customer lookups.
 */
public class CustomerInfoBean {
    private int customerId;
    /**
     * Both consumption totals are doubles and read 0.0 until assigned; as binary floating point
     * they may not hold cent amounts exactly, so format them before display.
     */
    private double consumetotal;
    private double mconsumeptotal;
    /**
     * These three flags are ints rather than booleans, and an unset one reads 0.
     */
    private int isBelongCurrentStore;
    private int isNeedSmallTicket;
    private int isPartjobGuider;
    private String address;
    /**
     * The birthday and the registration, login and purchase times are plain strings with no
     * parsing here, so any date arithmetic must parse them first; unset ones read null.
     */
    private String birthday;
    private String currentVIPLevel;
    private String custRegisterTime;
    private String customerName;
    private String gender;
    /**
     * setGuiderId changes only the id. guiderName has no setter and keeps its old value, so the
     * two can disagree after a reassignment.
     */
    private String guiderId;
    private String guiderName;
    private String lastLoginTime;
    private String lastPurchaseTime;
    private String logo;
    private String mobile;
    private String nickName;
    /**
     * The order count is a string, not a number.
     */
    private String ordernum;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public double getConsumetotal() {
        return consumetotal;
    }

    public double getMconsumeptotal() {
        return mconsumeptotal;
    }

    public int getIsBelongCurrentStore() {
        return isBelongCurrentStore;
    }

    public int getIsNeedSmallTicket() {
        return isNeedSmallTicket;
    }

    public int getIsPartjobGuider() {
        return isPartjobGuider;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public String getCustRegisterTime() {
        return custRegisterTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGender() {
        return gender;
    }

    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLastPurchaseTime() {
        return lastPurchaseTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrdernum() {
        return ordernum;
    }
}
