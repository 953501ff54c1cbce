package app.elsator.model.javabean.activityRecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A customer signed up for an activity, or a header row of the list.
 */
public class SignUpCustomerBean implements MultiItemEntity {
    /** 1 not signed in, 2 signed in */
    private int status;
    private String customerName;
    private String logoUrl;
    private String mobile;
    private String name;
    /** Set only on header rows. */
    private transient String headerTips;

    public SignUpCustomerBean(String headerTips) {
        this.headerTips = headerTips;
    }

    public String getHeaderTips() {
        return headerTips;
    }

    /** 0 for a header row; a customer row's type is its status. */
    @Override
    public int getItemType() {
        return headerTips != null ? 0 : status;
    }

    public int getStatus() {
        return status;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
