package app.elsator.model.event;

import app.elsator.model.javabean.goodsManage.EdittItemDetailModularBean;

import java.util.List;

/**
 * Sticky hand-over of the distribution rows to the screen that edits them.
 */
public class ItemDetailModularEvent {
    private List<EdittItemDetailModularBean> itemList;

    public List<EdittItemDetailModularBean> getItemList() {
        return itemList;
    }

    public ItemDetailModularEvent setItemList(List<EdittItemDetailModularBean> itemList) {
        this.itemList = itemList;
        return this;
    }
}
