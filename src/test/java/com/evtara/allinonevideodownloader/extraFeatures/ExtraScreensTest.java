package com.evtara.allinonevideodownloader.extraFeatures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ExtraScreensTest {

    @Test
    public void liveWallpaperSetsPreviewAfterAd() {
        // No video: the preview load fails at once and the screen still shows its content.
        MainActivityLivewallpaper activity = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
        assertNotNull(activity.adHolder.interstitialAd);

        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        activity.binding.previewImage.setImageBitmap(frame);
        activity.binding.setButton.performClick();
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        ShadowLooper.idleMainLooper();
        assertSame(frame, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void earningPageLoadsWithProgressBar() {
        Intent intent = new Intent().putExtra("url", "https://earn.example/");
        EarningAppWebviewActivity activity = Robolectric.buildActivity(EarningAppWebviewActivity.class, intent).setup().get();
        WebView webView = activity.binding.webView;
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://earn.example/", shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageStarted(webView, "https://earn.example/", null);
        assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
        shadow.getWebViewClient().onPageFinished(webView, "https://earn.example/");
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }
}
