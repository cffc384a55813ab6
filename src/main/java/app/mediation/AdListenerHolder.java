/*
 * Gathers what one interstitial ad needs: a listener for load, show and close events, a
 * full-screen content callback created with kind 6 that receives this holder, and a slot for the
 * loaded ad.
 */
package app.mediation;

import app.callbacks.AdDismissCallback2;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Holds the listener that a mediated interstitial reports to, and the loaded ad. */
public class AdListenerHolder {
    public Listener listener;
    public FullScreenContentCallback contentCallback = new AdDismissCallback2(this, 6);
    public AdSlot adSlot = new AdSlot();
    public Object adLoader;

    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(int code, String message);

        void onAdClosed();

        void onAdFailedToShow(int code, String message);

        void onAdImpression();

        void onAdOpened();
    }

    public static class AdSlot {
        public InterstitialAd ad;
    }
}
