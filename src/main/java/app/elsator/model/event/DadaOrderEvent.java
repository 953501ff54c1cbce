package app.elsator.model.event;

/**
 * Posted when an order's Dada delivery changed (published, cancelled, returned), so lists and
 * detail screens can show the new state.
 */
public class DadaOrderEvent {
    private String tid;
    private String dadaOrderId;
    private String dadaOrderStatus;
    /** Status text shown on the order, e.g. "配送状态：已取消". */
    private String dadaDeliveryStatus;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getDadaOrderId() {
        return dadaOrderId;
    }

    public void setDadaOrderId(String dadaOrderId) {
        this.dadaOrderId = dadaOrderId;
    }

    public String getDadaOrderStatus() {
        return dadaOrderStatus;
    }

    public void setDadaOrderStatus(String dadaOrderStatus) {
        this.dadaOrderStatus = dadaOrderStatus;
    }

    public String getDadaDeliveryStatus() {
        return dadaDeliveryStatus;
    }

    public void setDadaDeliveryStatus(String dadaDeliveryStatus) {
        this.dadaDeliveryStatus = dadaDeliveryStatus;
    }
}
