/*
 * Wraps a list of refund reasons; Java serialization of it succeeds only if the list
 * implementation set here is itself serializable.
 */
package app.elsator.model.javabean.tslm;

import java.io.Serializable;
import java.util.List;

public class CateringRefundCauseListBean implements Serializable{
    private List<CateringRefundCauseBean> list;

    public List<CateringRefundCauseBean> getList() {
        return list;
    }

    public void setList(List<CateringRefundCauseBean> list) {
        this.list = list;
    }
}
