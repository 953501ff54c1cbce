/*
 * Pairs one page of StoreItemBean goods with an int total. Each entry holds the item id, picture
 * address, price and title as read-only text.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of a store's goods that a circle advert can link to.
 */
public class StoreItemListBean {
    private List<StoreItemBean> list;
    private int total;

    public List<StoreItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class StoreItemBean {
        private String localItemId;
        private String picUrl;
        /**
         * Price as text; parse it before comparing or summing.
         */
        private String price;
        private String title;

        public String getLocalItemId() {
            return localItemId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
