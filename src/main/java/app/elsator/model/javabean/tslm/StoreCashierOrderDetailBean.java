/*
 * Holds the full view of one cashier receipt as read-only text: buyer nick, phone and type, code
 * name, order number, amounts, time and status.
 */
package app.elsator.model.javabean.tslm;

/**
 * One cashier receipt in full.
 */
public class StoreCashierOrderDetailBean {
    private String avatarUrl;
    private String backMoney;
    /**
     * Buyer type as a raw string; this class does not interpret it.
     */
    private String buyerType;
    private String codeName;
    private String nick;
    /**
     * This bean has orderNo, while StoreCashierOrderBean has orderId; the two are separate fields.
     */
    private String orderNo;
    private String payMoney;
    private String payTime;
    private String phone;
    private String status;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getBuyerType() {
        return buyerType;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getNick() {
        return nick;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }
}
