/*
 * Wraps one page of goods with an int total. Both are getter-only, and the list getter returns the
 * stored list itself.
 */
package app.elsator.model.javabean.goodsManage;

import app.elsator.model.javabean.goodsManage.GoodsManageBean;

import java.util.List;

/**
 * One page of the goods list.
 */
public class GoodsManageListBean {
    private List<GoodsManageBean> itemList;
    private int total;

    public List<GoodsManageBean> getItemList() {
        return itemList;
    }

    public int getTotal() {
        return total;
    }
}
