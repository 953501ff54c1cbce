/*
 * Pairs one page of StoreCashierOrderBean receipts with an int total; neither field has a setter.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of cashier receipts.
 */
public class StoreCashierOrderListBean {
    private List<StoreCashierOrderBean> list;
    private int total;

    public List<StoreCashierOrderBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
