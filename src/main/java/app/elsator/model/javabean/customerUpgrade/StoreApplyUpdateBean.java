/*
 * Holds one VIP upgrade request as read-only data, with getters and no setters. The current and
 * requested levels are Strings, so comparing them compares text unless a caller maps them to
 * numbers. recordId and customerId are ints that start at 0.
 */
package app.elsator.model.javabean.customerUpgrade;

/**
 * A guider's request to upgrade a customer's VIP level.
 */
public class StoreApplyUpdateBean {
    private int recordId;
    private int customerId;
    private String applyUpdateVIPLevel;
    private String currentVIPLevel;
    private String guiderName;
    private String realName;
    private String reason;

    public int getRecordId() {
        return recordId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getApplyUpdateVIPLevel() {
        return applyUpdateVIPLevel;
    }

    public String getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getRealName() {
        return realName;
    }

    public String getReason() {
        return reason;
    }
}
