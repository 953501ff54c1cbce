/*
 * Pairs a list of AgencyOutletBean rows with a total stored as a String, unlike the int total in
 * StoreAchievementListBean.
 */
package app.elsator.model.javabean.agencyAnalysis;

import java.util.List;

public class AgencyOutletListBean {
    private List<AgencyOutletBean> storeAnalysisList;

    private String total;

    /**
     * Returns the stored list reference itself, or null when none was set.
     */
    public List<AgencyOutletBean> getStoreAnalysisList() {
        return storeAnalysisList;
    }

    public void setStoreAnalysisList(List<AgencyOutletBean> storeAnalysisList) {
        this.storeAnalysisList = storeAnalysisList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
