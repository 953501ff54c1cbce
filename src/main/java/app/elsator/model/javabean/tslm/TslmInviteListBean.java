/*
 * Holds a page of invited customers: an int total and a list of TslmInviteItemBean rows. Each row
 * has an avatar, customer name, creation time, amount spent, platform, store guide, brand guide
 * and expected rebate date. createTest on the outer bean fills the bean with sample data by
 * building 25 rows, each from the item's own createTest, and returns the bean for chaining.
 */
package app.elsator.model.javabean.tslm;

import java.util.ArrayList;
import java.util.List;

public class TslmInviteListBean {

    private int total;
    private List<TslmInviteItemBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TslmInviteItemBean> getList() {
        return list;
    }

    public void setList(List<TslmInviteItemBean> list) {
        this.list = list;
    }

    /**
     * Overwrites total and replaces the list rather than appending to it. After the call total is
     * 25 and the list holds exactly 25 new items, each with only the avatar, name and return date
     * set.
     */
    public TslmInviteListBean createTest(){
        total = 25;
        list = new ArrayList<>();
        // The loop bound is total, so changing the assignment above changes the row count as well.
        for (int i = 0; i< total; i++){
            list.add(new TslmInviteItemBean().createTest());
        }
        return this;
    }

    public static class TslmInviteItemBean {
        /**
         * 头像
         */
        private String avatarUrl;
        /**
         * 客户名称
         */
        private String customerName;
        private String created;
        private String consumAmount;
        /**
         * 平台名称
         */
        private String platformName;
        /**
         * 店铺导购名称
         */
        private String guideName;
        /**
         * 品牌商导购名称
         */
        private String twitterName;
        /**
         * 预计返佣时间
         */
        private String returnDate;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getConsumAmount() {
            return consumAmount;
        }

        public void setConsumAmount(String consumAmount) {
            this.consumAmount = consumAmount;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public String getGuideName() {
            return guideName;
        }

        public void setGuideName(String guideName) {
            this.guideName = guideName;
        }

        public String getTwitterName() {
            return twitterName;
        }

        public void setTwitterName(String twitterName) {
            this.twitterName = twitterName;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        /**
         * Sets only three fields. created, consumAmount, platformName, guideName and twitterName
         * keep their current values, which are null on a freshly built item, so any view fed this
         * sample gets null for them.
         */
        public TslmInviteItemBean createTest(){

            avatarUrl = "http://images.example/avatar.jpg";
            customerName = "示例客户";
            returnDate = "2019-10-17";
            return this;
        }
    }

}
