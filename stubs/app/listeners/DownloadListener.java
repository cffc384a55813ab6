// Stand-in for PRDownloader: OnDownloadListener, told on the main thread once a file is written.
package app.listeners;

public interface DownloadListener {
    void onDownloadComplete();
}
