/*
 * Holds an activity's title, picture, start and end times and address, with the signed-up
 * customer's name and mobile, all as read-only strings, and can go through Java serialization.
 */
package app.elsator.model.javabean.couponVerify;

import java.io.Serializable;

/**
 * An activity found by its sign-up code, with the customer who signed up.
 */
public class ActivitySignUpInfoBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps the version check stable when fields change, so stored or
     * passed instances stay readable.
     */
    private static final long serialVersionUID = 1L;
    private String title;
    private String picUrl;
    private String startTime;
    private String endTime;
    private String address;
    private String customerName;
    private String mobile;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }
}
