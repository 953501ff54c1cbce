/*
 * Holds a donation ranking result: a list of ranking items, a separate item for the current user
 * and an int total. The total is its own field and is not computed from rangeList, so the two can
 * differ. An unset total reads as 0, and an unset list or item reads as null.
 */
package app.elsator.model.javabean.commission.donate;

import java.util.List;

public class DonateRangeBean {

    private List<DonateRangeItemBean> rangeList;

    private DonateRangeItemBean currentUserRange;

    private int total;

    public List<DonateRangeItemBean> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<DonateRangeItemBean> rangeList) {
        this.rangeList = rangeList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DonateRangeItemBean getCurrentUserRange() {
        return currentUserRange;
    }

    public void setCurrentUserRange(DonateRangeItemBean currentUserRange) {
        this.currentUserRange = currentUserRange;
    }
}
