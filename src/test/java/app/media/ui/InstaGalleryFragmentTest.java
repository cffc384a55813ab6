/*
 * Tests InstaGalleryFragment, which lists the videos in Download/InstaStory/videos/clone newest
 * first, and holds static helpers that the other screen tests import. file creates a dated file,
 * host attaches a fragment to a fresh activity, holder lays out a RecyclerView so rows exist, and
 * menu drives the per-row choice dialog. The cases cover ordering and filtering, the empty state
 * and pull to refresh, watching, deleting with and without the file on disk, and sharing from
 * MainActivity.
 */
package app.media.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.holders.GalleryViewHolder;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.VideoPlayActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InstaGalleryFragmentTest {

    /**
     * Creates an empty file under the public Download folder, making parent folders as needed, and
     * backdates it by age milliseconds: age 60000 is one minute older than age 0.
     */
    static File file(String dir, String name, long age) throws IOException {
        File d = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), dir);
        d.mkdirs();
        File f = new File(d, name);
        // An existing file is kept and only its timestamp is reset.
        f.createNewFile();
        f.setLastModified(System.currentTimeMillis() - age);
        return f;
    }

    static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow builds the fragment's view before returning, and the idle then runs anything
        // it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        // Runs every main-looper task that is due now; later delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // An unmeasured RecyclerView creates no rows, so findViewHolderForAdapterPosition would
        // return null; an exact 1080 by 1920 pass creates the visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static GalleryViewHolder row(RecyclerView list, int position) {
        return (GalleryViewHolder) holder(list, position);
    }

    /**
     * Consumes the oldest intent started by the fragment's activity.
     */
    static Intent nextStarted(Fragment fragment) {
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    /** Opens the per-file menu of a row and picks an item. */
    static void menu(GalleryViewHolder holder, int item) {
        // Tapping the row's item layout opens the choice dialog, whose items are picked by
        // position.
        holder.itemLayout.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, item, item);
        // Idles so the chosen action's posted work has run.
        idle();
    }

    @Test
    public void listsVideosNewestFirstAndOpensTappedVideoAfterTheAd() throws IOException {
        File older = file("InstaStory/videos/clone", "older.mp4", 60000);
        File newer = file("InstaStory/videos/clone", "newer.webm", 1000);
        // The .txt file is not listed, which leaves two rows.
        file("InstaStory/videos/clone", "note.txt", 0);
        InstaGalleryFragment gallery = host(new InstaGalleryFragment());

        assertEquals(2, gallery.activityLauncher.getItemCount());
        assertEquals(newer, gallery.activityLauncher.files.get(0));
        // The 1 s old webm comes before the 60 s old mp4.
        assertEquals(older, gallery.activityLauncher.files.get(1));
        assertEquals(View.GONE, gallery.noResultText.getVisibility());

        row(gallery.recyclerView, 1).clickView.performClick();
        // Idles so posted work runs before the started intent is read.
        idle();
        Intent intent = nextStarted(gallery);
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), intent.getStringExtra("videourl"));
    }

    @Test
    public void emptyFolderShowsNoResultAndPullToRefreshFindsNewFiles() throws IOException {
        file("InstaStory/videos/clone", "readme.txt", 0);
        InstaGalleryFragment gallery = host(new InstaGalleryFragment());
        // A folder holding only a .txt counts as empty.
        assertEquals(View.VISIBLE, gallery.noResultText.getVisibility());

        File video = file("InstaStory/videos/clone", "new.mp4", 0);
        // The refresh listener reloads with no idle needed: the new file is listed, the empty text
        // hides and the spinner stops.
        new GalleryRefreshListener(gallery).onRefresh();
        assertEquals(1, gallery.activityLauncher.getItemCount());
        assertEquals(video, gallery.activityLauncher.files.get(0));
        assertEquals(View.GONE, gallery.noResultText.getVisibility());
        assertFalse(gallery.swipeRefresh.isRefreshing());
    }

    @Test
    public void menuWatchesAndDeletesAfterConfirming() throws IOException {
        File keep = file("InstaStory/videos/clone", "keep.mp4", 0);
        File gone = file("InstaStory/videos/clone", "gone.mp4", 60000);
        InstaGalleryFragment gallery = host(new InstaGalleryFragment());

        // Menu item 0 opens the newest file, keep.mp4 in row 0, in the player.
        menu(row(gallery.recyclerView, 0), 0);
        assertEquals(keep.getAbsolutePath(), nextStarted(gallery).getStringExtra("videourl"));

        // Item 1 on row 1, the older gone.mp4, asks for confirmation first.
        menu(row(gallery.recyclerView, 1), 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        // Only the confirmed file is deleted, and its row is removed.
        assertEquals(1, gallery.activityLauncher.getItemCount());
        assertEquals(keep, gallery.activityLauncher.files.get(0));
    }

    @Test
    public void deletingAFileThatIsAlreadyGoneStillDropsTheRow() throws IOException {
        File video = file("InstaStory/videos/clone", "a.mp4", 0);
        InstaGalleryFragment gallery = host(new InstaGalleryFragment());
        // Removed from disk after listing, so the row points at a missing file.
        video.delete();

        // A long click on the row skips the menu and asks for deletion directly.
        row(gallery.recyclerView, 0).clickView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The row goes even though there was nothing on disk to delete.
        assertEquals(0, gallery.activityLauncher.getItemCount());
    }

    @Test
    public void shareFromTheMainScreenGalleryHandsTheFileToTheChooserWithoutAnAppOpenAd() throws IOException {
        file("InstaStory/videos/clone", "share.mp4", 0);
        // As on a device, Download/ lies in the storage root FileProvider shares; its roots are cached statically.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ((java.util.Map) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Here the gallery lives inside MainActivity and is found among its fragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        InstaGalleryFragment gallery = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InstaGalleryFragment) gallery = (InstaGalleryFragment) f;
        }

        // Menu item 2 shares: a chooser wrapping ACTION_SEND with a stream Uri.
        menu(row(gallery.recyclerView, 0), 2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(main.getPerm());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // getPerm is true just after the share and false once six seconds of main-looper time have
        // passed.
        assertFalse(main.getPerm());
    }
}
