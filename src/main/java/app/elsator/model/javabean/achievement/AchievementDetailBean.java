/*
 * Holds the detail of one achievement record: amount and type, customer id and name, store name,
 * the moneyId, recordId, tid and goodsId identifiers, and a list of goods items. Nearly every
 * field has a setter, so the bean can be filled one field at a time; recordId is the exception and
 * has only a getter. Each goods item, held in the nested GoodsBean, carries a count, picture path,
 * price, SKU, title and original price as strings.
 */
package app.elsator.model.javabean.achievement;

import java.util.List;

/**
 * Detail of one offline achievement record, or an online one converted to this form.
 */
public class AchievementDetailBean {
    /**
     * The item list is stored and returned by reference. After setItemList(null), getItemList
     * returns null, so callers that iterate it must check first.
     */
    private List<GoodsBean> itemList;
    /**
     * Amount and type are strings, and the amount needs parsing before arithmetic.
     */
    private String archievementAmount;
    private String archievementType;
    private String customerId;
    private String customerName;
    private String moneyId;
    /**
     * recordId has no setter, so an instance built only through the setters keeps it null.
     */
    private String recordId;
    private String storeName;
    private String tid;
    private String goodsId;

    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsBean> itemList) {
        this.itemList = itemList;
    }

    public String getArchievementAmount() {
        return archievementAmount;
    }

    public void setArchievementAmount(String archievementAmount) {
        this.archievementAmount = archievementAmount;
    }

    public String getArchievementType() {
        return archievementType;
    }

    public void setArchievementType(String archievementType) {
        this.archievementType = archievementType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * This GoodsBean is a separate type from OnlineAchievementDetailBean.GoodsBean, so a List of
     * one cannot be assigned to a List of the other. Items have to be copied field by field, and
     * the online class spells its original price field originalPricce.
     */
    public static class GoodsBean {
        private String num;
        private String picPath;
        /**
         * Price and count are strings, so a line total such as price 12.50 times num 2 needs both
         * parsed first to give 25.00.
         */
        private String productPrice;
        private String productSKU;
        private String title;
        private String originalPrice;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public void setProductSKU(String productSKU) {
            this.productSKU = productSKU;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
