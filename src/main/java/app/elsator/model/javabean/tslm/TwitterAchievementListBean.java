/*
 * Holds one page of the members a promoter invited, plus the overall count as a string. Each item
 * carries display data (name, phone, avatar) and the promoter-related figures as strings, with
 * plain getters and setters and no parsing or checks.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of a promoter's invited members.
 */
public class TwitterAchievementListBean {
    private List<TwitterAchievementBean> list;
    /**
     * Kept as text, not a number, so callers must parse it before using it in arithmetic or
     * paging.
     */
    private String total;

    public List<TwitterAchievementBean> getList() {
        return list;
    }

    public void setList(List<TwitterAchievementBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One invited member as a row of strings; every value stays exactly as stored, with no
     * conversion or defaults.
     */
    public static class TwitterAchievementBean {
        private String achievement;
        private String avatarUrl;
        /**
         * The invite count is a string too; nothing here checks that it holds digits.
         */
        private String inviteNum;
        /**
         * A string, not a boolean: its allowed values are not fixed here, so compare against the
         * exact text the data uses.
         */
        private String isStoreRecruit;
        private String name;
        private String phone;

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(String inviteNum) {
            this.inviteNum = inviteNum;
        }

        public String getIsStoreRecruit() {
            return isStoreRecruit;
        }

        public void setIsStoreRecruit(String isStoreRecruit) {
            this.isStoreRecruit = isStoreRecruit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
