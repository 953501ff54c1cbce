package app.elsator.model.event;

/**
 * Posted when an order's paid amount was changed.
 */
public class OrderPaymentEvent {
    private String payment;

    public String getPayment() {
        return payment;
    }

    public OrderPaymentEvent setPayment(String payment) {
        this.payment = payment;
        return this;
    }
}
