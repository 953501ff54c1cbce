/*
 * Wraps a list of ShortVideoGoodBean items behind one property; the list is stored by reference
 * and is null until set.
 */
package app.elsator.model.javabean.shortvideo;

import java.util.List;

public class ShortVideoGoodsListBean {
    private List<ShortVideoGoodBean> itemList;

    public List<ShortVideoGoodBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ShortVideoGoodBean> itemList) {
        this.itemList = itemList;
    }
}
