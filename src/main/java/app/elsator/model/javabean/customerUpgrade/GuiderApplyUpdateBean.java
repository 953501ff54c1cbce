/*
 * Holds one guider application as read-only data: every field has a getter and none has a setter,
 * so nothing in this class changes it once it is filled. applyStatus and recordId are ints that
 * start at 0; the rest are Strings that start as null.
 */
package app.elsator.model.javabean.customerUpgrade;

/**
 * One guider application.
 */
public class GuiderApplyUpdateBean {
    private int applyStatus;
    private int recordId;
    private String darenGuiderApplyMsg;
    private String darenGuiderMobile;
    private String darenGuiderName;
    private String parentGuiderName;
    private String rejectReason;

    public int getApplyStatus() {
        return applyStatus;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getDarenGuiderApplyMsg() {
        return darenGuiderApplyMsg;
    }

    public String getDarenGuiderMobile() {
        return darenGuiderMobile;
    }

    public String getDarenGuiderName() {
        return darenGuiderName;
    }

    public String getParentGuiderName() {
        return parentGuiderName;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
