/*
 * Drives two media screens under Robolectric. The video player gets a file path through the
 * "videourl" extra, and the full image screen gets one through "myimgfile". Each test builds the
 * activity through its full setup lifecycle, acts on its views, and then checks visible state, the
 * player's shadow state, a toast, or whether the screen is finishing. The image tests keep idling
 * the main looper because the drawable or the toast shows up only after setup has returned.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheFilePausesOnTapAndGoesBack() {
        // The test never creates this file; the assertion only compares the path the video view
        // was handed against the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videourl", "/sdcard/Download/clip.mp4");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("/sdcard/Download/clip.mp4", shadowOf(activity.binding.videoView).getVideoPath());

        // The order matters: the pause check at the video view only means something once play has
        // started playback.
        activity.binding.playButton.performClick();
        assertEquals(View.GONE, activity.binding.playButton.getVisibility());
        assertTrue(activity.binding.videoView.isPlaying());

        activity.binding.videoView.performClick();
        assertFalse(activity.binding.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.binding.playButton.getVisibility());

        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullImageShowsTheFileAndGoesBack() throws Exception {
        // The image is written into the Robolectric sandbox's public Downloads directory so the
        // screen has real PNG bytes to decode. The mkdirs call is needed because that directory
        // may not exist yet.
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "photo.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class).putExtra("myimgfile", image.getAbsolutePath());
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        // Waits up to 100 rounds of 50 ms, about five seconds. Each round sleeps so other threads
        // can progress, then runs whatever they posted to the main looper. The loop stops as soon
        // as a drawable is set.
        for (int i = 0; i < 100 && activity.imageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.imageView.getDrawable());

        activity.findViewById(all.free.video.downloader.video.downloader.R.id.full_image_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullImageOfAMissingFileSaysSo() throws Exception {
        // This file is deliberately never created, so loading it must fail and show the "Cant get
        // image" toast.
        File gone = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "gone.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class).putExtra("myimgfile", gone.getAbsolutePath());
        Robolectric.buildActivity(FullImageActivity.class, intent).setup();
        // The toast is not there when setup returns, so this polls until some toast has been
        // shown.
        BulkDownloaderTest.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Cant get image", ShadowToast.getTextOfLatestToast());
    }
}
