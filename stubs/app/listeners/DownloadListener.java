// Stand-in for PRDownloader: OnDownloadListener (its caller implements no method).
package app.listeners;

public interface DownloadListener {
}
