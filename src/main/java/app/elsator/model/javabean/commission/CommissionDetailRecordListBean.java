/*
 * Holds one page of a channel's commission records: the rows, a row total and a commission total,
 * both totals as strings. Each row in the nested CommissionDetailRecordBean carries the
 * commission, its color, date, moneyId, order id, picture, store id and name and a summary, all
 * read-only strings.
 */
package app.elsator.model.javabean.commission;

import java.util.List;

/**
 * One page of a channel's commission records with the total.
 */
public class CommissionDetailRecordListBean {
    private List<CommissionDetailRecordBean> commissionList;
    private String total;
    /**
     * totalCommission is not summed from the listed rows here; it is read as given.
     */
    private String totalCommission;

    public List<CommissionDetailRecordBean> getCommissionList() {
        return commissionList;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public static class CommissionDetailRecordBean {
        private String commission;
        /**
         * The color comes as a string next to the commission, so any parsing into a color value
         * happens outside this class.
         */
        private String commissionColor;
        private String createDate;
        private String moneyId;
        private String orderId;
        private String picUrl;
        private String storeId;
        private String storeName;
        private String summary;

        public String getCommission() {
            return commission;
        }

        public String getCommissionColor() {
            return commissionColor;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getMoneyId() {
            return moneyId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSummary() {
            return summary;
        }
    }
}
