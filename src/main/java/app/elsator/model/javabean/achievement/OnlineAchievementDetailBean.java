/*
 * Holds one online achievement order read-only: amount, customer id and name, goods id, moneyId,
 * store name, tid and a list of goods items. Every value is a string, including each item's count,
 * prices, SKU and title in the nested GoodsBean.
 */
package app.elsator.model.javabean.achievement;

import java.util.List;

/**
 * Detail of one online achievement order.
 */
public class OnlineAchievementDetailBean {
    private List<GoodsBean> itemList;
    /**
     * The amount sits in archiveMent here, while AchievementDetailBean names it
     * archievementAmount, so converting between the two must map this field by hand.
     */
    private String archiveMent;
    private String customerId;
    private String customerName;
    private String goodsId;
    private String moneyId;
    private String storeName;
    private String tid;

    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public String getArchiveMent() {
        return archiveMent;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTid() {
        return tid;
    }

    public static class GoodsBean {
        private String num;
        /**
         * The field and its getter are spelled originalPricce, and renaming either changes the
         * bean's property name.
         */
        private String originalPricce;
        private String picPath;
        private String productPrice;
        private String productSKU;
        private String title;

        public String getNum() {
            return num;
        }

        public String getOriginalPricce() {
            return originalPricce;
        }

        public String getPicPath() {
            return picPath;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public String getTitle() {
            return title;
        }
    }
}
