package app.elsator.model.event;

/**
 * Posted when an order's paid amount was changed; tid names the order.
 */
public class OrderPaymentEvent {
    private String payment;
    private String tid;

    public String getTid() {
        return tid;
    }

    public OrderPaymentEvent setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getPayment() {
        return payment;
    }

    public OrderPaymentEvent setPayment(String payment) {
        this.payment = payment;
        return this;
    }
}
