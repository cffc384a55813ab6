package app.listeners;

/** Marks the handler that gallery adapters report file paths to. */
public interface PathCallback {
}
