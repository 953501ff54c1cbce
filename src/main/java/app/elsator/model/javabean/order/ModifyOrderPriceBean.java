/*
 * Holds the data for changing an order's price: tip texts, titled order price and payment values,
 * and the fee parts (order, original post, tax, reduction and post fees). It also holds a list of
 * goods and a list of calculation methods. Values are strings stored as given. Both post fee
 * getters replace a value that CommonUtils.isEmpty reports empty with "0.00".
 */
package app.elsator.model.javabean.order;

import com.sylarix.androidframe.common.text.CommonUtils;

import java.util.List;

public class ModifyOrderPriceBean {

    private String topTips;
    private String orderPriceTitle;
    private String orderPrice;
    private String paymentTitle;
    private String payment;
    private String paymentTips;
    private String calcMethodTitle;
    private String modifyPriceTips;
    private String orderFee;
    private String oriPostFee;
    /**
     * taxFee, reduceFee and orderFee get no fallback and can come back null or empty; nothing here
     * sums the fees into orderPrice or payment.
     */
    private String taxFee;
    private String reduceFee;
    private String postFee;
    /**
     * Both lists are stored by reference as passed in.
     */
    private List<OrderGoodsBean> orderList;
    private List<OrderCalcMethodBean> calcMethodList;

    public String getTopTips() {
        return topTips;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public String getModifyPriceTips() {
        return modifyPriceTips;
    }

    public void setModifyPriceTips(String modifyPriceTips) {
        this.modifyPriceTips = modifyPriceTips;
    }

    public String getPostFee() {
        // The check runs on each read and leaves the field untouched, so the stored value stays
        // empty until setPostFee replaces it; a value such as "12.5" comes back as is, not
        // reformatted to two decimals.
        if (CommonUtils.isEmpty(postFee)) {
            return "0.00";
        }
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public String getOrderPriceTitle() {
        return orderPriceTitle;
    }

    public void setOrderPriceTitle(String orderPriceTitle) {
        this.orderPriceTitle = orderPriceTitle;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPaymentTips() {
        return paymentTips;
    }

    public void setPaymentTips(String paymentTips) {
        this.paymentTips = paymentTips;
    }

    public List<OrderGoodsBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderGoodsBean> orderList) {
        this.orderList = orderList;
    }

    public String getCalcMethodTitle() {
        return calcMethodTitle;
    }

    public void setCalcMethodTitle(String calcMethodTitle) {
        this.calcMethodTitle = calcMethodTitle;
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

    public String getReduceFee() {
        return reduceFee;
    }

    public void setReduceFee(String reduceFee) {
        this.reduceFee = reduceFee;
    }

    public String getOriPostFee() {
        // Same fallback as getPostFee but applied separately, so one post fee can read "0.00"
        // while the other holds a real amount.
        if (CommonUtils.isEmpty(oriPostFee)) {
            return "0.00";
        }
        return oriPostFee;
    }

    public void setOriPostFee(String oriPostFee) {
        this.oriPostFee = oriPostFee;
    }

    public List<OrderCalcMethodBean> getCalcMethodList() {
        return calcMethodList;
    }

    public void setCalcMethodList(List<OrderCalcMethodBean> calcMethodList) {
        this.calcMethodList = calcMethodList;
    }
}
