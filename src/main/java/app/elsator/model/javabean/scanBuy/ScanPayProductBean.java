/*
 * Carries one goods line of a scan-to-buy order as read-only text, the element type of
 * ScanPurchaseOrderBean's item list.
 */
package app.elsator.model.javabean.scanBuy;

import java.io.Serializable;

/**
 * One goods row of a scan-to-buy order.
 */
public class ScanPayProductBean implements Serializable {
    /**
     * Required because ScanPurchaseOrderBean is Serializable and holds a list of these; a
     * non-serializable element would make serializing the order fail.
     */
    private static final long serialVersionUID = 1L;
    private String itemNum;
    private String picUrl;
    private String productSKU;
    /**
     * Price as text; callers parse it before any arithmetic.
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
