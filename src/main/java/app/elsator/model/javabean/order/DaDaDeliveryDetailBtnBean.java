/*
 * Describes one action button of the delivery detail: its name and type, a title and summary for
 * the confirm step, and a list of operate choices. Every field has a getter and a setter, so the
 * same object can be filled in or adjusted before display.
 */
package app.elsator.model.javabean.order;

import app.elsator.model.javabean.order.DaDaDeliveryDetailBtnOperateBean;

import java.util.List;

/**
 * An action button of the Dada delivery detail, with its confirm text and choices.
 */
public class DaDaDeliveryDetailBtnBean {
    /**
     * Null until it is set, so iterating over it without a check throws NullPointerException.
     */
    private List<DaDaDeliveryDetailBtnOperateBean> operateButtonList;
    private String buttonName;
    private String buttonType;
    private String summary;
    private String title;

    public List<DaDaDeliveryDetailBtnOperateBean> getOperateButtonList() {
        return operateButtonList;
    }

    public void setOperateButtonList(List<DaDaDeliveryDetailBtnOperateBean> operateButtonList) {
        this.operateButtonList = operateButtonList;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
