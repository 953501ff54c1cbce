/*
 * Pairs one page of StoreCashierRefundOrderBean refunds with an int total; neither field has a
 * setter.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of cashier refunds.
 */
public class StoreCashierRefundOrderListBean {
    private List<StoreCashierRefundOrderBean> list;
    private int total;

    public List<StoreCashierRefundOrderBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
