/*
 * Holds the data of one goods entry, such as picture, title, SKU, prices, quantities and
 * commission figures, with plain getters and setters. It implements MultiItemEntity so a
 * multi-type list adapter can read its row type from getItemType, and Serializable so it can be
 * written with Java serialization. Several values are kept as strings and converted by their
 * getters through NumberUtils, so a getter's type can differ from its setter's.
 */
package app.elsator.model.javabean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class GoodsInfoBean implements MultiItemEntity, Serializable {
    /**
     * Fixed so that serialized instances keep matching this class after field changes, as long as
     * this value is left as it is.
     */
    private static final long serialVersionUID = -7422633392526100538L;
    private String picPath = "";// 商品图片
    private String title = "";// 商品名称
    private long localItemId;// 本地商品ID
    private String productSKU = "";// 商品SKU
    /**
     * productPrice and payment are separate fields; payment is not computed from price and num
     * here.
     */
    private double productPrice;// 商品单价
    private double commission;// 商品提成
    private int num;// 商品购买数量
    private double payment;// 商品总价格
    /**
     * Kept as a string preset to "0.00", unlike the double price fields.
     */
    private String originalPrice = "0.00";// 原始价格
    private int returnNum;// 退货数量
    private String type;// 类型
    private String batchNo;// 商品批次号
    private String isPrint;// 商品是否被打过标
    private String itemOrderId;// 订单详情ID
    /**
     * Stored as the raw string and read back as a double by getInviteCommission.
     */
    private String inviteCommission;
    private String itemNum;//商品数量
    private String storeServerCommission;//门店提成
    private String storeSpreadCommission;//门店推广提成
    private String itemArchivement;//商品业绩
    private String discountTag;//活动标签

    public double getInviteCommission() {
        return NumberUtils.toDouble(inviteCommission);
    }

    public void setInviteCommission(String inviteCommission) {
        this.inviteCommission = inviteCommission;
    }

    /**
     * Unlike num, this count is text and is returned unconverted.
     */
    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * Same string-to-double conversion as getInviteCommission.
     */
    public double getStoreServerCommission() {
        return NumberUtils.toDouble(storeServerCommission);
    }

    public void setStoreServerCommission(String storeServerCommission) {
        this.storeServerCommission = storeServerCommission;
    }

    public double getStoreSpreadCommission() {
        return NumberUtils.toDouble(storeSpreadCommission);
    }

    public void setStoreSpreadCommission(String storeSpreadCommission) {
        this.storeSpreadCommission = storeSpreadCommission;
    }

    public String getItemArchivement() {
        return itemArchivement;
    }

    public void setItemArchivement(String itemArchivement) {
        this.itemArchivement = itemArchivement;
    }

    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    private String promotionId;//活动编号
    /**
     * Returns the promotion id as an int, while the setter takes the string form.
     */
    public int getPromotionId() {
        return NumberUtils.toInt(promotionId);
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public double getCouponDiscountFee() {
        return couponDiscountFee;
    }

    /**
     * Starts at 0 and is held as a double, not a string.
     */
    private double couponDiscountFee = 0; // 优惠折扣

    public void setCouponDiscountFee(double couponDiscountFee) {
        this.couponDiscountFee = couponDiscountFee;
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

    public long getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(long localItemId) {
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

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    /**
     * Prints only picture, title, local id, SKU, price, commission and quantity, and leaves the
     * other fields out. The label reads "GoodsBean", not this class's name.
     */
    @Override
    public String toString() {
        return "GoodsBean [picPath=" + picPath + ", title=" + title
                + ", localItemId=" + localItemId + ", productSKU="
                + productSKU + ", productPrice=" + productPrice
                + ", commission=" + commission + ", num=" + num + "]";
    }

    /**
     * 列表条目类型
     */
    private int multiItemType;

    /**
     * The adapter reads the row type here. It is set through setMultiItemType and is 0 until set.
     */
    @Override
    public int getItemType() {
        return multiItemType;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    /**
     * 打包费
     */
    private String packingFee;

    /**
     * Kept as raw text; unlike the commission fields, it has no numeric getter.
     */
    public String getPackingFee() {
        return packingFee;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }
}
