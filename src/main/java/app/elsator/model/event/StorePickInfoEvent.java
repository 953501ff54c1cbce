package app.elsator.model.event;

import app.elsator.model.javabean.storepick.StorePickUpCodeInfoRequest;

/**
 * Sticky hand-over of a scanned pick-up order and its code to the pick-up screen.
 */
public class StorePickInfoEvent {
    private StorePickUpCodeInfoRequest storePickUpCodeInfoRequest;
    private String pickUpCode;

    public StorePickInfoEvent(StorePickUpCodeInfoRequest storePickUpCodeInfoRequest, String pickUpCode) {
        this.storePickUpCodeInfoRequest = storePickUpCodeInfoRequest;
        this.pickUpCode = pickUpCode;
    }

    public StorePickUpCodeInfoRequest getStorePickUpCodeInfoRequest() {
        return storePickUpCodeInfoRequest;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }
}
