package app.elsator.model.javabean.order;

import java.util.List;

/**
 * One page of orders waiting to be printed.
 */
public class OrderPrinterListBean {
    private List<OrderPrinterBean> orderList;
    private int total;

    public List<OrderPrinterBean> getOrderList() {
        return orderList;
    }

    public int getTotal() {
        return total;
    }
}
