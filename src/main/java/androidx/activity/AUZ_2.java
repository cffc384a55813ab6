package androidx.activity;

import loader.WebPageLoader;

/** Tells the loader's dialog that its page has loaded (mode 24). */
public final class AUZ_2 implements Runnable {
    public final WebPageLoader loader;
    public final int mode;

    public AUZ_2(WebPageLoader loader, int mode) {
        this.loader = loader;
        this.mode = mode;
    }

    @Override
    public void run() {
        loader.handler.removeCallbacksAndMessages(null);
        loader.callback.onPageLoaded(loader.webView.getUrl());
    }
}
