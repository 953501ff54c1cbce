package app.elsator.model.event;

/**
 * Posted when the session ends, so the main screen closes.
 */
public class LogoutEvent {
}
