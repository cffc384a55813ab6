package sources;

import app.downloader.callbacks.DownloadCallbackHandler;

/** Keeps the handler told when the ad it waits for is ready. */
public class Registrar {
    public DownloadCallbackHandler handler;

    public void register(DownloadCallbackHandler handler) {
        this.handler = handler;
    }
}
