package app.elsator.model.javabean.customerUpgrade;

/**
 * A guider's request to upgrade a customer's VIP level.
 */
public class StoreApplyUpdateBean {
    private String applyUpdateVIPLevel;
    private String currentVIPLevel;
    private String customerId;
    private String guiderName;
    private String realName;
    private String reason;
    private String recordId;

    public String getApplyUpdateVIPLevel() {
        return applyUpdateVIPLevel;
    }

    public String getCurrentVIPLevel() {
        return currentVIPLevel;
    }

    public String getCustomerId() {
        return customerId;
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

    public String getRecordId() {
        return recordId;
    }
}
