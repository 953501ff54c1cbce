/*
 * Holds a donation outcome that can go through Java serialization: an int state and amount, title,
 * subtitle and summary strings. Only state and amount can be set.
 */
package app.elsator.model.javabean.commission.donate;

import java.io.Serializable;

/**
 * Outcome of a donation, shown on the result screen. state 1 is success.
 */
public class DonateResultBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps the serialization version check stable when fields are
     * added or removed.
     */
    private static final long serialVersionUID = 1L;
    private int state;
    private String amount;
    private String subTitle;
    private String summary;
    private String title;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
