/*
 * Runnable that saves the webview's current videoUri under a file name through
 * NullChecks.saveMedia. Mode 0 uses the ".mp4" suffix and any other mode ".jpg"; the two cases
 * differ only in that suffix.
 */
package app.core;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;

import app.checks.NullChecks;

public final class SaveMediaRunnable implements Runnable {
    public final int mode;
    public final FacebookWebviewNew webview;
    public final String fileName;

    /**
     * The mode argument is stored unchecked; only 0 is special, and all other values save as
     * ".jpg".
     */
    public SaveMediaRunnable(FacebookWebviewNew fwn, String name, int mode) {
        this.mode = mode;
        this.webview = fwn;
        this.fileName = name;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FacebookWebviewNew webview = this.webview;
                String fileName = this.fileName;
                int i = FacebookWebviewNew.DEFAULT_MODE;
                NullChecks.checkNotNullParameter(webview, "this$0");
                // videoUri is read when run() executes, not when this object is built.
                String obj = String.valueOf(webview.videoUri);
                NullChecks.saveMedia(webview, obj, fileName, ".mp4");
                return;
            default:
                FacebookWebviewNew facebookWebviewNew = this.webview;
                String str = this.fileName;
                int i2 = FacebookWebviewNew.DEFAULT_MODE;
                NullChecks.checkNotNullParameter(facebookWebviewNew, "this$0");
                // String.valueOf turns a null videoUri into the text "null" rather than throwing,
                // so the save still runs with that string; the same holds in mode 0.
                String obj2 = String.valueOf(facebookWebviewNew.videoUri);
                NullChecks.saveMedia(facebookWebviewNew, obj2, str, ".jpg");
        }
    }
}
