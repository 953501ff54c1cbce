/*
 * Holds one page of invited circle admins with an int total and a text isMyDevelopTotal. Each item
 * carries the member's id, name, avatar, creation time and an isMyDevelop flag.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of circle admins invited by the store.
 */
public class TslmStoreInviteCircleListBean {
    private List<TslmStoreInviteCircleItemBean> list;
    private int total;
    /**
     * Kept as text beside the int total; this class computes neither of them from list.
     */
    private String isMyDevelopTotal;

    public List<TslmStoreInviteCircleItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public String getIsMyDevelopTotal() {
        return isMyDevelopTotal;
    }

    public static class TslmStoreInviteCircleItemBean {
        private String avatarUrl;
        private String created;
        private String customerName;
        /**
         * Flag held as a string, not a boolean, so compare its text.
         */
        private String isMyDevelop;
        private String memberId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCreated() {
            return created;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getIsMyDevelop() {
            return isMyDevelop;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
