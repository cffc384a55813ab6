package androidx.appcompat.widget;

/** Delayed page task posted by FacebookWebviewNew (4) and DownloaderWebViewClient (5); its body is not in the app. */
public final class f_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
