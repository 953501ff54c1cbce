/*
 * A list of store cashier codes. Each entry is a nested TslmStoreCashierBean that pairs a code's
 * display name with its id, both as strings. The outer bean only holds the list, and getList
 * returns null until setList is called.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

public class TslmStoreCashierListBean {

    private List<TslmStoreCashierBean> list;

    public List<TslmStoreCashierBean> getList() {
        return list;
    }

    public void setList(List<TslmStoreCashierBean> list) {
        this.list = list;
    }

    public static class TslmStoreCashierBean {
        private String codeName;
        private String cashierCodeId;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCashierCodeId() {
            return cashierCodeId;
        }

        public void setCashierCodeId(String cashierCodeId) {
            this.cashierCodeId = cashierCodeId;
        }
    }
}
