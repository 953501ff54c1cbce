package app.elsator.model.javabean.analysis;

/**
 * One point of the store data graph: a time label and its value.
 */
public class ShopDatasBean {
    private String time;
    private float data;

    public ShopDatasBean(String time, float data) {
        this.time = time;
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public float getData() {
        return data;
    }
}
