/*
 * Wraps one page of guider applications; the total is a String, so callers must parse it before
 * doing paging arithmetic.
 */
package app.elsator.model.javabean.customerUpgrade;

import java.util.List;

/**
 * One page of guider applications.
 */
public class GuiderApplyUpdateListBean {
    private List<GuiderApplyUpdateBean> darenGuiderApplyList;
    private String total;

    public List<GuiderApplyUpdateBean> getDarenGuiderApplyList() {
        return darenGuiderApplyList;
    }

    public String getTotal() {
        return total;
    }
}
