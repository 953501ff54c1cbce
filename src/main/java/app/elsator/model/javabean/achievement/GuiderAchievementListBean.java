/*
 * Holds one ranking page: a list of AchievementBean rows, returned by reference, and an int total
 * that reads 0 when unset.
 */
package app.elsator.model.javabean.achievement;

import java.util.List;

/**
 * One page of the guider achievement ranking.
 */
public class GuiderAchievementListBean {
    private List<AchievementBean> guiderRangeList;
    private int total;

    public List<AchievementBean> getGuiderRangeList() {
        return guiderRangeList;
    }

    public int getTotal() {
        return total;
    }
}
