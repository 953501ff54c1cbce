/*
 * Describes one customer's sign-up to an activity as text fields: the activity, the person, the
 * head count and the sign-up state. It is Serializable so it can be passed whole, and activityCode
 * is the only field with a setter.
 */
package app.elsator.model.javabean.tslm;

import java.io.Serializable;

/**
 * A customer's sign-up for a TSLM activity, found by its check-in code.
 */
public class ActivityCheckInfoBean implements Serializable {
    /**
     * Fixed version id, so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String activityAddress;
    private String activityCode;
    private String activityId;
    private String activityName;
    private String avatarUrl;
    private String name;
    /**
     * Head count as text; parse it before any arithmetic.
     */
    private String peopleNum;
    private String phone;
    /**
     * Status is a raw code string; this class does not interpret its values.
     */
    private String signUpStatus;
    private String signUpTime;

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getActivityCode() {
        return activityCode;
    }

    /**
     * Replaces the code; nothing here checks the text.
     */
    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignUpStatus() {
        return signUpStatus;
    }

    public String getSignUpTime() {
        return signUpTime;
    }
}
