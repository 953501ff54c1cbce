/*
 * Carries the order chart: String totals plus three point lists for all, online and offline
 * orders, each point a nested DataDetail with text data and time. All access is through getters,
 * so the bean is read-only through this class's methods.
 */
package app.elsator.model.javabean.dataChart;

import java.util.List;

/**
 * Order count chart: totals and one point per day for all, online and offline orders.
 */
public class OrderNumBean {
    private List<DataDetail> orderNumList;
    private List<DataDetail> onlineOrderNumList;
    private List<DataDetail> offlineOrderNumList;
    private String customerUnitPrice;
    private String onlineOrderNum;
    private String orderNum;
    /**
     * The offline total is named outlineOrderNum while its list is offlineOrderNumList; code that
     * pairs them must use these exact names.
     */
    private String outlineOrderNum;
    private String saleAmount;

    public List<DataDetail> getOrderNumList() {
        return orderNumList;
    }

    public List<DataDetail> getOnlineOrderNumList() {
        return onlineOrderNumList;
    }

    public List<DataDetail> getOfflineOrderNumList() {
        return offlineOrderNumList;
    }

    public String getCustomerUnitPrice() {
        return customerUnitPrice;
    }

    public String getOnlineOrderNum() {
        return onlineOrderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOutlineOrderNum() {
        return outlineOrderNum;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public static class DataDetail {
        private String data;
        private String time;

        public String getData() {
            return data;
        }

        public String getTime() {
            return time;
        }
    }
}
