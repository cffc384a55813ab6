package loader;

/** Tells the loader's dialog that its page has loaded (mode 24). */
public final class PageLoadedRunnable implements Runnable {
    public final WebPageLoader loader;
    public final int mode;

    public PageLoadedRunnable(WebPageLoader loader, int mode) {
        this.loader = loader;
        this.mode = mode;
    }

    @Override
    public void run() {
        loader.handler.removeCallbacksAndMessages(null);
        loader.callback.onPageLoaded(loader.webView.getUrl());
    }
}
