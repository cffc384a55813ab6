/*
 * Packs many unrelated deferred actions into one Runnable. The taskType given at construction
 * picks a branch in run(), and target is cast to the type that branch expects, so a mismatched
 * pair throws ClassCastException only when run. The branches show hidden views, copy a player's
 * position into its progress bar, turn clipboard contents into a launch of MainActivity, show a
 * rate-us overlay dialog, end a list refresh, clear busy flags, show toasts, reset a scroll state,
 * reschedule a slider and stop a timed-out web load. The only state written outside the target is
 * the static overlayParams on MyFirebaseMessagingService in branch 5.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.callbacks.ServiceClickListener;
import app.dialogs.RateUsClickListener;
import app.lists.RefreshableListFragment;
import app.player.ProgressUpdater;
import app.refresh.RefreshTask;
import app.utils.ToastUtils;
import app.web.LoadTimeoutTask;
import app.widget.ScrollStateView;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.services.FloatingWidgetDownload;
import com.evtara.allinonevideodownloader.services.MyFirebaseMessagingService;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;
import com.smarteist.autoimageslider.SliderView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 12 have their own case; any other value, negative or above 12, runs the
     * load-timeout branch.
     */
    public final int taskType;

    /**
     * Its concrete type depends on taskType: 1 needs a ProgressUpdater whose screen is a
     * PlayerScreen, 4 a ServiceClickListener wrapping a FloatingWidgetDownload, 5 the
     * MyFirebaseMessagingService itself, and so on.
     */
    public final Object target;

    public DispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((PlayerScreen)this.target).overlayView.setVisibility(View.VISIBLE);
                break;
            case 1:

                // Sets the bar to the player's current position in the same units as the maximum
                // set from getDuration; any exception from the casts or the player is swallowed,
                // so this step never propagates an error.
                try{
                    ((PlayerScreen) ((ProgressUpdater) this.target).screen).progressBar.setProgress(((PlayerScreen) ((ProgressUpdater) this.target).screen).player.getCurrentPosition());
                }catch (Exception e){

                }

                break;
            case 2:
                ((PendingViewHolder)this.target).hiddenView.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((DeferredViewHolder)this.target).hiddenView.setVisibility(View.VISIBLE);
                break;
            case 4:

                // Reads the primary clip as a string and opens MainActivity with it under the
                // extra key myinstaurl.
                FloatingWidgetDownload floatingWidget = (FloatingWidgetDownload) ((ServiceClickListener) this.target).service;
                ClipboardManager clipboard = (ClipboardManager) floatingWidget.getSystemService(Context.CLIPBOARD_SERVICE);
                ContentResolver cr = floatingWidget.getContentResolver();
                ClipData clip = clipboard.getPrimaryClip();
                // Stays empty when there is no clip, or when the first item has no text, URI or
                // intent; MainActivity is still started with that empty string.
                String lio="";
                if (clip != null) {
                    // Only the first clip item is used, tried in order as plain text, then URI
                    // content, then an intent.
                    ClipData.Item currentItem = clip.getItemAt(0);

                    CharSequence currentText = currentItem.getText();
                    if (currentText != null) {
                        lio=currentText.toString();
                    } else {
                        Uri currentUri = currentItem.getUri();
                        if (currentUri != null) {
                            FileInputStream is = null;
                            try {
                                // Asks the content provider for any text MIME type; the stream is
                                // decoded as UTF-8 and read in 8192-char chunks into the builder.
                                AssetFileDescriptor fd = cr.openTypedAssetFileDescriptor(
                                        currentUri, "text/*", null);
                                is = fd.createInputStream();
                                InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                                StringBuilder builder = new StringBuilder(128);
                                char[] buffer = new char[8192];
                                int len;
                                // read returns -1 at end of stream, which ends the loop.
                                while ((len = reader.read(buffer)) > 0) {
                                    builder.append(buffer, 0, len);
                                }
                                lio=builder.toString();
                            } catch (FileNotFoundException e) {
                                // No text representation available, so fall back to the URI itself.
                                lio=currentUri.toString();
                            } catch (IOException e) {
                                Log.w("ClippedData", "Failure loading text", e);
                                // On a read error, the exception's text becomes the value passed
                                // on to MainActivity.
                                lio=e.toString();
                            } finally {
                                // Closed in finally so the stream is released on success and on
                                // both error paths; a close failure is ignored.
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        } else {
                            Intent currentIntent = currentItem.getIntent();
                            if (currentIntent != null) {
                                // An intent item is passed on as its intent-scheme URI string.
                                lio=currentIntent.toUri(Intent.URI_INTENT_SCHEME);
                            }
                        }
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("myinstaurl", lio);
                // MainActivity hands the link to its DownloadMainFragment (setmydata).
                Intent mainIntent = new Intent(floatingWidget, MainActivity.class).putExtras(bundle);
                // NEW_TASK is required to start an activity from a service context; CLEAR_TASK
                // discards the existing task so MainActivity starts over with this link.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                floatingWidget.startActivity(mainIntent);

                Toast.makeText(floatingWidget.getApplicationContext(),"Starting Downlaod From Coppied text  "+lio, Toast.LENGTH_LONG).show();

                break;


            case 5:

                Toast.makeText(((MyFirebaseMessagingService) this.target), "Rate Us", Toast.LENGTH_SHORT).show();

                MyFirebaseMessagingService myFirebaseMessagingService=(MyFirebaseMessagingService)this.target;

                // dialog shown as an overlay
                final Dialog chatHead =new Dialog( myFirebaseMessagingService );


                // get window manager to display overlays
                WindowManager windowManager = (WindowManager)myFirebaseMessagingService.getSystemService(Context.WINDOW_SERVICE);

                // local variables to set height and width of overlay
                int width = WindowManager.LayoutParams.WRAP_CONTENT;
                int height = WindowManager.LayoutParams.WRAP_CONTENT;
                // If reading the display fails, both sizes keep WRAP_CONTENT; otherwise each is
                // half the screen by integer division, e.g. 1080 by 2340 pixels gives 540 by 1170.
                try {
                    // set width and height of our overlay
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int screen_height = displayMetrics.heightPixels;
                    int screen_width = displayMetrics.widthPixels;
                    height = screen_height / 2;
                    width = screen_width / 2;


                }
                catch (Exception e) { }

                // set parameter for our overlay
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O, TYPE_APPLICATION_OVERLAY is the overlay window type; the
                    // params go into a static field on MyFirebaseMessagingService, so the latest
                    // dialog's params replace any earlier ones.
                    MyFirebaseMessagingService.overlayParams = new WindowManager.LayoutParams(
                            width,
                            height,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                            PixelFormat.TRANSLUCENT);
                    MyFirebaseMessagingService.overlayParams.gravity = Gravity.CENTER | Gravity.TOP;          // set gravity
                    MyFirebaseMessagingService.overlayParams.x = 0;
                    // Centred horizontally at the top, pushed down 100 pixels from the top edge.
                    MyFirebaseMessagingService.overlayParams.y = 100;
                } else {
                    // Before O the older TYPE_PHONE type is used, and the height stays
                    // WRAP_CONTENT instead of half the screen.
                    MyFirebaseMessagingService.overlayParams = new WindowManager.LayoutParams(
                            width,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                            PixelFormat.TRANSLUCENT);
                    MyFirebaseMessagingService.overlayParams.gravity = Gravity.CENTER | Gravity.TOP;          // set gravity
                    MyFirebaseMessagingService.overlayParams.x = 0;
                    MyFirebaseMessagingService.overlayParams.y = 100;

                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    chatHead.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    chatHead.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
                }
                // The stored params carry the same window type and replace the window's whole
                // attribute set.
                chatHead.getWindow().setAttributes(MyFirebaseMessagingService.overlayParams);
                // requestWindowFeature has to come before setContentView, which is why the title
                // is dropped here.
                chatHead.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chatHead.setCancelable(true);

                chatHead.setContentView(R.layout.custom_dialog_rateus);
                View notnow=chatHead.findViewById(R.id.notnow_dialog);
                View rateus=chatHead.findViewById(R.id.rateus_dialog);
                // Not now gets a ServiceClickListener with id 4 and the dialog; rate-us gets its
                // own listener holding the service and the dialog.
                notnow.setOnClickListener(new ServiceClickListener(myFirebaseMessagingService, chatHead, 4));
                rateus.setOnClickListener(new RateUsClickListener(myFirebaseMessagingService, myFirebaseMessagingService, chatHead));


                chatHead.show();
                break;

            case 6:
                // Stops the refresh spinner and then shows the refre string; any failure along the
                // way is printed instead of thrown.
                try {
                    ((RefreshableListFragment) ((RefreshTask) this.target).fragment).swipeRefresh.setRefreshing(false);
                    ToastUtils.showInfo( ((RefreshableListFragment) ((RefreshTask) this.target).fragment).hostContext, ((RefreshableListFragment) ((RefreshTask) this.target).fragment).getString(R.string.refre) );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Branches 7 and 8 only clear the isBusy flag of their webview method object.
            case 7:
                ((FacebookDownloadCloudBypassWebview_method_1) this.target).isBusy = false;
                break;
            case 8:
                ((FacebookDownloadCloudBypassWebview_method_2) this.target).isBusy = false;
                break;
            case 9:
                // Branches 9 and 10 show the same somthing string through the static
                // DownloadVideosMain.context, as an info toast and as an alert respectively.
                ToastUtils.showInfo(DownloadVideosMain.context,
                        DownloadVideosMain.context.getResources().getString(R.string.somthing));
                break;
            case 10:
                ToastUtils.showAlert(DownloadVideosMain.context, DownloadVideosMain.context.getResources().getString(R.string.somthing));
                break;
            // Sets scroll state 0 before calling onScrollIdle, so the idle handler runs with the
            // state already reset.
            case 11:
                ((ScrollStateView) this.target).setScrollState(0);
                ((ScrollStateView) this.target).onScrollIdle();
                break;
            // Removing pending callbacks first keeps at most one scheduled run of the slider. The
            // next run happens after the delay held in scrollTimeInMillis.
            case 12:
                SliderView sliderView = (SliderView) this.target;
                sliderView.handler.removeCallbacks(sliderView);
                sliderView.handler.postDelayed(sliderView, sliderView.scrollTimeInMillis);
                break;
            // Stops the loader's WebView first, then reports the timeout through its callback.
            default:
                ((LoadTimeoutTask) this.target).loader.webView.stopLoading();
                ((LoadTimeoutTask) this.target).loader.callback.onTimeout();
                break;
        }
    }
}
