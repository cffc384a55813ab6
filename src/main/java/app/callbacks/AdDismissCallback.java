/*
 * Sends the user on from the splash screen once a full-screen ad is dismissed, with caseId
 * choosing the target: 1 starts OnboardActivity, and any other value calls the splash screen's
 * openNextScreen.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.evtara.allinonevideodownloader.activities.OnboardActivity;
import com.evtara.allinonevideodownloader.activities.SplashScreen;

public final class AdDismissCallback extends FullScreenContentCallback {
    /**
     * Fixed at construction; only 1 is singled out, so 0 and, for example, 7 behave the same.
     */
    public final int caseId;
    public final SplashScreen splashScreen;

    public AdDismissCallback(SplashScreen splashScreen, int i) {
        super();
        this.caseId = i;
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.caseId;
        SplashScreen splashScreen;
        // Each branch calls the superclass handler last, after the navigation has been started.
        if (i != 0) {
            if (i != 1) {
                splashScreen = this.splashScreen;
                splashScreen.openNextScreen();
                super.onAdDismissedFullScreenContent();
                return;
            }
            splashScreen = this.splashScreen;
            Intent intent2 = new Intent(splashScreen, OnboardActivity.class);
            // The splash screen serves as the Context of the intent and is not finished by this
            // callback.
            splashScreen.startActivity(intent2);
            // Only this branch clears interstitialAd, so the dismissed ad is no longer held by the
            // splash screen.
            splashScreen.interstitialAd = null;
            super.onAdDismissedFullScreenContent();
            return;
        }
        splashScreen = this.splashScreen;
        splashScreen.openNextScreen();
        super.onAdDismissedFullScreenContent();
    }
}
