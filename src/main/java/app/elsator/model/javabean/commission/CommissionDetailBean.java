/*
 * Holds a commission summary: online and offline totals with their hint texts, an overall total, a
 * record count and the list of commission orders. Each order is a CommissionListBean, and each of
 * those holds ItemData lines from the nested class here, so one detail object carries the whole
 * order and item tree. Amounts are kept as Strings exactly as set; only the record count is
 * numeric. The class and both element types implement Serializable, so the tree can be serialized
 * as long as the list implementations used are serializable too.
 */
package app.elsator.model.javabean.commission;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Any field change
 * then makes older serialized copies fail to load.
 */
public class CommissionDetailBean implements Serializable {

    /**
     * totalOnlineCommissionTips - 线上佣金提示
     */
    private String totalOnlineCommissionTips;

    /**
     * totalOutlineCommissionTips - 线下佣金提示
     */
    private String totalOutlineCommissionTips;

    /**
     * totalOnlineCommission - 线上佣金
     */
    private String totalOnlineCommission;

    /**
     * totalOutlineCommission - 线下佣金
     */
    private String totalOutlineCommission;

    /**
     * Nothing here ties this count to orderList's size; the two are set independently.
     */
    private int total;
    /**
     * Overall commission as text. No arithmetic in this class relates it to the online and offline
     * totals.
     */
    private String totalCommission;
    /**
     * Null until set. The getter returns this same list, not a copy.
     */
    private List<CommissionListBean> orderList;


    public String getTotalOnlineCommissionTips() {
        return totalOnlineCommissionTips;
    }

    public void setTotalOnlineCommissionTips(String totalOnlineCommissionTips) {
        this.totalOnlineCommissionTips = totalOnlineCommissionTips;
    }

    public String getTotalOutlineCommissionTips() {
        return totalOutlineCommissionTips;
    }

    public void setTotalOutlineCommissionTips(String totalOutlineCommissionTips) {
        this.totalOutlineCommissionTips = totalOutlineCommissionTips;
    }

    public String getTotalOnlineCommission() {
        return totalOnlineCommission;
    }

    public void setTotalOnlineCommission(String totalOnlineCommission) {
        this.totalOnlineCommission = totalOnlineCommission;
    }

    public String getTotalOutlineCommission() {
        return totalOutlineCommission;
    }

    public void setTotalOutlineCommission(String totalOutlineCommission) {
        this.totalOutlineCommission = totalOutlineCommission;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public List<CommissionListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<CommissionListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One purchased item within an order: picture, title, SKU, price, quantity, returned quantity,
     * commission and coupon amounts.
     */
    public static class ItemData implements Serializable {

        private String itemOrderId;
        private String picPath;
        private String title;
        private String localItemId;
        private String productSKU;
        /**
         * The only numeric money field in ItemData. The original price, coupon amounts and
         * commission stay as Strings, so comparing them with this value needs parsing first.
         */
        private double productPrice;
        private String commission;
        /**
         * Quantity is an int while returnNum is text, so a net quantity can only be computed after
         * converting returnNum.
         */
        private int num;
        private String returnNum;
        private int itemType;
        private String originalPricce;
        private String couponDiscountFee;
        private String avgCouponDiscountFee;

        public String getItemOrderId() {
            return itemOrderId;
        }

        public void setItemOrderId(String itemOrderId) {
            this.itemOrderId = itemOrderId;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public void setProductSKU(String productSKU) {
            this.productSKU = productSKU;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(String returnNum) {
            this.returnNum = returnNum;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getOriginalPricce() {
            return originalPricce;
        }

        public void setOriginalPricce(String originalPricce) {
            this.originalPricce = originalPricce;
        }

        public String getCouponDiscountFee() {
            return couponDiscountFee;
        }

        public void setCouponDiscountFee(String couponDiscountFee) {
            this.couponDiscountFee = couponDiscountFee;
        }

        public String getAvgCouponDiscountFee() {
            return avgCouponDiscountFee;
        }

        public void setAvgCouponDiscountFee(String avgCouponDiscountFee) {
            this.avgCouponDiscountFee = avgCouponDiscountFee;
        }

        @Override
        public String toString() {
            // Wraps productPrice and num in quotes like the string fields even though they are
            // numbers. For example, a price of 9.5 prints as productPrice='9.5'.
            return "ItemData{" +
                    "itemOrderId='" + itemOrderId + '\'' +
                    ", picPath='" + picPath + '\'' +
                    ", title='" + title + '\'' +
                    ", localItemId='" + localItemId + '\'' +
                    ", productSKU='" + productSKU + '\'' +
                    ", productPrice='" + productPrice + '\'' +
                    ", commission='" + commission + '\'' +
                    ", num='" + num + '\'' +
                    ", returnNum='" + returnNum + '\'' +
                    ", itemType=" + itemType +
                    ", originalPricce='" + originalPricce + '\'' +
                    ", couponDiscountFee='" + couponDiscountFee + '\'' +
                    ", avgCouponDiscountFee='" + avgCouponDiscountFee + '\'' +
                    '}';
        }
    }

}
