/*
 * Holds a pick-up order's customer, mobile, store and order number together with its
 * StorePickGoodsItem rows. The class has getters only, and no method assigns a field.
 */
package app.elsator.model.javabean.storepick;

import java.util.List;

/**
 * A pick-up order found by its pick-up code.
 */
public class StorePickUpCodeInfoRequest {
    /**
     * Stays null until filled, so iterate it only after a null check.
     */
    private List<StorePickGoodsItem> itemList;
    private String customerName;
    private String mobile;
    private String orderNo;
    private String storeName;

    public List<StorePickGoodsItem> getItemList() {
        return itemList;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStoreName() {
        return storeName;
    }
}
