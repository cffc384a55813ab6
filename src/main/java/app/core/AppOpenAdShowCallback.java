/*
 * Full-screen callback attached to an app open ad just before it is shown. When the ad is
 * dismissed or fails to show, it drops the manager's ad and clears showing. It then loads a
 * replacement with the activity it was built with, so the manager is ready for the next show call.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evtara.allinonevideodownloader.Appcontroller;

import java.util.Objects;

import app.logging.LogTextBuilder;

public final class AppOpenAdShowCallback extends FullScreenContentCallback {
        public final Activity activity;
        public final AppOpenAdManager manager;

        public AppOpenAdShowCallback(AppOpenAdManager appOpenAdManager, Activity activity2) {
            this.manager = appOpenAdManager;
            this.activity = activity2;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            AppOpenAdManager appOpenAdManager = this.manager;
            // Dropping the ad makes isAdAvailable false, so the loadAd call below sends a new
            // request instead of returning early.
            appOpenAdManager.ad = null;
            appOpenAdManager.showing = false;
            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
            Appcontroller appcontroller = Appcontroller.instance;

            appOpenAdManager.loadAd(activity);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            AppOpenAdManager appOpenAdManager = this.manager;
            appOpenAdManager.ad = null;
            // Same reset as on dismissal; if showing stayed true, every later show call would stop
            // at its first check.
            appOpenAdManager.showing = false;
            Log.d("AppOpenAdManager", LogTextBuilder.newBuilder("onAdFailedToShowFullScreenContent: ").append(adError.getMessage()).toString());
            Appcontroller appcontroller = Appcontroller.instance;

            appOpenAdManager.loadAd(activity);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Only logs; the manager's state changes on dismissal or failure, not here.
            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        }
    }
