/*
 * Holds one page of CircleBean entries with an int total, read through getters.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of community circles.
 */
public class CircleListBean {
    private List<CircleBean> list;
    private int total;

    public List<CircleBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
