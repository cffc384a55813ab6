package app.logging;

/** Starts the StringBuilder that log lines are appended to. */
public final class LogTextBuilder {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
