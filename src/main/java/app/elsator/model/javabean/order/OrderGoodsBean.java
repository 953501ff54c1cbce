/*
 * Describes one line item of an order: picture, title, ids, SKU, prices, counts, fees, discount
 * fields, commission, item type and a discount tag. Every field is stored as the string it was set
 * with. Some getters return that text, while others convert it with NumberUtils into an int or
 * double on each read. Reading never changes the stored text. The class is Serializable, and all
 * its own fields are strings.
 */
package app.elsator.model.javabean.order;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.CommonUtils;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {

    private String picPath;

    private String title;

    private String itemOrderId;

    private String originalPrice;

    private String num;

    private String returnNum;

    private String productPrice;

    private String productSKU;

    private String itemPrice;

    private String localItemId;

    private String orderFee;

    private String taxFee;

    private String discount;

    private String reducePrice;

    private String commission;

    private String itemType;

    private String discountTag;


    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    public int getItemType() {
        // Converted on every call through NumberUtils.toInt; setItemType stores the string, so the
        // setter and getter types differ.
        return NumberUtils.toInt(itemType);
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public double getOriginalPrice() {
        if (CommonUtils.isEmpty(originalPrice)) {
            return 0d;
        } else
            return NumberUtils.toDouble(originalPrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    public int getReturnNum() {
        // returnNum and num both pass through NumberUtils.toInt, so "3" reads as 3; for text it
        // cannot read, the caller gets whatever that call returns.
        return NumberUtils.toInt(returnNum);
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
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
        return NumberUtils.toDouble(productPrice);
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public double getCommission() {
        return NumberUtils.toDouble(commission);
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getNum() {
        return NumberUtils.toInt(num);
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * itemPrice, orderFee, taxFee, discount and reducePrice stay as strings, unlike productPrice
     * and originalPrice, so arithmetic on them needs a conversion at the call site.
     */
    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    @Override
    public String toString() {
        // Prints the raw stored strings rather than the converted getter values, so an empty
        // originalPrice prints empty, not 0. It lists only some fields; itemPrice, orderFee,
        // taxFee, discount, reducePrice, itemType and discountTag are left out.
        return "OrderGoodsBean [picPath=" + picPath + ", title=" + title
                + ", localItemId=" + localItemId + ", itemOrderId="
                + itemOrderId + ", productSKU=" + productSKU
                + ", productPrice=" + productPrice + ", originalPrice="
                + originalPrice + ", commission=" + commission + ", num=" + num
                + ", returnNum=" + returnNum + "]";
    }
}
