package app.rating;

/**
 * The rating dialog's "custom feedback" button (core DialogClickListener default).
 */
public final class FeedbackButton {
}
