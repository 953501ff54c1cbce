package app.elsator.model.javabean.analysis;

/**
 * One point of the store data graph: a time label and its value.
 */
public class ShopDatasBean {
    private String time;
    private double data;

    public ShopDatasBean(String time, double data) {
        this.time = time;
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public double getData() {
        return data;
    }
}
