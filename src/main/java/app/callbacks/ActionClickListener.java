/*
 * Routes a view click to one of several screens, chosen by the integer mode fixed at construction.
 * Mode 0 acts as if Back were pressed on the full image screen, and 1 hands the view to
 * MainActivity's static click handler. Mode 2 leaves the onboarding screen through an interstitial
 * ad when one is loaded, and any other value tries to open the TikTok app. Each branch casts owner
 * to the activity type its mode expects, so the caller must pair the mode with a matching activity
 * or the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.utils.ToastUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.OnboardActivity;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which screen's click action this listener performs
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ActionClickListener(androidx.appcompat.app.AppCompatActivity owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                androidx.activity.ComponentActivity activity = (FullImageActivity) this.owner;
                activity.onBackPressed();
                return;
            case 1:
                MainActivity.handleViewClick((MainActivity) this.owner, view);
                return;
            case 2:
                OnboardActivity onboardActivity = (OnboardActivity) this.owner;
                InterstitialAd interstitialAd = onboardActivity.interstitialAd;
                // With an ad loaded, the ad is shown and a full-screen callback is registered on
                // it, and the direct move to MainActivity below is skipped.
                if (interstitialAd != null) {
                    interstitialAd.show(onboardActivity);
                    InterstitialAd interstitialAd2 = onboardActivity.interstitialAd;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(interstitialAd2);
                    interstitialAd2.setFullScreenContentCallback(new AdDismissCallback2(onboardActivity, 0));
                    return;
                }
                // Without an ad, MainActivity starts at once and finish() removes onboarding from
                // the back stack, so Back does not return to it.
                onboardActivity.startActivity(new Intent(onboardActivity, MainActivity.class));
                onboardActivity.finish();
                return;
            default:
                TikTokDownloadCloudBypassWebview_method_3 tikTokDownloadCloudBypassWebview_method_3 = (TikTokDownloadCloudBypassWebview_method_3) this.owner;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    // setPackage limits the VIEW intent to the app with that package. If that app
                    // is not installed, startActivity throws ActivityNotFoundException instead of
                    // opening a browser, and the toast below is shown.
                    intent.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadCloudBypassWebview_method_3.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(tikTokDownloadCloudBypassWebview_method_3, "Tiktok not Installed");
                    return;
                }
        }
    }
}
