package app.elsator.model.javabean.order;

/**
 * What cancelling a Dada delivery costs.
 */
public class DdCancelBean {
    private String deductFee;
    private String title;

    public String getDeductFee() {
        return deductFee;
    }

    public String getTitle() {
        return title;
    }
}
