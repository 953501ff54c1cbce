/*
 * Represents one row in a commission list: trade identifiers, payment, creation date, customer and
 * guide names, Tmall shop, status values, several kinds of commission amount and the items in that
 * order. It implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter
 * asks getItemType for the row's view type, and here that is the mutable type field. Item lines
 * reuse CommissionDetailBean.ItemData, and a CommissionDetailBean keeps a list of these rows.
 * Money and most flags are Strings and pass through untouched.
 */
package app.elsator.model.javabean.commission;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 佣金列表item
 */
public class CommissionListBean implements MultiItemEntity, Serializable {

    /**
     * Integer code kept as is, unlike the text-based status field.
     */
    private int orderStatus;
    /**
     * 判断不同类型的佣金Type
     */
    private int type = 2;

    /**
     * 邀请人佣金
     */
    private String inviteCommission;
    /**
     * Amount as text, like every commission field in this class; summing amounts requires parsing
     * them first.
     */
    private String payment;
    private String taobaoTradeId;
    private String tid;
    private String createDate;
    private String commission;
    private String incomeStatus;
    private String moneyId;
    private String goodsId;

    /**
     * Both Taobao flags stay raw Strings, with no 0/1 conversion like the one in
     * AllInPayAuthenticBean's getters.
     */
    private String isTabaoOrder;
    private String isTaoOrderGet;
    /**
     * Shares ItemData with CommissionDetailBean, so both beans use one line-item shape. Null until
     * set.
     */
    private List<CommissionDetailBean.ItemData> itemList;
    private String customerName;
    private String guiderName;
    private String tmallShopId; // 天猫订单对应的店铺
    private String tmallShopName; // 天猫订单对应的店铺名称
    private String customerId;

    /**
     * status - 佣金状态：0：待入账，1已入账， 3则大于0
     */
    private String status;

    /**
     * 销售佣金
     */
    private String serverCommission;

    /**
     * 推广佣金
     */
    private String spreadCommission;

    /**
     * storeServerCommission - 导购销售佣金
     */
    private String storeServerCommission;

    /**
     * storeSpreadCommission - 导购推广佣金
     */
    private String storeSpreadCommission;

    public String getInviteCommission() {
        return inviteCommission;
    }

    public void setInviteCommission(String inviteCommission) {
        this.inviteCommission = inviteCommission;
    }

    public String getServerCommission() {
        return serverCommission;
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

    /**
     * Required by MultiItemEntity; the adapter calls it to choose the row's layout. It returns the
     * same value as getType.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    /**
     * getItemType reads this field on every call, so a change here alters the type reported from
     * the next call on.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns the raw text code. Callers must compare it against the documented values as a
     * string.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIsTabaoOrder() {
        return isTabaoOrder;
    }

    public void setIsTabaoOrder(String isTabaoOrder) {
        this.isTabaoOrder = isTabaoOrder;
    }

    public String getIsTaoOrderGet() {
        return isTaoOrderGet;
    }

    public void setIsTaoOrderGet(String isTaoOrderGet) {
        this.isTaoOrderGet = isTaoOrderGet;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this row's items.
     */
    public List<CommissionDetailBean.ItemData> getItemList() {
        return itemList;
    }

    public void setItemList(List<CommissionDetailBean.ItemData> itemList) {
        this.itemList = itemList;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getStoreServerCommission() {
        return storeServerCommission;
    }

    public void setStoreServerCommission(String storeServerCommission) {
        this.storeServerCommission = storeServerCommission;
    }

    public String getStoreSpreadCommission() {
        return storeSpreadCommission;
    }

    public void setStoreSpreadCommission(String storeSpreadCommission) {
        this.storeSpreadCommission = storeSpreadCommission;
    }
}
