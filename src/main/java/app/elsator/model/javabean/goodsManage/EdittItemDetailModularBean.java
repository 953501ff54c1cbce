/*
 * Holds one row of a goods edit module, where one type serves several kinds of row: picture, text,
 * status, or a spec with price and stock. Every value is a String, prices and stock included, so
 * validation or arithmetic needs parsing first.
 */
package app.elsator.model.javabean.goodsManage;

/**
 * One data row of a goods edit module (picture, text, status or a spec with price and stock).
 */
public class EdittItemDetailModularBean {
    /**
     * channelLowestPrice, maxPrice, minPrice, priceTips, priceType, skuId and skuName have getters
     * only, so they keep the values the row was loaded with and cannot be changed through this
     * class.
     */
    private String channelLowestPrice;
    /**
     * content, itemStatus, itemStatusTitle, marketPrice, picUrl, price and stock have setters, so
     * edits can be written back into the same row object.
     */
    private String content;
    private String itemStatus;
    private String itemStatusTitle;
    private String marketPrice;
    private String maxPrice;
    private String minPrice;
    private String picUrl;
    private String price;
    private String priceTips;
    private String priceType;
    private String skuId;
    private String skuName;
    private String stock;

    public String getChannelLowestPrice() {
        return channelLowestPrice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatusTitle() {
        return itemStatusTitle;
    }

    public void setItemStatusTitle(String itemStatusTitle) {
        this.itemStatusTitle = itemStatusTitle;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceTips() {
        return priceTips;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
