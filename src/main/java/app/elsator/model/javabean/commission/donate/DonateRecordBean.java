/*
 * Holds a page of donation records: the activity id, the accumulated amount as text, an int total
 * and a list of record items. The total arrives as its own value rather than being taken from the
 * list's size, so the two can differ. An unset total reads as 0.
 */
package app.elsator.model.javabean.commission.donate;

import java.util.List;

public class DonateRecordBean {

    /**
     * 公益活动id
     */
    private String donateActivityId;

    /**
     * 累计捐赠金额
     */
    private String totalDonateAmount;

    /**
     * 捐赠总记录
     */
    private int total;

    /**
     * 捐赠记录
     */
    private List<DonateRecordItemBean> donateRecordList;

    public String getDonateActivityId() {
        return donateActivityId;
    }

    public void setDonateActivityId(String donateActivityId) {
        this.donateActivityId = donateActivityId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotalDonateAmount() {
        return totalDonateAmount;
    }

    public void setTotalDonateAmount(String totalDonateAmount) {
        this.totalDonateAmount = totalDonateAmount;
    }

    /**
     * Returns the list object itself, not a copy, so changes a caller makes to it are seen through
     * this bean.
     */
    public List<DonateRecordItemBean> getDonateRecordList() {
        return donateRecordList;
    }

    public void setDonateRecordList(List<DonateRecordItemBean> donateRecordList) {
        this.donateRecordList = donateRecordList;
    }
}
