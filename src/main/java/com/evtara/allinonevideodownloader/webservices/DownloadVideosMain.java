package com.evtara.allinonevideodownloader.webservices;

import all.free.video.downloader.video.downloader.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callbacks.DialogClickListener;
import app.download.BottomSheetClickListener;
import app.download.DownloadOptionClickListener;
import app.download.FacebookDownloadThread;
import app.download.RedirectResolver;
import app.media.ui.DispatchRunnable;

/**
 * Sends a pasted link to the downloader of its site: Facebook to FacebookDownloadThread, MX
 * TakaTak and Triller to RedirectResolver, TikTok to the method options sheet. The state is static
 * because the worker threads and dialog buttons reach it without a reference.
 */
public final class DownloadVideosMain {
    public static Context context;
    public static Thread downloadThread;
    public static String apiUrl;
    // True while no shared loading dialog is up to dismiss (before the first Start).
    public static boolean skipDialogDismiss = true;
    public static ProgressDialog dialog;

    public static void start(Context ctx, String url) {
        context = ctx;
        skipDialogDismiss = false;
        dialog = new ProgressDialog(ctx);
        dialog.setMessage("Please Wait");
        dialog.setCancelable(false);
        dialog.setButton(ProgressDialog.BUTTON_NEGATIVE, ctx.getString(R.string.cancel), new app.holders.DialogClickListener(null, 8));
        dialog.show();
        if (url.contains("facebook.com") || url.contains("fb.watch")) {
            new FacebookDownloadThread(url, 0).start();
        } else if (url.contains("mxtakatak")) {
            downloadThread = new Thread(new RedirectResolver(url, 0));
            downloadThread.start();
        } else if (url.contains("triller")) {
            downloadThread = new Thread(new RedirectResolver(url, 1));
            downloadThread.start();
        } else if (url.contains("tiktok")) {
            showTikTokOptions(url);
        } else {
            hideLoading();
            new DispatchRunnable(null, 9).run();
        }
    }

    /** Offers the TikTok download methods; each option opens its method screen. */
    public static void showTikTokOptions(String url) {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.dialog_tiktok_options, null);
        sheet.setContentView(view);
        view.findViewById(R.id.tiktokOptionsTitle).setOnClickListener(new BottomSheetClickListener(sheet, 1));
        view.findViewById(R.id.tiktokOptionsClose).setOnClickListener(new BottomSheetClickListener(sheet, 0));
        view.findViewById(R.id.tiktokOption1).setOnClickListener(new DownloadOptionClickListener(sheet, url, 0));
        view.findViewById(R.id.tiktokOption2).setOnClickListener(new DownloadOptionClickListener(sheet, url, 1));
        view.findViewById(R.id.tiktokOption3).setOnClickListener(new DownloadOptionClickListener(sheet, url, 2));
        view.findViewById(R.id.tiktokOptionsCancel).setOnClickListener(new DialogClickListener(sheet, 2));
        sheet.show();
    }

    public static void hideLoading() {
        if (!skipDialogDismiss) {
            dialog.dismiss();
        }
    }

    /** May run on a worker thread: the message is posted to the main thread. */
    public static void showError() {
        hideLoading();
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(null, 10));
    }

    public static void handleDialogClick() {
        hideLoading();
    }

    public static void onDialogClosed() {
        hideLoading();
    }
}
