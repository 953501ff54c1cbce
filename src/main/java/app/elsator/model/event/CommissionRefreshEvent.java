package app.elsator.model.event;

/**
 * Asks commission screens to fetch their figures again.
 */
public class CommissionRefreshEvent {
}
