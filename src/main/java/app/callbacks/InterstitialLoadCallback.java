/*
 * Receives the result of loading an interstitial ad. On success it stores the ad on the host
 * picked by the type code, and on failure it clears that host's ad. Types 0 to 6 only assign or
 * null out a field on an activity, adapter, fragment or AdHolder. Any other type treats the host
 * as an AdListenerHolder. It passes load events to that holder's listener, attaches the holder's
 * content callback to the ad, puts the ad in the holder's slot and signals the holder's loader
 * when there is one.
 */
package app.callbacks;

import app.holders.GalleryAdapter;
import app.holders.SongsAdapter;
import app.holders.StoryAdapter;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evtara.allinonevideodownloader.activities.OnboardActivity;
import com.evtara.allinonevideodownloader.activities.SplashScreen;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import app.downloader.callbacks.DownloadCallbackHandler;
import app.ads.AdHolder;
import ads.AdLoader;
import app.mediation.AdListenerHolder;
import app.checks.NullChecks;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Host class expected by each value: 0 OnboardActivity, 1 SplashScreen, 2 SongsAdapter, 3
     * GalleryAdapter, 4 StoryAdapter, 5 AdHolder, 6 DownloadMainFragment. Any other value expects
     * an AdListenerHolder.
     */
    public final int type;
    public final Object host;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                NullChecks.checkParameterNotNull(loadAdError, "loadAdError");
                ((OnboardActivity) this.host).interstitialAd = null;
                return;
            case 1:
                ((SplashScreen)this.host).interstitialAd = null;
                return;
            case 2:
                ((SongsAdapter)this.host).interstitialAd = null;
                return;
            case 3:
                ((GalleryAdapter)this.host).interstitialAd = null;
                return;
            case 4:
                ((StoryAdapter)this.host).interstitialAd = null;
                return;
            case 5:
                ((AdHolder)this.host).interstitialAd = null;
                return;
            case 6:
                NullChecks.checkParameterNotNull(loadAdError, "loadAdError");
                ((DownloadMainFragment) this.host).setMInterstitialAd(null);
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                AdListenerHolder adListenerHolder = (AdListenerHolder) this.host;
                // Gives the listener the numeric error code and the error's text form.
                adListenerHolder.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        switch (this.type) {
            case 0:
                setInterstitialAd((InterstitialAd)interstitialAd);
                return;
            case 1:
                setInterstitialAd((InterstitialAd)interstitialAd);
                return;
            case 2:
                setInterstitialAd((InterstitialAd)interstitialAd);
                return;
            case 3:
                setInterstitialAd((InterstitialAd)interstitialAd);
                return;
            case 4:
                setInterstitialAd((InterstitialAd)interstitialAd);
                return;
            case 5:
                setInterstitialAd((InterstitialAd)interstitialAd);
                return;
            case 6:
                setInterstitialAd((InterstitialAd)interstitialAd);
                return;
            default:
                setInterstitialAd((InterstitialAd)interstitialAd);
        }
    }

    /**
     * Assigns the loaded ad for types 0 to 6. For any other value it runs the listener-holder
     * steps, where order matters.
     */
    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                NullChecks.checkParameterNotNull(interstitialAd, "interstitialAd");
                ((OnboardActivity) this.host).interstitialAd = interstitialAd;
                return;
            case 1:
                ((SplashScreen) this.host).interstitialAd = interstitialAd;
                Log.d("xxj", "xxj");
                ((SplashScreen) this.host).interstitialAd = interstitialAd;
                return;
            case 2:
                ((SongsAdapter) this.host).interstitialAd = interstitialAd;
                return;
            case 3:
                ((GalleryAdapter) this.host).interstitialAd = interstitialAd;
                return;
            case 4:
                ((StoryAdapter) this.host).interstitialAd = interstitialAd;
                return;
            case 5:
                ((AdHolder) this.host).interstitialAd = interstitialAd;
                return;
            case 6:
                NullChecks.checkParameterNotNull(interstitialAd, "interstitialAd");
                ((DownloadMainFragment) this.host).setMInterstitialAd(interstitialAd);
                return;
            default:
                // The listener hears onAdLoaded before the ad is stored in adSlot. The loader is
                // signalled last, after the content callback is attached and the slot is filled.
                super.onAdLoaded(interstitialAd);
                AdListenerHolder adListenerHolder = (AdListenerHolder) this.host;
                adListenerHolder.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(((AdListenerHolder) this.host).contentCallback);
                adListenerHolder.adSlot.ad = interstitialAd;
                // The loader is optional; when it is null, only the listener and the slot are
                // updated. A non-null loader must also be a DownloadCallbackHandler, or the cast
                // throws.
                AdLoader adLoader = (AdLoader) adListenerHolder.adLoader;
                if (adLoader != null) {
                    ((DownloadCallbackHandler) adLoader).onAdReady();
                }
        }
    }

    /**
     * obj must match the class that type expects; nothing is checked here.
     */
    public InterstitialLoadCallback(Object obj, int type) {
        super();
        this.type = type;
        this.host = obj;
    }
}
