/*
 * Holds one selectable refund reason as an id and a remark, and implements Serializable so it can
 * go through Java serialization.
 */
package app.elsator.model.javabean.tslm;

import java.io.Serializable;

public class CateringRefundCauseBean implements Serializable{
    private String reasonId;
    private String reasonRemark;

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonRemark() {
        return reasonRemark;
    }

    public void setReasonRemark(String reasonRemark) {
        this.reasonRemark = reasonRemark;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; for example, id "3" with no remark gives "RefundCauseBean
        // [reasonId=3, reasonRemark=null]".
        return "RefundCauseBean [reasonId=" + reasonId
                + ", reasonRemark=" + reasonRemark + "]";
    }
}
