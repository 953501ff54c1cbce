package app.elsator.model.event;

import com.sylarix.module.http.ApiResponse;

/**
 * Sticky hand-over of the pick-up submit response to the result screen.
 */
public class StorePickResultEvent {
    private ApiResponse baseAnalysis;

    public StorePickResultEvent(ApiResponse baseAnalysis) {
        this.baseAnalysis = baseAnalysis;
    }

    public ApiResponse getBaseAnalysis() {
        return baseAnalysis;
    }
}
