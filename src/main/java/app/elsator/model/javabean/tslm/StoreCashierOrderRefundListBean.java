/*
 * Bundles a receipt's refund entries and their count with the overall refunded amount and the
 * payer's avatar and nickname.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * The refunds of a cashier receipt.
 */
public class StoreCashierOrderRefundListBean {
    private List<StoreCashierOrderRefundItemBean> list;
    private int total;
    /**
     * Held as text and not summed from list in this class.
     */
    private String allBackMoney;
    private String avatarUrl;
    private String nick;

    public List<StoreCashierOrderRefundItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public String getAllBackMoney() {
        return allBackMoney;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNick() {
        return nick;
    }
}
