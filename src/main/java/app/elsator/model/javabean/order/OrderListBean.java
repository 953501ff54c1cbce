/*
 * Wraps one page of online orders as a list of GuiderOrderBean with an int total, read-only
 * through getters.
 */
package app.elsator.model.javabean.order;

import app.elsator.model.javabean.GuiderOrderBean;

import java.util.List;

/**
 * One page of online orders.
 */
public class OrderListBean {
    private List<GuiderOrderBean> orderList;
    private int total;

    public List<GuiderOrderBean> getOrderList() {
        return orderList;
    }

    public int getTotal() {
        return total;
    }
}
