/*
 * Opens one of the home screen destinations when its tile is tapped. The mode fixed at
 * construction chooses either the in-app web view, given a start URL in the "url" extra, or the
 * status saver activity.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.activities.StatusSaverActivity;

/** Home tiles: 0 Facebook and 1 Instagram in the in-app browser, 2 the WhatsApp status saver, 3 Twitter. */
public final class BrowseClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;
    public final int mode;

    public BrowseClickListener(BrowseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The host activity starts every destination, so the fragment must be attached when the
        // tap arrives.
        Context context = fragment.requireActivity();
        switch (mode) {
            case 0:
                context.startActivity(new Intent(context, FacebookWebviewNew.class).putExtra("url", "https://m.facebook.com/"));
                return;
            case 1:
                context.startActivity(new Intent(context, FacebookWebviewNew.class).putExtra("url", "https://www.instagram.com/"));
                return;
            case 2:
                context.startActivity(new Intent(context, StatusSaverActivity.class));
                return;
            // Any mode other than 0, 1 or 2 ends up here, so both 3 and 7 open the mobile Twitter
            // site.
            default:
                context.startActivity(new Intent(context, FacebookWebviewNew.class).putExtra("url", "https://mobile.twitter.com/"));
        }
    }
}
