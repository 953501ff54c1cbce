/*
 * Holds one donor row of the ranking: amount, name, picture URL and place, all read-only strings.
 */
package app.elsator.model.javabean.commission.donate;

/**
 * One donor in the donation ranking.
 */
public class DonateRangeItemBean {
    private String amount;
    private String name;
    private String picUrl;
    /**
     * The place is a string, so sorting by it as text puts 10 before 2.
     */
    private String rangeNum;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRangeNum() {
        return rangeNum;
    }
}
