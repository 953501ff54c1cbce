/*
 * Holds one product's analysis figures: promotion price, order, visitor and favourite totals, two
 * integer codes for pre-sale and payment mode, and a list of labels. Callers fill it through the
 * setters and read it back through the getters; there are no checks and no derived values. The
 * nested GoodsBeanLabel type gives each label a type and a name.
 */
package app.elsator.model.javabean.analysis;

import app.elsator.model.javabean.BaseBean;

import java.util.List;

/**
 * 商品分析和商品优化分析javabean
 */

public class ProducAnalyisBean extends BaseBean {
    private String localItemId;
    private double promotionPrice;
    private int totalOrderCount;
    private int totalVisitorCount;
    private int totalFavorCount;
    private int isPreSale; //是否预售

    private int itemTradeType;//商品支付方式
    /**
     * Stays null until setLabelList is called. The getter returns this same list reference, so a
     * caller that edits it changes this bean.
     */
    private List<GoodsBeanLabel> labelList;
    /**
     * Fixes the serialization version number instead of letting Java derive one from the class
     * shape. getSerialVersionUID returns this same constant.
     */
    private static final long serialVersionUID = 2488461562136482470L;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public int getTotalVisitorCount() {
        return totalVisitorCount;
    }

    public void setTotalVisitorCount(int totalVisitorCount) {
        this.totalVisitorCount = totalVisitorCount;
    }

    public int getTotalFavorCount() {
        return totalFavorCount;
    }

    public void setTotalFavorCount(int totalFavorCount) {
        this.totalFavorCount = totalFavorCount;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public List<GoodsBeanLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<GoodsBeanLabel> labelList) {
        this.labelList = labelList;
    }

    @Override
    public String toString() {
        // Prints every field except labelList, so label content never appears in logs built from
        // this string.
        return "ProducAnalyisBean{" +
                "localItemId='" + localItemId + '\'' +
                ", promotionPrice=" + promotionPrice +
                ", totalOrderCount=" + totalOrderCount +
                ", totalVisitorCount=" + totalVisitorCount +
                ", totalFavorCount=" + totalFavorCount +
                ", isPreSale=" + isPreSale +
                ", itemTradeType=" + itemTradeType +
                '}';
    }


    /**
     * Plain label record. Both values are free text, and no format is checked here.
     */
    public static class GoodsBeanLabel {

        private String labelType;
        private String labelName;

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
