package extras;

/**
 * A pending result stored in ProcessQueue.pending.
 */
public final class ResultData {
}
