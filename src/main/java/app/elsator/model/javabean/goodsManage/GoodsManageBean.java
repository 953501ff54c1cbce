/*
 * Holds one item row of a goods-management list: title, main picture address, sale and promotion
 * prices, order and stock counts, pre-sale, trade type and status codes, plus a list of tag
 * labels. The class is Serializable, so a whole row can be passed along with its nested
 * GoodTagBean labels. Every value is stored as a string, but the numeric getters convert it
 * through NumberUtils on each call, and no parsed copy is cached.
 */
package app.elsator.model.javabean.goodsManage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsManageBean implements Serializable {

    private String title;//商品标题
    private String picUrl;//商品主图地址
    private String price;//商品售价
    private String promotionPrice;
    private String localItemId;//商家商品ID
    private String totalOrderCount;//订单量(销量)
    private String storeCount;//库存
    private String isPreSale;//是否可预售
    private String itemTradeType;//订单类型
    private String itemStatus;//商品状态
    /**
     * The label list must contain only Serializable elements, because it is written out together
     * with this bean. GoodTagBean meets that rule.
     */
    private List<GoodTagBean> labelList;

    public List<GoodTagBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<GoodTagBean> labelList) {
        this.labelList = labelList;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The setter takes the string as received, and the double is produced only when it is read. A
     * later setPrice call is therefore reflected on the very next read.
     */
    public double getPrice() {
        return NumberUtils.toDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getPromotionPrice() {
        return NumberUtils.toDouble(promotionPrice);
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * The int getters from here down follow the same pattern, so code that compares status, trade
     * type or pre-sale works on the converted number rather than the original text.
     */
    public int getTotalOrderCount() {
        return NumberUtils.toInt(totalOrderCount);
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public int getStoreCount() {
        return NumberUtils.toInt(storeCount);
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    public int getIsPreSale() {
        return NumberUtils.toInt(isPreSale);
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getItemTradeType() {
        return NumberUtils.toInt(itemTradeType);
    }

    public void setItemTradeType(String itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public int getItemStatus() {
        return NumberUtils.toInt(itemStatus);
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * This class is declared static so it can be serialised without an outer GoodsManageBean
     * instance. It also implements Serializable itself, because each element of labelList is
     * written with the outer bean.
     */
    public static class GoodTagBean implements Serializable {
        private String labelType;//商品标签类型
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
}
