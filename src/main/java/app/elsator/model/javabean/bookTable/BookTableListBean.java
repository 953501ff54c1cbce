/*
 * Holds one page of table reservations: an int total and a list of nested BookTableBean rows. Each
 * reservation carries order id, customer, mobile, time, person count, table type, remark, seat,
 * and a status held both as an int code and as a display name. Only the status and its name can be
 * changed once the row exists.
 */
package app.elsator.model.javabean.bookTable;

import java.util.List;

/**
 * One page of table reservations.
 */
public class BookTableListBean {
    /**
     * The total is stored apart from the list and is not derived from its size.
     */
    private int total;
    private List<BookTableBean> list;

    public int getTotal() {
        return total;
    }

    public List<BookTableBean> getList() {
        return list;
    }

    /**
     * One table reservation. status: 2 waiting for the store, 3 reserved, 4 refused, 6 done.
     */
    public static class BookTableBean {
        private String orderId;
        private String customerName;
        private String mobile;
        private String reserveTime;
        /**
         * The person count is a string, not a number.
         */
        private String personNum;
        private String tableTypeName;
        private String remark;
        private String reserveSeat;
        private int status;
        private String statusName;

        public String getOrderId() {
            return orderId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getTableTypeName() {
            return tableTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public String getReserveSeat() {
            return reserveSeat;
        }

        public int getStatus() {
            return status;
        }

        /**
         * setStatus and setStatusName are independent. Changing the code from 2 to 3, for example,
         * leaves the old name in place until setStatusName is also called.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
