package app.elsator.model.event;

import app.elsator.model.javabean.tslm.CircleBean;

/**
 * Posted after a circle's advert settings were saved; carries the saved circle.
 */
public class CircleAdEvent {
    private CircleBean circle;

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }
}
