/*
 * Wraps the list of cancel reasons, each an id and a name in the nested DdReason, read-only
 * through getters.
 */
package app.elsator.model.javabean.order;

import java.util.List;

/**
 * Reasons for cancelling a Dada delivery.
 */
public class DdReasonListBean {
    private List<DdReason> cancelReasonList;

    public List<DdReason> getCancelReasonList() {
        return cancelReasonList;
    }

    public static class DdReason {
        private String cancelReasonId;
        private String cancelReasonName;

        public String getCancelReasonId() {
            return cancelReasonId;
        }

        public String getCancelReasonName() {
            return cancelReasonName;
        }

        /** The reason picker shows each item's toString(). */
        @Override
        public String toString() {
            // Returns the name as stored, so a reason with no name yields null and its id never
            // shows.
            return cancelReasonName;
        }
    }
}
