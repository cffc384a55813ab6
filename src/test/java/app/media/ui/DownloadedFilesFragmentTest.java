/*
 * Checks DownloadedFilesFragment, which lists files under the public Download folder, including
 * subfolders such as InstaStory/images/clone. The first test counts rows after the first load,
 * after returning from the background and after a pull to refresh. The second checks that a tap
 * opens the file of the tapped row. Files come from InstaGalleryFragmentTest's helpers, and idle
 * runs the work the fragment posts to the main looper.
 */
package app.media.ui;

import static app.media.ui.InstaGalleryFragmentTest.file;
import static app.media.ui.InstaGalleryFragmentTest.idle;
import static app.media.ui.InstaGalleryFragmentTest.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.activities.VideoPlayActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadedFilesFragmentTest {

    @Test
    public void reloadsOnReturnAndOnPullToRefresh() throws IOException {
        file("", "first.mp4", 0);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DownloadedFilesFragment screen = new DownloadedFilesFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // Idles first so posted loading work has run before the count is read.
        idle();
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());

        controller.pause().stop();
        file("InstaStory/images/clone", "photo.jpg", 0);
        // Leaving and returning through stop and restart reloads the list and picks up the new
        // image: 1 row becomes 2.
        controller.restart().start().resume();
        idle();
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        file("", "second.webm", 0);
        // The pull listener sits in SwipeRefreshLayout's private mListener field, so it is read by
        // reflection.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(screen.swipeRefreshLayout, "mListener");
        pull.onRefresh();
        idle();
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertFalse(screen.swipeRefreshLayout.isRefreshing());
        // A refresh ends with the spinner off and a Refreshed toast.
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTapOpensVideoOrImageByTheTappedFileNotTheLastBoundRow() throws IOException {
        File video = file("", "clip.mp4", 0);
        // The image is 60 s older, so the video sorts first: row 0 is the video and row 1 the
        // image.
        File image = file("", "photo.png", 60000);
        DownloadedFilesFragment screen = InstaGalleryFragmentTest.host(new DownloadedFilesFragment());

        // Both rows are bound before either tap, so each click must use its own row's file.
        row(screen.recyclerView, 0).clickView.performClick();
        idle();
        Intent first = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), first.getStringExtra("videourl"));

        row(screen.recyclerView, 1).clickView.performClick();
        idle();
        Intent second = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), second.getStringExtra("myimgfile"));
    }
}
