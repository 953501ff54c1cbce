/*
 * Carries one store's analysis figures for an agency view: store id and name, sales amount, order
 * count, new customer count, new guider count and performance amount. Every figure is a String
 * with a plain getter and setter and no parsing here, so numeric use, sorting or totals must
 * convert at the call site. An empty or non-numeric value passes through unchanged.
 */
package app.elsator.model.javabean.agencyAnalysis;

public class AgencyOutletBean {
    private String guiderIncreaseNum; //店铺新增导购数量
    private String storeId; //店铺id
    private String storeName;//	店铺名称
    private String saleAmount;//	销售额
    private String orderNum;//	订单数
    private String increaseCustomerNum;//	新建客户数量

    public String getGuiderIncreaseNum() {
        return guiderIncreaseNum;
    }

    public void setGuiderIncreaseNum(String guiderIncreaseNum) {
        this.guiderIncreaseNum = guiderIncreaseNum;
    }

    /**
     * Declared after some accessors but still an ordinary instance field; its getter and setter
     * are further down, and field order has no effect on how they work.
     */
    private String archievementAmount;//	业绩金额

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getIncreaseCustomerNum() {
        return increaseCustomerNum;
    }

    public void setIncreaseCustomerNum(String increaseCustomerNum) {
        this.increaseCustomerNum = increaseCustomerNum;
    }

    public String getArchievementAmount() {
        return archievementAmount;
    }

    public void setArchievementAmount(String archievementAmount) {
        this.archievementAmount = archievementAmount;
    }
}
