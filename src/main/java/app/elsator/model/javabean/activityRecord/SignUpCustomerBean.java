package app.elsator.model.javabean.activityRecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A customer signed up for an activity, or a header row of the list (item type 1).
 */
public class SignUpCustomerBean implements MultiItemEntity {
    private int status;
    private String customerName;
    private String logoUrl;
    private String mobile;
    private String name;
    /** Header rows show headerTips; customer rows come from the server with item type 0. */
    private transient int itemType;
    private transient String headerTips;

    public SignUpCustomerBean(String headerTips) {
        this.headerTips = headerTips;
        this.itemType = 1;
    }

    public String getHeaderTips() {
        return headerTips;
    }

    @Override
    public int getItemType() {
        return itemType;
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
