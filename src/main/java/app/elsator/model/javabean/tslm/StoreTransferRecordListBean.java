/*
 * Holds one page of transfer records with an int total and a text totalAmount. createTest fills
 * all three with sample data, and the nested record type exposes an amount and a creation time.
 */
package app.elsator.model.javabean.tslm;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of commission transfer records.
 */
public class StoreTransferRecordListBean {
    private List<StoreTransferRecordBean> list;
    private int total;
    private String totalAmount;

    /** Sample page of ten transfers, used while the screen simulates data. */
    public StoreTransferRecordListBean createTest() {
        // total also bounds the loop below, so the list ends up with exactly total (10) entries.
        total = 10;
        // Matches the sample rows: ten rows of 10.00 give 100.00.
        totalAmount = "100.00";
        list = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            // The outer class may set the nested bean's private fields directly, as Java allows
            // within one top-level class.
            StoreTransferRecordBean item = new StoreTransferRecordBean();
            item.amount = "10.00";
            item.createTime = "2020-07-21 14:38";
            list.add(item);
        }
        // Returning this lets new StoreTransferRecordListBean().createTest() yield a filled
        // instance in one expression.
        return this;
    }

    public List<StoreTransferRecordBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public static class StoreTransferRecordBean {
        private String amount;
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
