/*
 * Robolectric tests for two services: the floating download button, which turns the clipboard link
 * into an Intent for MainActivity, and the messaging service, whose push brings up a rate-us
 * dialog. The tap helper drives the widget and checks the Intent it starts. The first two tests
 * then feed that Intent to a fresh or an already open main screen, to see the link reach the
 * download page and load the download site once. The push helper builds a new messaging service
 * per call and returns the latest dialog, so the permission test can check each push on its own.
 */
package com.evtara.allinonevideodownloader.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import all.free.video.downloader.video.downloader.R;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragmentTest;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Shared app context: the widget reads its clipboard, and its shadow records the activities
     * that get started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Taps the floating button with link on the clipboard; returns the Intent it starts. */
    private Intent tap(String link) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        FloatingWidgetDownload widget = Robolectric.buildService(FloatingWidgetDownload.class).create().get();
        widget.floatingView.findViewById(R.id.floating_download).performClick();
        // The click may post its work to the main thread; idling the main looper runs that work
        // before the started Intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the Intent it returns, so each started Intent is seen
        // only once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("myinstaurl"));
        return started;
    }

    @Test
    public void floatingWidgetLinkIsSentOnceFromAFreshMainScreen() {
        String link = "https://www.instagram.com/p/abc/";
        // Building MainActivity with the widget's own Intent replays how the system would start
        // it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tap(link)).setup();
        MainActivity main = controller.get();
        assertEquals(link, main.mydata);
        DownloadMainFragment page = DownloadMainFragmentTest.page(main);
        assertEquals(link, page.linkBox.getText().toString());
        // On a fresh screen, the link both fills the box and loads the download site.
        assertEquals("https://snapinsta.app/", shadowOf(page.webView).getLastLoadedUrl());

        // recreate keeps the same Intent, as a rotation does; a null last-loaded URL on the new
        // page shows that the link is not sent a second time.
        main = controller.recreate().get();
        assertNull(shadowOf(DownloadMainFragmentTest.page(main).webView).getLastLoadedUrl());
    }

    @Test
    public void floatingWidgetLinkReachesAnOpenMainScreen() {
        // This screen is opened before the tap, so the widget must reach a MainActivity that is
        // already running.
        MainActivity open = Robolectric.buildActivity(MainActivity.class).setup().get();
        String link = "https://www.instagram.com/p/def/";
        Intent started = tap(link);
        // NEW_TASK with CLEAR_TASK: Android finishes the open screen and starts a new one with the Intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
            started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Finishing the old screen and building a new one from the Intent replays what the two
        // flags ask the system to do.
        open.finish();
        DownloadMainFragment page = DownloadMainFragmentTest.page(Robolectric.buildActivity(MainActivity.class, started).setup().get());
        assertEquals(link, page.linkBox.getText().toString());
        assertEquals("https://snapinsta.app/", shadowOf(page.webView).getLastLoadedUrl());
        // Counts every ProgressDialog shown during the whole test, so a second progress dialog
        // from either screen would fail it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count());
    }

    private Dialog push() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // An empty RemoteMessage is enough, which shows that the dialog does not depend on the
        // message's content.
        service.onMessageReceived(new RemoteMessage());
        ShadowLooper.idleMainLooper();
        // Returns null when no dialog has been shown in this test yet; the first push, made
        // without permission, relies on that.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pushShowsRateUsOverlayOnlyWithPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        assertNull(push());

        ShadowSettings.setCanDrawOverlays(true);
        Dialog dialog = push();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.notnow_dialog).performClick();
        assertFalse(dialog.isShowing());
        // "Not now" only dismisses the dialog; no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second push gives a new dialog, so the rate button is tested on one that has not been
        // used.
        dialog = push();
        dialog.findViewById(R.id.rateus_dialog).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address ends with this app's package name, as in details?id= followed by
        // app.getPackageName().
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }
}
