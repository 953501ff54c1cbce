/*
 * Pairs a button type with its display name, both plain strings with no checks, so either reads as
 * null until its setter runs.
 */
package app.elsator.model.javabean.order;

public class DaDaDeliveryDetailBtnOperateBean {
    private String operateButtonType;
    private String operateButtonName;

    public String getOperateButtonType() {
        return operateButtonType;
    }

    public void setOperateButtonType(String operateButtonType) {
        this.operateButtonType = operateButtonType;
    }

    public String getOperateButtonName() {
        return operateButtonName;
    }

    public void setOperateButtonName(String operateButtonName) {
        this.operateButtonName = operateButtonName;
    }
}
