/*
 * Carries one goods row of a pick-up order as read-only text, the element type of
 * StorePickUpCodeInfoRequest's item list.
 */
package app.elsator.model.javabean.storepick;

/**
 * One goods row of a pick-up order.
 */
public class StorePickGoodsItem {
    private String itemNum;
    private String picUrl;
    private String productSKU;
    /**
     * Price as text; the fields match ScanPayProductBean, but this class is not Serializable.
     */
    private String promotionPrice;
    private String title;

    public String getItemNum() {
        return itemNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getTitle() {
        return title;
    }
}
