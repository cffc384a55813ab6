/*
 * Tests the status saver screen on files created in Robolectric's external storage: two statuses
 * and a .nomedia file in the statuses folder, and one already-saved image. The status list must
 * hold only the two media files and mark videos with a play icon. A tapped image is saved to the
 * saved folder after the adapter's interstitial step. The saved list deletes a file only after the
 * dialog's positive button, opens the full image screen, and shares the file through a
 * FileProvider URI.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdDismissCallback2;
import app.holders.CardViewHolder;
import app.holders.DownloadClickListener;
import app.holders.SavedStatusViewHolder;
import app.holders.StoryAdapter;

import com.evtara.allinonevideodownloader.models.WAStoryModel;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverActivityTest {
    private File statuses;
    private File saved;

    @Before
    public void files() throws Exception {
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        saved = new File(Environment.getExternalStorageDirectory(), "Download/AIO_Status_Saver");
        FileUtils.writeStringToFile(new File(statuses, "a.jpg"), "A", "UTF-8");
        FileUtils.writeStringToFile(new File(statuses, "b.mp4"), "B", "UTF-8");
        // The .nomedia file must be left out, which is why the status list counts 2.
        FileUtils.writeStringToFile(new File(statuses, ".nomedia"), "", "UTF-8");
        FileUtils.writeStringToFile(new File(saved, "old.jpg"), "O", "UTF-8");
        // FileProvider keeps each authority's roots in a static cache; each test has its own storage folder.
        ((java.util.Map) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    private static StatusSaverActivity open() {
        StatusSaverActivity activity = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        // Runs the work that setup posted, such as filling the list, before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns holders that are laid out, so the list is
        // measured and laid out first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks a button on the latest AppCompat AlertDialog, then idles so work the click posted
     * runs before the checks.
     */
    private static void press(int button) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedStatusIsSavedAfterTheAd() {
        StatusSaverActivity activity = open();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        StoryAdapter adapter = (StoryAdapter) activity.recyclerView.getAdapter();
        assertNotNull(adapter.interstitialAd);
        for (int i = 0; i < 2; i++) {
            CardViewHolder holder = (CardViewHolder) row(activity.recyclerView, i);
            WAStoryModel story = (WAStoryModel) adapter.stories.get(i);
            // Videos show the play button; images leave it INVISIBLE rather than GONE.
            assertEquals(story.getFilename().endsWith(".mp4") ? View.VISIBLE : View.INVISIBLE, holder.playButton.getVisibility());
        }
        // The list order is not fixed, so the image's position is looked up by file name.
        int image = ((WAStoryModel) adapter.stories.get(0)).getFilename().equals("a.jpg") ? 0 : 1;
        ((CardViewHolder) row(activity.recyclerView, image)).clickLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to "));
        // The toast's path must end in the saved folder followed by the file name.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/Download/AIO_Status_Saver/a.jpg"));
    }

    @Test
    public void saveThatFailsShowsNoSavedToast() {
        StatusSaverActivity activity = open();
        StoryAdapter adapter = (StoryAdapter) activity.recyclerView.getAdapter();
        // With no interstitial held, a click saves at once instead of waiting for an ad.
        adapter.interstitialAd = null;
        File gone = new File(statuses, "gone.jpg");
        DownloadClickListener goneClick = new DownloadClickListener(adapter, new WAStoryModel("gone", gone.getPath(), "gone.jpg", Uri.fromFile(gone)), 3);
        // The file behind this story does not exist, so the save fails and no toast appears.
        goneClick.onClick(null);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Dismissing the ad also shows no saved toast for the missing file.
        new AdDismissCallback2(goneClick, 2).onAdDismissedFullScreenContent();
        assertNull(ShadowToast.getTextOfLatestToast());

        File a = new File(statuses, "a.jpg");
        new DownloadClickListener(adapter, new WAStoryModel("a", a.getPath(), "a.jpg", Uri.fromFile(a)), 3).onClick(null);
        // The existing file is saved straight away and the toast names it.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("a.jpg"));
    }

    @Test
    public void savedStatusIsDeletedOnlyAfterConfirm() {
        StatusSaverActivity activity = open();
        // Switching to the saved list shows the one saved file.
        activity.findViewById(all.free.video.downloader.video.downloader.R.id.btnSavedStatuses).performClick();
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        SavedStatusViewHolder holder = (SavedStatusViewHolder) row(activity.recyclerView, 0);
        File old = new File(saved, "old.jpg");

        holder.deleteButton.performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button keeps the file on disk.
        assertTrue(old.exists());

        holder.deleteButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(old.exists());
        // The positive button deletes the file and removes its row from the list.
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void savedStatusOpensAndShares() {
        StatusSaverActivity activity = open();
        activity.findViewById(all.free.video.downloader.video.downloader.R.id.btnSavedStatuses).performClick();
        SavedStatusViewHolder holder = (SavedStatusViewHolder) row(activity.recyclerView, 0);

        holder.imageView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), open.getComponent().getClassName());
        // The full image screen receives the saved file's absolute path.
        assertEquals(new File(saved, "old.jpg").getAbsolutePath(), open.getStringExtra("myimgfile"));

        holder.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser, with the inner intent stored under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The URI authority is the package name plus ".provider", the FileProvider whose cached
        // roots are cleared before each test.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
    }
}
