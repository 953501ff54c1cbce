/*
 * Holds one recruit gift-pack purchase as five String fields with plain getters and setters.
 * amount is text, not a number, so adding records up needs parsing; for example "10.00" and "5.50"
 * must be converted before they add up to 15.5.
 */
package app.elsator.model.javabean.customerUpgrade;

/**
 * One recruit gift-pack purchase.
 */
public class RecruitRecordBean {
    private String amount;
    private String datetime;
    /**
     * Holds the logo reference as text; it is neither loaded nor checked here.
     */
    private String guiderLogo;
    private String guiderName;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
