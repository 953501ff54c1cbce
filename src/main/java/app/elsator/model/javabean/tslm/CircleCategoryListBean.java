/*
 * Wraps a list of CircleCategoryBean entries, stored by reference and null until set.
 */
package app.elsator.model.javabean.tslm;

import java.util.List;

public class CircleCategoryListBean {
    private List<CircleCategoryBean> list;

    public List<CircleCategoryBean> getList() {
        return list;
    }

    public void setList(List<CircleCategoryBean> list) {
        this.list = list;
    }
}
