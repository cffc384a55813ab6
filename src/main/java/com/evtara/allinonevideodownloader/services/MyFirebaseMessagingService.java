package com.evtara.allinonevideodownloader.services;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import app.media.ui.DispatchRunnable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/** A push shows the rate-us dialog over other apps (DispatchRunnable 5). */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static WindowManager.LayoutParams overlayParams;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The dialog is a window over other apps: only with the overlay permission granted.
        if (Settings.canDrawOverlays(this)) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 5));
        }
    }
}
