package app.elsator.model.event;

import app.elsator.model.javabean.tslm.CircleBean;

/**
 * Posted when a circle was created or edited. An edit carries the saved circle; a new circle
 * carries none, so listeners reload their list.
 */
public class CircleUpdateEvent {
    private CircleBean circleBean;

    public CircleBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(CircleBean circleBean) {
        this.circleBean = circleBean;
    }
}
