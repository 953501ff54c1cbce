/*
 * Wraps a list of order beans with a total count and flattens it into rows for an expandable list.
 * expandMore walks storeOrderList and, for each order, emits a header copy, one copy per goods
 * item, then a footer copy. All of these are new OrderOffLineBean instances tagged with row types
 * 1, 2 and 3. Each copy keeps the source recordId, so the rows of one order can be tied back
 * together.
 */
package app.elsator.model.javabean.order;

import app.elsator.model.javabean.GoodsInfoBean;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.customView.expandable.BaseExpandableBean;

import java.util.ArrayList;
import java.util.List;

public class OrderOfflineListBean extends BaseExpandableBean<OrderOffLineBean> {
    private int total;
    private ArrayList<OrderOffLineBean> storeOrderList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<OrderOffLineBean> getStoreOrderList() {
        return storeOrderList;
    }

    public void setStoreOrderList(ArrayList<OrderOffLineBean> storeOrderList) {
        this.storeOrderList = storeOrderList;
    }

    @Override
    public List<OrderOffLineBean> expandMore() {
        List<OrderOffLineBean> result = new ArrayList<>();
        OrderOffLineBean orderItem;
        // storeOrderList has to be set before this runs, since it is read without a null check.
        // Example: orders with 2 goods and with a null goods list give 4 rows (header, 2 goods,
        // footer) plus 2 rows (header, footer), for 6 rows in total.
        for (int i = 0; i < storeOrderList.size(); i++) {
            orderItem = storeOrderList.get(i);
            result.add(cloneHead(orderItem));
            // A null goods list yields no goods rows, so that order shows a header followed
            // directly by its footer.
            if (orderItem.getItemList() != null) {
                for (int l = 0; l < orderItem.getItemList().size(); l++) {
                    result.add(cloneListItem(orderItem, l));
                }
            }
            result.add(cloneFoot(orderItem));
        }
        return result;
    }

    @Override
    public OrderOffLineBean cloneHead(OrderOffLineBean model) {
        OrderOffLineBean item = new OrderOffLineBean();

        item.setTime(model.getTime());
        item.setCustomerName(model.getCustomerName());
        item.setRecordId(model.getRecordId());
        if (!CollectionUtils.isEmpty(model.getItemList())) {
            item.setGoodsSize(model.getItemList().size());
        }
        item.setMultiItemType(1);

        return item;
    }

    @Override
    public OrderOffLineBean cloneListItem(OrderOffLineBean model, int index) {
        OrderOffLineBean item = new OrderOffLineBean();
        List<GoodsInfoBean> items = new ArrayList<>();
        // expandMore calls this only with an index inside a non-null goods list. The row receives
        // a new one-element list, so the source order's list is not shared.
        items.add(model.getItemList().get(index));
        item.setItemList(items);
        item.setRecordId(model.getRecordId());
        item.setGoodsSize(model.getItemList().size());
        item.setMultiItemType(2);

        return item;
    }

    @Override
    public OrderOffLineBean cloneFoot(OrderOffLineBean model) {
        OrderOffLineBean item = new OrderOffLineBean();
        // Amounts pass through the source's double getters and back to text, so the footer stores
        // the String.valueOf form of the parsed value instead of the original string.
        item.setConsumpMoney(String.valueOf(model.getConsumpMoney()));
        item.setRecordId(model.getRecordId());
        if (!CollectionUtils.isEmpty(model.getItemList())) {
            item.setGoodsSize(model.getItemList().size());
        }
        item.setStoreServerCommission(String.valueOf(model.getStoreServerCommission()));
        item.setStoreSpreadCommission(String.valueOf(model.getStoreSpreadCommission()));
        item.setMultiItemType(3);

        return item;
    }
}
