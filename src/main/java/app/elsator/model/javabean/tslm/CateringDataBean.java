/*
 * Holds a table's area, number, id and fees for a catering order as text. It is Serializable for
 * passing whole, and peopleNum is the only writable field.
 */
package app.elsator.model.javabean.tslm;

import java.io.Serializable;

/**
 * Table data of a catering order.
 */
public class CateringDataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String areaName;
    /**
     * Fees are text; any total of packingFee and tableFee is the caller's to compute after
     * parsing.
     */
    private String packingFee;
    private String peopleNum;
    private String tableFee;
    private String tableId;
    private String tableNumber;

    public String getAreaName() {
        return areaName;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    /**
     * Replaces the guest count; nothing checks that the text is numeric.
     */
    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getTableFee() {
        return tableFee;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTableNumber() {
        return tableNumber;
    }
}
