/*
 * Holds one page of offline achievement orders with a row count and a month total. Each order in
 * StoreOrderBean has its amount, type, customer, record id, time and a list of items. Each item in
 * OrderItemBean has a picture path and a title. All fields are read-only through this class.
 */
package app.elsator.model.javabean.achievement;

import java.util.List;

/**
 * One page of offline achievement orders with the month's totals.
 */
public class LineAchievementBean {
    private List<StoreOrderBean> storeOrderList;
    /**
     * total is an int row count and totalOutlineAmount a double sum; neither is computed from the
     * list here.
     */
    private int total;
    private double totalOutlineAmount;

    public List<StoreOrderBean> getStoreOrderList() {
        return storeOrderList;
    }

    public int getTotal() {
        return total;
    }

    public double getTotalOutlineAmount() {
        return totalOutlineAmount;
    }

    public static class StoreOrderBean {
        private List<OrderItemBean> itemList;
        /**
         * The order amount is a string, unlike the double month total, so summing rows means
         * parsing each one.
         */
        private String archievementAmount;
        private String archievementType;
        private String customerName;
        private String recordId;
        private String time;

        public List<OrderItemBean> getItemList() {
            return itemList;
        }

        public String getArchievementAmount() {
            return archievementAmount;
        }

        public String getArchievementType() {
            return archievementType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getTime() {
            return time;
        }

        public static class OrderItemBean {
            private String picPath;
            private String title;

            public String getPicPath() {
                return picPath;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
