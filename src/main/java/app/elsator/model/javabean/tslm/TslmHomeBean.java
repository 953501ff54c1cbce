/*
 * Home summary figures for a commission screen: this month's and today's commission, commission
 * awaiting settlement, withdrawable commission, and counts of recommendations credited to the
 * store and to guides. All six values are kept as strings and returned unchanged, so formatting
 * and any numeric conversion are left to the caller.
 */
package app.elsator.model.javabean.tslm;

public class TslmHomeBean {

    /**
     * These two totals carry no unit or format here; whatever text was set is what the getter
     * returns.
     */
    private String thisMonthCommission;
    private String todayCommission;
    /**
     * 待结算佣金
     */
    private String waitSettlementCommission;
    /**
     * 可提现佣金
     */
    private String canWithdrawCommission;
    /**
     * 店铺提供的推荐人数
     */
    private String storeRecommendNum;
    /**
     * 导购提供的推荐人数
     */
    private String guideRecommendNum;

    public String getThisMonthCommission() {
        return thisMonthCommission;
    }

    public void setThisMonthCommission(String thisMonthCommission) {
        this.thisMonthCommission = thisMonthCommission;
    }

    public String getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(String todayCommission) {
        this.todayCommission = todayCommission;
    }

    public String getWaitSettlementCommission() {
        return waitSettlementCommission;
    }

    public void setWaitSettlementCommission(String waitSettlementCommission) {
        this.waitSettlementCommission = waitSettlementCommission;
    }

    public String getCanWithdrawCommission() {
        return canWithdrawCommission;
    }

    public void setCanWithdrawCommission(String canWithdrawCommission) {
        this.canWithdrawCommission = canWithdrawCommission;
    }

    public String getStoreRecommendNum() {
        return storeRecommendNum;
    }

    public void setStoreRecommendNum(String storeRecommendNum) {
        this.storeRecommendNum = storeRecommendNum;
    }

    /**
     * Both recommendation counts stay strings, unlike TslmInviteMemberInfoBean, whose count
     * getters convert to int on every read.
     */
    public String getGuideRecommendNum() {
        return guideRecommendNum;
    }

    public void setGuideRecommendNum(String guideRecommendNum) {
        this.guideRecommendNum = guideRecommendNum;
    }
}
