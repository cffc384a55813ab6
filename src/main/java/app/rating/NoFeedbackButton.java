package app.rating;

/**
 * The rating dialog's "no feedback" button (ClearWebDataListener default).
 */
public final class NoFeedbackButton {
}
