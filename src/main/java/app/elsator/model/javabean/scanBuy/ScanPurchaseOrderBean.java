/*
 * Represents a scan-to-buy order as text fields plus a list of ScanPayProductBean lines. Only the
 * scan code can be changed through a setter; every other field is read-only here.
 */
package app.elsator.model.javabean.scanBuy;

import java.io.Serializable;
import java.util.List;

/**
 * A scan-to-buy order found by its code.
 */
public class ScanPurchaseOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Elements are Serializable ScanPayProductBean rows, so the whole order stays serializable;
     * the list stays null if it is never assigned.
     */
    private List<ScanPayProductBean> itemList;
    private String itemNum;
    private String level;
    private String logo;
    private String nick;
    private String scanPurchaseCode;
    /**
     * Total is held as text and is not summed from itemList in this class.
     */
    private String totalAmount;

    public List<ScanPayProductBean> getItemList() {
        return itemList;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getLevel() {
        return level;
    }

    public String getLogo() {
        return logo;
    }

    public String getNick() {
        return nick;
    }

    public String getScanPurchaseCode() {
        return scanPurchaseCode;
    }

    /**
     * The one setter: the scan code can be replaced after the other fields are filled.
     */
    public void setScanPurchaseCode(String scanPurchaseCode) {
        this.scanPurchaseCode = scanPurchaseCode;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
