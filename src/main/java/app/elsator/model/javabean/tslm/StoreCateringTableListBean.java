/*
 * Holds one page of catering tables with an int total. Each StoreCateringTableBean gives the
 * table's id, number, area and status, and the orderId tied to it, all as read-only text.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of catering tables.
 */
public class StoreCateringTableListBean {
    private List<StoreCateringTableBean> list;
    private int total;

    public List<StoreCateringTableBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class StoreCateringTableBean {
        private String areaName;
        /**
         * Id of the order tied to the table, as text; it stays null if never filled.
         */
        private String orderId;
        /**
         * Status as a raw string, not mapped to any enum here.
         */
        private String status;
        private String tableId;
        private String tableNumber;

        public String getAreaName() {
            return areaName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getTableId() {
            return tableId;
        }

        public String getTableNumber() {
            return tableNumber;
        }
    }
}
