/*
 * Holds one store's recruit setting as read-only data. The on/off flag is a String, so callers
 * compare text values rather than a boolean.
 */
package app.elsator.model.javabean.guideRecruit;

/**
 * Whether one store of a channel recruits guiders.
 */
public class ChannelStoreRecruitSettingBean {
    private String isStoreOpenRecuitGuider;
    private String storeId;
    private String storeName;

    public String getIsStoreOpenRecuitGuider() {
        return isStoreOpenRecuitGuider;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
