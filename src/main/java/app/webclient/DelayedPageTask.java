package app.webclient;

/** Delayed page task posted by FacebookWebviewNew (4) and DownloaderWebViewClient (5); its body is not in the app. */
public final class DelayedPageTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedPageTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
