/*
 * Describes one commission record as read-only text: amount, order id and number, order type,
 * operator type, pay time, title and trade id.
 */
package app.elsator.model.javabean.tslm;

/**
 * One TSLM commission record.
 */
public class TslmCommissionBean {
    /**
     * Amount as text; parse it before summing records.
     */
    private String commission;
    /**
     * operatorType and orderType are raw codes; this class does not interpret them.
     */
    private String operatorType;
    private String orderId;
    private String orderNo;
    private String orderType;
    private String payTime;
    private String title;
    private String tradeId;

    public String getCommission() {
        return commission;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTradeId() {
        return tradeId;
    }
}
