/*
 * Tests SongsScreen, which lists the .mp3 files in the Download folder and plays them one at a
 * time. Playback runs on Robolectric's ShadowMediaPlayer, which needs media info registered for a
 * file path before it can prepare that file. Rows come from InstaGalleryFragmentTest's holder
 * helper.
 */
package app.media.ui;

import static app.media.ui.InstaGalleryFragmentTest.file;
import static app.media.ui.InstaGalleryFragmentTest.host;
import static app.media.ui.InstaGalleryFragmentTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.holders.SongViewHolder;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongsScreenTest {

    static SongViewHolder row(RecyclerView list, int position) {
        return (SongViewHolder) InstaGalleryFragmentTest.holder(list, position);
    }

    @Test
    public void playShowsProgressAndStopReleasesThePlayer() throws IOException {
        // The listed name drops the tt_music_123_ prefix and shows First Song.mp3; the .mp4 beside
        // it is not listed.
        File song = file("", "tt_music_123_First Song.mp3", 0);
        file("", "clip.mp4", 0);
        // A 4000 ms duration with no preparation delay, so the progress bar's max becomes 4000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        SongsScreen screen = host(new SongsScreen());
        assertEquals(1, screen.adapter.getItemCount());
        SongViewHolder holder = row(screen.recyclerView, 0);
        assertEquals("First Song.mp3", holder.songName.getText().toString());

        holder.playButton.performClick();
        // 700 ms of looper time lets prepare and the posted UI updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("Stop", holder.playButton.getText().toString());
        assertTrue(screen.player.isPlaying());
        assertEquals(4000, screen.progressBar.getMax());
        assertEquals(View.VISIBLE, screen.overlayView.getVisibility());

        // A second tap stops playback and sets the player field to null.
        holder.playButton.performClick();
        idle();
        assertEquals("Play", holder.playButton.getText().toString());
        assertNull(screen.player);
    }

    @Test
    public void deleteAsksThenRemovesTheSongFileAndRow() throws IOException {
        File song = file("", "a_b_c_Gone.mp3", 0);
        SongsScreen screen = host(new SongsScreen());

        row(screen.recyclerView, 0).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(song.exists());
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals("Delete", ShadowToast.getTextOfLatestToast());
    }
}
