package app.elsator.model.javabean.tslm;

/**
 * A store a circle advert can link to.
 */
public class TslmStoreBean {
    private String storeName;
    private String storeUrl;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
