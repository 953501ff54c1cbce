/*
 * Holds one order in the shape printing needs: receiver and sender details, fees and totals,
 * delivery and table information, and the line items in the nested OrderProduct. Server values are
 * read-only through getters; the only state that can change is the checked flag, set by
 * setChecked. Almost everything is a String, so amounts print as given and any arithmetic needs
 * parsing.
 */
package app.elsator.model.javabean.order;

import java.util.List;

/**
 * An order as the printer prints it.
 */
public class OrderPrinterBean {
    /**
     * The list getter returns this list itself. If the list was never filled it stays null, so a
     * loop over it needs a null check.
     */
    private List<OrderProduct> itemList;
    /**
     * pointNum is the only int field and starts at 0, whereas the similar peopleNum is a String
     * and starts as null.
     */
    private int pointNum;
    /** selection state in the print list, not server data */
    private boolean checked;
    private String batchNo;
    private String communityAddress;
    private String communityName;
    /**
     * The money fields from couponValue through transportAmount are kept as text, so a printed
     * total cannot be checked without parsing; for example, productAmount "20.00" and
     * transportAmount "5.00" make 25.0 only after conversion.
     */
    private String couponValue;
    /**
     * Dates and times such as createDate, expectReciveOrderTime and pickedUpTime are plain text
     * and are not parsed here.
     */
    private String createDate;
    private String customerName;
    private String deliveryType;
    private String expectReciveOrderTime;
    private String expressCode;
    private String expressNo;
    private String guiderName;
    private String integralAmount;
    /**
     * Flags such as isTslmCateringOrder are Strings, so tests compare text values, not booleans.
     */
    private String isTslmCateringOrder;
    private String orderExplain;
    private String packingFee;
    private String payment;
    private String peopleNum;
    private String pickedUpTime;
    private String pointName;
    private String pointType;
    private String printType;
    private String processingFee;
    private String productAmount;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverName;
    private String reduceMoney;
    private String sendAddress;
    private String sendFromTo;
    private String sendMobile;
    private String sendName;
    /**
     * status and printType are text, and this class does not limit them to any set of values.
     */
    private String status;
    private String storeName;
    private String tableArea;
    private String tableFee;
    private String tableNumber;
    private String taobaoTradeId;
    private String taxAmount;
    /**
     * tid and taobaoTradeId are independent fields; neither is derived from the other.
     */
    private String tid;
    private String transportAmount;
    private String waiter;

    public List<OrderProduct> getItemList() {
        return itemList;
    }

    public int getPointNum() {
        return pointNum;
    }

    /**
     * false on every new instance, so nothing is selected until setChecked(true) is called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getExpectReciveOrderTime() {
        return expectReciveOrderTime;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public String getIsTslmCateringOrder() {
        return isTslmCateringOrder;
    }

    public String getOrderExplain() {
        return orderExplain;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public String getPayment() {
        return payment;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public String getPickedUpTime() {
        return pickedUpTime;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPointType() {
        return pointType;
    }

    public String getPrintType() {
        return printType;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendFromTo() {
        return sendFromTo;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public String getSendName() {
        return sendName;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTableArea() {
        return tableArea;
    }

    public String getTableFee() {
        return tableFee;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTid() {
        return tid;
    }

    public String getTransportAmount() {
        return transportAmount;
    }

    public String getWaiter() {
        return waiter;
    }

    /**
     * One printed line item. num and productPrice are text, so a line total needs both parsed; for
     * example "2" and "9.90" give 19.80.
     */
    public static class OrderProduct {
        private String num;
        private String picUrl;
        private String productPrice;
        private String productSKU;
        private String title;

        public String getNum() {
            return num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public String getTitle() {
            return title;
        }
    }
}
