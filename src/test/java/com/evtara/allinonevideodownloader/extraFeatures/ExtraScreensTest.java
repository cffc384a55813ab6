/*
 * Covers two extra screens: the live wallpaper flow reached from the video player's wallpaper
 * button, and a web page screen with a progress bar. The wallpaper test follows the intent that
 * the player starts into MainActivityLivewallpaper and waits for its preview state to settle. It
 * then checks three things: the change-wallpaper request starts only once the main looper runs, it
 * names VideoWallpaperService, and the video path is stored under WallpaperSetter's preference
 * keys. The web test calls the WebViewClient callbacks by hand to drive the progress bar.
 */
package com.evtara.allinonevideodownloader.extraFeatures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.ComponentName;
import android.view.View;
import android.webkit.WebView;

import app.wallpaper.WallpaperSetter;

import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.VideoWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ExtraScreensTest {

    @Test
    public void liveWallpaperPreviewThenSetAfterAd() throws InterruptedException {
        String video = "/sdcard/Download/clip.mp4";
        // Started from the player of that video.
        com.evtara.allinonevideodownloader.activities.VideoPlayActivity player = Robolectric.buildActivity(
                com.evtara.allinonevideodownloader.activities.VideoPlayActivity.class, new Intent().putExtra("videourl", video)).setup().get();
        // The intent the player starts is reused to build the next screen, so the wallpaper screen
        // reads the video path the player carried over.
        player.findViewById(all.free.video.downloader.video.downloader.R.id.video_wallpaper).performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        MainActivityLivewallpaper activity = Robolectric.buildActivity(MainActivityLivewallpaper.class, intent).setup().get();
        // Glide answers (here: no such file) from its own threads.
        for (int i = 0; i < 250 && activity.binding.contentView.getVisibility() != View.VISIBLE; i++) {
            // Up to 250 rounds of 20 ms, about five seconds, each idling the main looper so posted
            // results are applied. The loop ends early once the content view is visible.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
        // Besides the preview, the screen must have an interstitial ad loaded by this point.
        assertNotNull(activity.adHolder.interstitialAd);

        activity.binding.setButton.performClick();
        // Nothing starts immediately on the click. The change-wallpaper intent appears only after
        // the main looper is idled, so the launch is posted rather than made inline.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        ComponentName service = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
        // Reading with a null default makes a missing entry fail the comparison.
        assertEquals(video, activity.getSharedPreferences(WallpaperSetter.PREFS, 0).getString(WallpaperSetter.KEY_VIDEO, null));
    }

    @Test
    public void earningPageLoadsWithProgressBar() {
        Intent intent = new Intent().putExtra("url", "https://earn.example/");
        EarningAppWebviewActivity activity = Robolectric.buildActivity(EarningAppWebviewActivity.class, intent).setup().get();
        WebView webView = activity.binding.webView;
        ShadowWebView shadow = shadowOf(webView);
        // The "url" extra is loaded as-is into the WebView.
        assertEquals("https://earn.example/", shadow.getLastLoadedUrl());

        // The favicon is passed as null; only the start and finish callbacks decide the progress
        // bar's visibility.
        shadow.getWebViewClient().onPageStarted(webView, "https://earn.example/", null);
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        shadow.getWebViewClient().onPageFinished(webView, "https://earn.example/");
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }
}
