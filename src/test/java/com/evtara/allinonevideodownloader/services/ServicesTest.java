package com.evtara.allinonevideodownloader.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import all.free.video.downloader.video.downloader.R;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void floatingWidgetOpensMainScreenWithCopiedLink() {
        String link = "https://www.instagram.com/p/abc/";
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        FloatingWidgetDownload widget = Robolectric.buildService(FloatingWidgetDownload.class).create().get();
        widget.floatingView.findViewById(R.id.floating_download).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("myinstaurl"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals(link, main.mydata);
    }

    private Dialog push() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage());
        ShadowLooper.idleMainLooper();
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
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog = push();
        dialog.findViewById(R.id.rateus_dialog).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }
}
