/*
 * Pairs a list of TslmFollowMemberBean entries with an int total; both have setters, so a page can
 * be assembled or replaced.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

/**
 * One page of members following the store.
 */
public class TslmFollowMemberListRequest {
    private List<TslmFollowMemberBean> list;
    private int total;

    public List<TslmFollowMemberBean> getList() {
        return list;
    }

    public void setList(List<TslmFollowMemberBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
