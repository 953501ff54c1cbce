/*
 * Holds the store's profile: name, logo, category, creation date, description, a linked shop name
 * and a list of StoreTagBean tags, each tag only a name. storeProfile is the only field with a
 * setter.
 */
package app.elsator.model.javabean.tslm;

import java.util.ArrayList;

/**
 * The store's TSLM profile.
 */
public class TslmStoreInfoBean {
    /**
     * Declared as ArrayList rather than List, so getTagList hands out the concrete type.
     */
    private ArrayList<StoreTagBean> tagList;
    private String categoryName;
    private String createDate;
    private String storeLogo;
    private String storeName;
    private String storeProfile;
    /**
     * Shop name as text; it may be null when none is linked.
     */
    private String tmallShopName;

    public ArrayList<StoreTagBean> getTagList() {
        return tagList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreProfile() {
        return storeProfile;
    }

    /**
     * Changes the description on this object only; nothing here sends the change anywhere.
     */
    public void setStoreProfile(String storeProfile) {
        this.storeProfile = storeProfile;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public static class StoreTagBean {
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
