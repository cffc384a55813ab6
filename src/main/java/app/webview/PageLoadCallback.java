package app.webview;

/** Told which start page a download screen should load. */
public interface PageLoadCallback {
    void onSuccess(String homeUrl);

    void onFallback();
}
