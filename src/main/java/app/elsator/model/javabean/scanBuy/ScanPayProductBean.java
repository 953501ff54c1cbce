package app.elsator.model.javabean.scanBuy;

/**
 * One goods row of a scan-to-buy order.
 */
public class ScanPayProductBean {
    private String itemNum;
    private String picUrl;
    private String productSKU;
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
