/*
 * Runs a deferred splash-screen step picked by the type code, and both steps check whether
 * SplashScreen.interstitialAd is set. Type 0 shows the continue button when an ad is present,
 * hides the loading text and indicator, and then calls proceed. Any other value acts only when no
 * ad has loaded.
 */
package app.callbacks;

import all.free.video.downloader.video.downloader.R;

import android.util.Log;
import android.view.View;

import com.evtara.allinonevideodownloader.activities.SplashScreen;

import java.util.Objects;

public final class SplashRunnable implements Runnable {
    public final int type;
    public final SplashScreen splashScreen;

    public SplashRunnable(SplashScreen splashScreen2, int i) {
        this.type = i;
        this.splashScreen = splashScreen2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // When no interstitial has loaded, the continue button is shown and the loading text
            // and indicator are hidden.
            default:
                SplashScreen splashScreen2 = this.splashScreen;
                // Throws NullPointerException here, before any view is touched, if the runnable
                // was built without a screen.
                Objects.requireNonNull(splashScreen2);
                Log.d("xxj", "xxj");
                if (splashScreen2.interstitialAd == null) {
                    splashScreen2.continueButton.setVisibility(View.VISIBLE);
                    splashScreen2.findViewById(R.id.loadText).setVisibility(View.GONE);
                    splashScreen2.findViewById(R.id.load).setVisibility(View.GONE);
                    return;
                }
                return;
            case 0:
                SplashScreen splashScreen = this.splashScreen;
                if(splashScreen.interstitialAd!= null) {
                    splashScreen.continueButton.setVisibility(View.VISIBLE);
                    splashScreen.findViewById(R.id.loadText).setVisibility(View.GONE);
                    splashScreen.findViewById(R.id.load).setVisibility(View.GONE);
                }
                try {
                    // proceed runs whether or not an ad loaded. If it throws, the exception is
                    // printed and the runnable ends.
                    splashScreen.proceed();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
