/*
 * Carries a ranked list of guides and their commission: a total as text plus entries of the nested
 * TslmGuiderCommissionBean. Each entry has an avatar link, nick, type, total and yesterday's
 * commission, and an int rank. The outer bean only holds the list; nothing here sorts the entries
 * or checks that the rankings match the list order.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

public class TslmGuiderCommissionListBean {
    private String total;

    private List<TslmGuiderCommissionBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<TslmGuiderCommissionBean> getList() {
        return list;
    }

    public void setList(List<TslmGuiderCommissionBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built without an outer instance; there is one entry per
     * guide.
     */
    public static class TslmGuiderCommissionBean {
        private String avatarUrl;
        private String guideNick;
        private String guideType;
        private String totalCommission;
        private String yesterdayCommission;
        /**
         * Ranking is the only numeric field, so it reads 0 when never set, while every string
         * field reads null.
         */
        private int ranking;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getGuideNick() {
            return guideNick;
        }

        public void setGuideNick(String guideNick) {
            this.guideNick = guideNick;
        }

        public String getGuideType() {
            return guideType;
        }

        public void setGuideType(String guideType) {
            this.guideType = guideType;
        }

        public String getTotalCommission() {
            return totalCommission;
        }

        public void setTotalCommission(String totalCommission) {
            this.totalCommission = totalCommission;
        }

        public String getYesterdayCommission() {
            return yesterdayCommission;
        }

        public void setYesterdayCommission(String yesterdayCommission) {
            this.yesterdayCommission = yesterdayCommission;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
