/*
 * Pairs one page of purchases with a total kept as a String; both can be set. getRecordList
 * returns the stored list itself, so changes a caller makes to that list show in the bean.
 */
package app.elsator.model.javabean.customerUpgrade;

import java.util.List;

/**
 * One page of recruit gift-pack purchases.
 */
public class RecruitRecordListBean {
    private List<RecruitRecordBean> recordList;
    private String total;

    public List<RecruitRecordBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecruitRecordBean> recordList) {
        this.recordList = recordList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
