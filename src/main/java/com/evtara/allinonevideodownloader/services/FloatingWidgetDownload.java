/*
 * Shows a download button in a window drawn over other apps for as long as the service runs.
 * onCreate inflates the button layout, sends its taps to a ServiceClickListener and adds the view
 * to the WindowManager. onDestroy removes that same view, so both fields must stay set between the
 * two calls.
 */
package com.evtara.allinonevideodownloader.services;

import all.free.video.downloader.video.downloader.R;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.callbacks.ServiceClickListener;

/** A download button floating over other apps; a tap downloads the link on the clipboard (DispatchRunnable 4). */
public class FloatingWidgetDownload extends Service {
    public View floatingView;
    public WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound, so clients get null.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);
        floatingView.findViewById(R.id.floating_download).setOnClickListener(new ServiceClickListener(this, null, 0));
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows over other apps; older
        // releases use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.y = 100;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(floatingView);
    }
}
