/*
 * Holds the list of stores for a channel, each as an id and name pair in the nested ChannelStore.
 * The nested class is static, so items can exist without an enclosing list instance.
 */
package app.elsator.model.javabean.dataChart;

import java.util.List;

/**
 * The stores of a channel or business.
 */
public class ChannelStoreListBean {
    private List<ChannelStore> storeList;
    private int total;

    public List<ChannelStore> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<ChannelStore> storeList) {
        this.storeList = storeList;
    }

    /**
     * total can be set but has no getter here, so callers can only read the list and its size.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public static class ChannelStore {
        private String storeId;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
