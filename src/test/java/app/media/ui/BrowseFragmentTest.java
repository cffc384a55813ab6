/*
 * Checks that each Browse tile starts the right screen: three open FacebookWebviewNew with their
 * site's home page as the url extra, and the one without a url opens StatusSaverActivity, whose
 * intent carries no url extra.
 */
package app.media.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import all.free.video.downloader.video.downloader.R;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.activities.StatusSaverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseFragmentTest {

    @Test
    public void tilesOpenTheirScreens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowseFragment fragment = new BrowseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int[] tiles = {R.id.fbapp, R.id.instaapp, R.id.whatsappapp, R.id.twitterapp};
        // Parallel to tiles; null marks the tile whose screen takes no url.
        String[] urls = {"https://m.facebook.com/", "https://www.instagram.com/", null, "https://mobile.twitter.com/"};
        for (int i = 0; i < tiles.length; i++) {
            fragment.requireView().findViewById(tiles[i]).performClick();
            // Each call removes and returns the oldest started intent, so every loop pass sees
            // only its own tile's launch.
            Intent next = shadowOf(activity).getNextStartedActivity();
            Class<?> screen = urls[i] == null ? StatusSaverActivity.class : FacebookWebviewNew.class;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals(urls[i], next.getStringExtra("url"));
        }
    }
}
