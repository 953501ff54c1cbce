/*
 * A page of commission entries: a total held as text, the total commission over the chosen time
 * range, and the list of TslmCommissionBean items. The setters store the given values as they are,
 * and getList returns null until setList is called.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

public class TslmCommissionListBean {
    private String total;
    /**
     * 时间范围内总佣金
     */
    private String totalCommission;
    private List<TslmCommissionBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public List<TslmCommissionBean> getList() {
        return list;
    }

    public void setList(List<TslmCommissionBean> list) {
        this.list = list;
    }
}
