/*
 * Holds one donation project's name, picture URL, summary and total amount as read-only strings;
 * the total needs parsing before any arithmetic.
 */
package app.elsator.model.javabean.commission.donate;

/**
 * A donation project.
 */
public class DonateBean {
    private String name;
    private String picUrl;
    private String summary;
    private String totalAmount;

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
