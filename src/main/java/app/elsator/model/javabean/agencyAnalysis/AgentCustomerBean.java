/*
 * Describes one store's customer analysis: store id and name, a total customer count with its
 * display title, and a list of CustomerBuyListBean rows, one for each purchase-count entry. Each
 * row holds a title, a customer count with its own title, a percent with a title, a color and a
 * times value, all stored as text; the count alone is read back as an int. Both classes override
 * toString to print every field, and the outer string includes the list through string
 * concatenation. Logging the outer bean therefore also shows the nested rows.
 */
package app.elsator.model.javabean.agencyAnalysis;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

public class AgentCustomerBean {

    private String storeId;
    private String storeName;
    private String totalCustomerNum;
    private String totalCustomerNumTitle;
    /**
     * Null until setCustomerBuyTimesAnalysisList is called; the getter returns the stored
     * reference, so changes through it alter this bean.
     */
    private List<CustomerBuyListBean> customerBuyTimesAnalysisList;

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

    public String getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setTotalCustomerNum(String totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }

    public String getTotalCustomerNumTitle() {
        return totalCustomerNumTitle;
    }

    public void setTotalCustomerNumTitle(String totalCustomerNumTitle) {
        this.totalCustomerNumTitle = totalCustomerNumTitle;
    }

    public List<CustomerBuyListBean> getCustomerBuyTimesAnalysisList() {
        return customerBuyTimesAnalysisList;
    }

    public void setCustomerBuyTimesAnalysisList(List<CustomerBuyListBean> customerBuyTimesAnalysisList) {
        this.customerBuyTimesAnalysisList = customerBuyTimesAnalysisList;
    }

    @Override
    public String toString() {
        // Concatenating a null list prints "null" rather than throwing, so logging a partly filled
        // bean is still possible.
        return "AgentCustomerBean{" +
                "storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", totalCustomerNum='" + totalCustomerNum + '\'' +
                ", totalCustomerNumTitle='" + totalCustomerNumTitle + '\'' +
                ", customerBuyTimesAnalysisList=" + customerBuyTimesAnalysisList +
                '}';
    }

    /**
     * A static nested class, so unlike StoreAchievementBean.GoodsItemBean it can be created
     * without any enclosing instance.
     */
    public static class CustomerBuyListBean {
        private String title;
        private String customerNumTitle;
        /**
         * Kept as raw text next to percentTitle; no arithmetic is done on it in this class.
         */
        private String percent;
        private String customerNum;
        /**
         * Stored and returned as given; this class neither checks nor parses the color text.
         */
        private String color;
        private String times;
        private String percentTitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCustomerNumTitle() {
            return customerNumTitle;
        }

        public void setCustomerNumTitle(String customerNumTitle) {
            this.customerNumTitle = customerNumTitle;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        /**
         * Converts the stored text with NumberUtils.toInt on each call while the setter takes a
         * String, so the read type (int) differs from the stored type; results for null or
         * non-numeric text depend on NumberUtils.
         */
        public int getCustomerNum() {
            return NumberUtils.toInt(customerNum);
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getPercentTitle() {
            return percentTitle;
        }

        public void setPercentTitle(String percentTitle) {
            this.percentTitle = percentTitle;
        }

        @Override
        public String toString() {
            // Prints the raw customerNum String rather than the parsed getter value, so logs show
            // exactly the text that was set, even where getCustomerNum would return a converted
            // number.
            return "CustomerBuyListBean{" +
                    "title='" + title + '\'' +
                    ", customerNumTitle='" + customerNumTitle + '\'' +
                    ", percent='" + percent + '\'' +
                    ", customerNum='" + customerNum + '\'' +
                    ", color='" + color + '\'' +
                    ", times='" + times + '\'' +
                    ", percentTitle='" + percentTitle + '\'' +
                    '}';
        }
    }
}
