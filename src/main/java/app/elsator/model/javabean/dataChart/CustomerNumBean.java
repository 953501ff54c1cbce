/*
 * Carries the customer chart: two String totals and a list of DataDetail points, each a data value
 * and a time label kept as text. DataDetail here is its own nested type, separate from the
 * same-shaped classes in the other chart beans, so they are not interchangeable.
 */
package app.elsator.model.javabean.dataChart;

import java.util.List;

/**
 * Customer count chart: totals and one point per day.
 */
public class CustomerNumBean {
    private List<DataDetail> customerNumList;
    private String customerNum;
    private String increaseCustomerNum;

    public List<DataDetail> getCustomerNumList() {
        return customerNumList;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public String getIncreaseCustomerNum() {
        return increaseCustomerNum;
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
