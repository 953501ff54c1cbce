/*
 * Holds one page of account recharge or deduction records: a list of nested
 * AccountRechargeRecordBean rows and a total kept as a string. The list getter and setter share
 * the list reference rather than copying it. Each row carries an amount title, creation time,
 * order number, payer, type name and amount, all as strings.
 */
package app.elsator.model.javabean.account;

import java.util.List;

/**
 * One page of account recharge or deduction records.
 */
public class AccountRechargeRecordListBean {
    private List<AccountRechargeRecordBean> list;
    /**
     * The total is text and is stored apart from the list, so its value is not derived from the
     * list's size.
     */
    private String total;

    public List<AccountRechargeRecordBean> getList() {
        return list;
    }

    public void setList(List<AccountRechargeRecordBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One record row. orderNo has only a getter here, while the other fields can be set.
     */
    public static class AccountRechargeRecordBean {
        private String amountTitle;
        private String createTime;
        private String orderNo;
        private String payer;
        private String typeName;
        private String amount;

        public String getAmountTitle() {
            return amountTitle;
        }

        public void setAmountTitle(String amountTitle) {
            this.amountTitle = amountTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayer() {
            return payer;
        }

        public void setPayer(String payer) {
            this.payer = payer;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
