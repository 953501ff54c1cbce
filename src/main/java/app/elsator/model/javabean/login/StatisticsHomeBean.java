package app.elsator.model.javabean.login;

/**
 * Every count and amount here is stored as a String, so this class does no parsing, rounding or
 * arithmetic. Values come back exactly as set, or null if never set. Most values pair with a
 * ...Title field holding the label shown beside it.
 */
public class StatisticsHomeBean {
    //商户标题
    private String businessLogo;      //商户Logo
    private String businessName;      //商户名称
    private String channelName;       //频道名称
    private String storeName;         //门店名称
    /**
     * The field and its getter and setter share this spelling. Renaming one without the others
     * breaks the getBusinesssId/setBusinesssId pairing.
     */
    private String businesssId;       //商户id

    //销售额统计
    private String todayCustomerNumTitle;  //今日新增客户数
    private String guideNumTitle;          //导购数
    private String guideNum;
    private String todayCustomerNum;
    private String customerNumTitle;      //客户数
    private String customerNum;
    private String todayGuideNumTitle;    //今日新增导购
    private String todayGuideNum;
    private String orderNumTitle;         //订单数
    private String orderNum;
    private String saleAmountTitle;     //销售金额
    private String saleAmount;
    /**
     * Online and offline figures are kept as separate strings. Nothing here adds them up or checks
     * them against saleAmount.
     */
    private String offlineSaleAmount;      //到店核销销售额
    private String offlineSaleAmountTitle; //到店核销销售额标题
    private String onlineSaleAmountTitle;  //线上销售额标题
    private String onlineSaleAmount;       //线上销售额
    /**
     * The comparison values are stored as given, with no sign or percentage handling. Any
     * formatting such as a leading minus stays in the text.
     */
    private String compareSaleAmountTitle; //销售额对比标题
    private String compareSaleAmount;      //销售额对比
    private String compareOrderNumTitle;   //订单数对比标题
    private String compareOrderNum;        //订单数对比
    private String onlineOrderNumTitle;    //线上订单数标题
    private String onlineOrderNum;         //线上订单数
    private String offlineOrderNumTitle;   //到店核销订单数标题
    private String offlineOrderNum;        //到店核销订单数

    /**
     * Same pattern as the other pairs: commissionTitle is the label and commission is the value,
     * both plain strings.
     */
    private String commissionTitle;       //销售提成标题
    private String commission;          //销售提成

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBusinesssId() {
        return businesssId;
    }

    public void setBusinesssId(String businesssId) {
        this.businesssId = businesssId;
    }

    /**
     * The getters below return the stored strings unchanged. A caller that needs a number must
     * parse the value itself and handle null or non-numeric text.
     */
    public String getSaleAmountTitle() {
        return saleAmountTitle;
    }

    public void setSaleAmountTitle(String saleAmountTitle) {
        this.saleAmountTitle = saleAmountTitle;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getCompareSaleAmountTitle() {
        return compareSaleAmountTitle;
    }

    public void setCompareSaleAmountTitle(String compareSaleAmountTitle) {
        this.compareSaleAmountTitle = compareSaleAmountTitle;
    }

    public String getCompareSaleAmount() {
        return compareSaleAmount;
    }

    public void setCompareSaleAmount(String compareSaleAmount) {
        this.compareSaleAmount = compareSaleAmount;
    }

    public String getOnlineSaleAmountTitle() {
        return onlineSaleAmountTitle;
    }

    public void setOnlineSaleAmountTitle(String onlineSaleAmountTitle) {
        this.onlineSaleAmountTitle = onlineSaleAmountTitle;
    }

    public String getOnlineSaleAmount() {
        return onlineSaleAmount;
    }

    public void setOnlineSaleAmount(String onlineSaleAmount) {
        this.onlineSaleAmount = onlineSaleAmount;
    }

    public String getOfflineSaleAmountTitle() {
        return offlineSaleAmountTitle;
    }

    public void setOfflineSaleAmountTitle(String offlineSaleAmountTitle) {
        this.offlineSaleAmountTitle = offlineSaleAmountTitle;
    }

    public String getOfflineSaleAmount() {
        return offlineSaleAmount;
    }

    public void setOfflineSaleAmount(String offlineSaleAmount) {
        this.offlineSaleAmount = offlineSaleAmount;
    }

    public String getOrderNumTitle() {
        return orderNumTitle;
    }

    public void setOrderNumTitle(String orderNumTitle) {
        this.orderNumTitle = orderNumTitle;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCompareOrderNumTitle() {
        return compareOrderNumTitle;
    }

    public void setCompareOrderNumTitle(String compareOrderNumTitle) {
        this.compareOrderNumTitle = compareOrderNumTitle;
    }

    public String getCompareOrderNum() {
        return compareOrderNum;
    }

    public void setCompareOrderNum(String compareOrderNum) {
        this.compareOrderNum = compareOrderNum;
    }

    public String getOnlineOrderNumTitle() {
        return onlineOrderNumTitle;
    }

    public void setOnlineOrderNumTitle(String onlineOrderNumTitle) {
        this.onlineOrderNumTitle = onlineOrderNumTitle;
    }

    public String getOnlineOrderNum() {
        return onlineOrderNum;
    }

    public void setOnlineOrderNum(String onlineOrderNum) {
        this.onlineOrderNum = onlineOrderNum;
    }

    public String getOfflineOrderNumTitle() {
        return offlineOrderNumTitle;
    }

    public void setOfflineOrderNumTitle(String offlineOrderNumTitle) {
        this.offlineOrderNumTitle = offlineOrderNumTitle;
    }

    public String getOfflineOrderNum() {
        return offlineOrderNum;
    }

    public void setOfflineOrderNum(String offlineOrderNum) {
        this.offlineOrderNum = offlineOrderNum;
    }

    public String getCustomerNumTitle() {
        return customerNumTitle;
    }

    public void setCustomerNumTitle(String customerNumTitle) {
        this.customerNumTitle = customerNumTitle;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getTodayCustomerNumTitle() {
        return todayCustomerNumTitle;
    }

    public void setTodayCustomerNumTitle(String todayCustomerNumTitle) {
        this.todayCustomerNumTitle = todayCustomerNumTitle;
    }

    public String getTodayCustomerNum() {
        return todayCustomerNum;
    }

    public void setTodayCustomerNum(String todayCustomerNum) {
        this.todayCustomerNum = todayCustomerNum;
    }

    public String getGuideNumTitle() {
        return guideNumTitle;
    }

    public void setGuideNumTitle(String guideNumTitle) {
        this.guideNumTitle = guideNumTitle;
    }

    public String getGuideNum() {
        return guideNum;
    }

    public void setGuideNum(String guideNum) {
        this.guideNum = guideNum;
    }

    public String getTodayGuideNumTitle() {
        return todayGuideNumTitle;
    }

    public void setTodayGuideNumTitle(String todayGuideNumTitle) {
        this.todayGuideNumTitle = todayGuideNumTitle;
    }

    public String getTodayGuideNum() {
        return todayGuideNum;
    }

    public void setTodayGuideNum(String todayGuideNum) {
        this.todayGuideNum = todayGuideNum;
    }

    public String getCommissionTitle() {
        return commissionTitle;
    }

    public void setCommissionTitle(String commissionTitle) {
        this.commissionTitle = commissionTitle;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
