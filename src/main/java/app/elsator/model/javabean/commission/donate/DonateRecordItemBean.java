/*
 * Holds one donation record for display: an id, a time already in text form, an amount and a
 * separate label for that amount. No getter parses or formats anything; each returns the text
 * exactly as set, or null if it was never set.
 */
package app.elsator.model.javabean.commission.donate;

public class DonateRecordItemBean {
    /**
     * 捐赠记录id
     */
    private String donateRecordId;
    /**
     *捐赠时间
     */
    private String donateTimeString;
    /**
     *捐赠金额
     */
    private String donateAmount;

    /**
     *捐赠金额label
     */
    private String donateAmountLabel;

    public String getDonateRecordId() {
        return donateRecordId;
    }

    public void setDonateRecordId(String donateRecordId) {
        this.donateRecordId = donateRecordId;
    }

    public String getDonateTimeString() {
        return donateTimeString;
    }

    public void setDonateTimeString(String donateTimeString) {
        this.donateTimeString = donateTimeString;
    }

    /**
     * The amount and its label are separate fields, so setting one does not update the other.
     */
    public String getDonateAmount() {
        return donateAmount;
    }

    public void setDonateAmount(String donateAmount) {
        this.donateAmount = donateAmount;
    }

    public String getDonateAmountLabel() {
        return donateAmountLabel;
    }

    public void setDonateAmountLabel(String donateAmountLabel) {
        this.donateAmountLabel = donateAmountLabel;
    }
}
