/*
 * Holds the fields of one sales order and also acts as the row model for a grouped list. Most
 * money values are strings that default to "0.00". The consumption amount and the two store-side
 * commissions are different: their setters take strings, but their getters return doubles parsed
 * by NumberUtils.parseDouble. OrderOfflineListBean builds fresh instances of this class as header,
 * goods and footer rows; each copy carries only the fields its row needs, plus a row type that
 * getItemType passes to the multi-type adapter. Coupon data sits in two fields, a JSON string and
 * a list of CouponInfo entries, and nothing here keeps them in step.
 */
package app.elsator.model.javabean.order;

import app.elsator.model.javabean.GoodsInfoBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderOffLineBean implements MultiItemEntity {
    private String archiveMent; //业绩名称
    private String recordId; //售货单id
    private String tid;//订单id
    private String orderStatus;
    private String status;
    private String orderNo;
    private String smallTicket;
    private String time;
    private String refundStatus;
    /**
     * These amount fields start as "0.00", so a bean whose setter was never called reports a zero
     * amount instead of null, while the fields below without an initializer stay null until set.
     * This one is read back through getConsumpMoney as a double, not as this string.
     */
    private String consumpMoney = "0.00";
    private String totalTariffAmount = "0.00"; //税费合计
    private String transportAmount = "0.00"; //运费
    private String accountAmount = "0.00"; //应付金额
    private String discountAmount = "0.00"; //优惠金额
    private String productAmount = "0.00"; //商品金额
    private String payment = "0.00"; //实付金额
    private String commission = "0.00";//服务佣金
    /**
     * serverCommission and spreadCommission are returned as raw strings. The store-side
     * commissions below are parsed with NumberUtils.parseDouble instead.
     */
    private String serverCommission;//服务提成
    /**
     * Both store-side commissions keep the text given to their setters but are read only as
     * doubles, and cloneFoot copies them by turning that double back into text.
     */
    private String storeServerCommission;//服务提成（门店角度）
    private String storeSpreadCommission;//推荐提成（门店角度）
    private String spreadCommission;//推荐提成
    private String expressName;
    private String expressNo;
    private String goodsId;
    private String integralNum;
    private String moneyId;
    private String incomeStatus;
    private String tmallShopName;
    private String storeName;
    private String totalItemNum;
    private String returnGoodsStatus;
    private String taobaoTradeId;
    /**
     * Row type returned by getItemType. OrderOfflineListBean sets 1 for an order header, 2 for a
     * single goods row and 3 for the footer; a bean that never went through those methods keeps
     * the int default 0.
     */
    private int multiItemType;
    private String logo;//头像
    private String receiverName;//收货人名字
    private String receiverMobile;//收货人手机号
    private String receiverAddress;//收货地址
    private String createDate;
    private String customerId;//客户Id
    private String customerName; //客户名称
    private String useCouponInfo;//使用的优惠券信息（json格式）
    private ArrayList<CouponInfo> couponList;
    private String archievementType;//业绩类型
    private String archievementAmount;//产生的积分
    /**
     * Number of goods in the source order, filled in by the OrderOfflineListBean clone methods so
     * every row of one order knows the group size. It stays 0 on header and footer copies when the
     * order's goods list is null or empty, because cloneHead and cloneFoot skip it then.
     */
    private int goodsSize;
    /**
     * Goods of the order; may be null, which expandMore checks before iterating. A goods-row copy
     * holds a one-element list containing just the goods at its index.
     */
    private List<GoodsInfoBean> itemList;

    public int getMultiItemType() {
        return multiItemType;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    public int getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(int goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getServerCommission() {
        return serverCommission;
    }

    /**
     * Parses the stored text on every call rather than caching a number. If "5" parses to 5.0,
     * copying it the way cloneFoot does stores "5.0", so the text form can change across copies.
     */
    public double getStoreServerCommission() {
        return NumberUtils.parseDouble(storeServerCommission);
    }

    public void setStoreServerCommission(String storeServerCommission) {
        this.storeServerCommission = storeServerCommission;
    }

    /**
     * Same parse-on-read rule as getStoreServerCommission, applied to the spread commission seen
     * from the store side.
     */
    public double getStoreSpreadCommission() {
        return NumberUtils.parseDouble(storeSpreadCommission);
    }

    public void setStoreSpreadCommission(String storeSpreadCommission) {
        this.storeSpreadCommission = storeSpreadCommission;
    }

    public void setServerCommission(String serverCommission) {
        this.serverCommission = serverCommission;
    }

    public String getSpreadCommission() {
        return spreadCommission;
    }

    public void setSpreadCommission(String spreadCommission) {
        this.spreadCommission = spreadCommission;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Unlike the string amounts, this value comes back as a double while its setter takes a
     * string. The "0.00" default means an unset amount goes through the same parser as a real one.
     */
    public double getConsumpMoney() {
        return NumberUtils.parseDouble(consumpMoney);
    }

    public void setConsumpMoney(String consumpMoney) {
        this.consumpMoney = consumpMoney;
    }

    public String getUseCouponInfo() {
        return useCouponInfo;
    }

    public void setUseCouponInfo(String useCouponInfo) {
        this.useCouponInfo = useCouponInfo;
    }

    /**
     * Returns the bean's own list reference, not a copy, so changes made by the caller show up
     * here. It is null until setCouponList is called.
     */
    public ArrayList<CouponInfo> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponInfo> couponList) {
        this.couponList = couponList;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    /**
     * Returns the live list without copying. OrderOfflineListBean reads it directly to count the
     * goods and to split the order into one row per goods.
     */
    public List<GoodsInfoBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsInfoBean> itemList) {
        this.itemList = itemList;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(String returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public String getSmallTicket() {
        return smallTicket;
    }

    public void setSmallTicket(String smallTicket) {
        this.smallTicket = smallTicket;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getTotalTariffAmount() {
        return totalTariffAmount;
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public String getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getArchiveMent() {
        return archiveMent;
    }

    public void setArchiveMent(String archiveMent) {
        this.archiveMent = archiveMent;
    }

    @Override
    public int getItemType() {
        // Reports multiItemType so the multi-type adapter can pick a layout for this row;
        // getMultiItemType returns the same value.
        return multiItemType;
    }

    /**
     * Static nested type, so entries can be created without an OrderOffLineBean instance. Each
     * entry pairs the issued coupon's recordId with its details held as text.
     */
    public static class CouponInfo {
        private String couponInfo;
        private String recordId; //发放的优惠券id

        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
        }

        //json
        public String getCouponInfo() {
            return couponInfo;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }
}
