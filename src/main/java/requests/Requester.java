package requests;

import app.downloader.callbacks.DownloadCallbackHandler;

/** Keeps the handler told when the ad it waits for is ready. */
public class Requester {
    public DownloadCallbackHandler handler;

    public void register(DownloadCallbackHandler handler) {
        this.handler = handler;
    }
}
