package app.web;

import loader.WebPageLoader;

/** Target of the DispatchRunnable that stops a page load taking too long. */
public final class LoadTimeoutTask {
    public final WebPageLoader loader;

    public LoadTimeoutTask(WebPageLoader loader) {
        this.loader = loader;
    }
}
