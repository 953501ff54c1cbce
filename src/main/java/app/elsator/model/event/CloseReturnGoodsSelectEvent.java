package app.elsator.model.event;

/**
 * Asks the catering return-goods selection screen to close.
 */
public class CloseReturnGoodsSelectEvent {
}
