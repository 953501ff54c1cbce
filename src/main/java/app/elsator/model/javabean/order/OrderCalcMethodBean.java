/*
 * Holds one line of a price breakdown as three Strings: the amount, its prefix and its color, all
 * with getters and setters. Nothing here checks the color format or joins the prefix to the
 * amount.
 */
package app.elsator.model.javabean.order;

/**
 * One line of an order's price calculation.
 */
public class OrderCalcMethodBean {
    private String amount;
    private String amountColor;
    private String amountPrefix;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountColor() {
        return amountColor;
    }

    public void setAmountColor(String amountColor) {
        this.amountColor = amountColor;
    }

    public String getAmountPrefix() {
        return amountPrefix;
    }

    public void setAmountPrefix(String amountPrefix) {
        this.amountPrefix = amountPrefix;
    }
}
