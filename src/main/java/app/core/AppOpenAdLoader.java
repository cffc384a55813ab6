/*
 * Load callback for an app open ad request. On success it stores the ad and its load time in the
 * AppOpenAdManager it was built with; on failure it only logs the SDK's error message.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.logging.LogTextBuilder;

public final class AppOpenAdLoader
            extends AppOpenAd.AppOpenAdLoadCallback {
        public final AppOpenAdManager manager;

        public AppOpenAdLoader(AppOpenAdManager appOpenAdManager) {
            this.manager = appOpenAdManager;
        }

        @Override
        public void onAdLoaded(AppOpenAd appOpenAd) {
            AppOpenAdManager appOpenAdManager = this.manager;
            appOpenAdManager.ad = appOpenAd;
            // isAdAvailable measures the ad's age in milliseconds from this timestamp.
            appOpenAdManager.loadTime = new Date().getTime();
            Log.d("Messenger", "onAdLoaded: ");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // The manager is not touched on failure, so a retry happens only when a later show or
            // loadAd call starts one.
            super.onAdFailedToLoad(loadAdError);
            Log.d("Messenger", LogTextBuilder.newBuilder("onAdFailedToLoad: ").append(loadAdError.getMessage()).toString());
        }
    }
