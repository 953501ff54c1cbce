/*
 * Holds one item's price change as strings: an item order id, a discount and a reduced price,
 * printable through toString.
 */
package app.elsator.model.javabean.order;

public class ModifyOrderJsonBean {

    /**
     * Fields start with capitals, unlike the setter parameters, so each setter assigns without
     * needing this.
     */
    private String ItemOrderId;
    private String Discount;
    private String ReducePrice;

    public String getItemOrderId() {
        return ItemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        ItemOrderId = itemOrderId;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getReducePrice() {
        return ReducePrice;
    }

    public void setReducePrice(String reducePrice) {
        ReducePrice = reducePrice;
    }

    @Override
    public String toString() {
        // Each value sits inside single quotes; a null field prints as 'null'.
        return "ModifyOrderJsonBean{" +
                "ItemOrderId='" + ItemOrderId + '\'' +
                ", Discount='" + Discount + '\'' +
                ", ReducePrice='" + ReducePrice + '\'' +
                '}';
    }
}
