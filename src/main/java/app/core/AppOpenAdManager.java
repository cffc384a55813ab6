/*
 * Holds at most one loaded app open ad, with its load time and a flag for whether it is on screen.
 * loadAd asks the SDK for an ad only when no fresh one is held, and AppOpenAdLoader fills ad and
 * loadTime when it arrives. show decides by activity type whether to display the ad.
 * AppOpenAdShowCallback then clears ad and showing after dismissal or a failed show and starts the
 * next load. The two callback classes write the public fields directly.
 */
package app.core;

import all.free.video.downloader.video.downloader.R;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evtara.allinonevideodownloader.Appcontroller;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.SplashScreen;
import com.evtara.allinonevideodownloader.facebookstorysaver.FacebookPrivateWebview;

import java.util.Date;

import app.logging.LogTextBuilder;

public final class AppOpenAdManager {
        public AppOpenAd ad;
        public final Appcontroller app;
        /**
         * True from the moment show commits to an ad until AppOpenAdShowCallback clears it. A
         * branch in show that decides not to display resets it at once.
         */
        public boolean showing;
        /**
         * Milliseconds since the epoch when ad arrived; 0 until the first load.
         */
        public long loadTime;

        public AppOpenAdManager(Appcontroller app2) {
            this.app = app2;
            this.ad = null;
            this.showing = false;
            this.loadTime = 0L;
        }

        /**
         * Returns without a request when a fresh ad is already held. The ad unit id is read from
         * the AdmobAppopenads string resource.
         */
        public final void loadAd(Context context) {
            if (this.isAdAvailable()) {
                return;
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAdLoader appopenAdload = new AppOpenAdLoader(this);
            AppOpenAd.load(context, context.getResources().getString(R.string.AdmobAppopenads), adRequest, 1, appopenAdload);
        }

        // A loaded ad is only used within four hours of loading.
        public final boolean isAdAvailable() {
            // For example, an ad loaded at time t is still available at t + 14,399,999 ms and
            // expired at t + 14,400,000 ms; a null ad is never available.
            return this.ad != null && new Date().getTime() - this.loadTime < (long) 14400000;
        }

        /**
         * When no fresh ad is held, it starts a load instead of showing, so the ad can appear only
         * on a later call. Otherwise it attaches a new AppOpenAdShowCallback bound to this
         * activity before deciding whether to display.
         */
        public static void show(AppOpenAdManager manager, Activity activity) {
            if (manager.showing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            if (!manager.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                Appcontroller appcontroller = Appcontroller.instance;
                manager.loadAd(activity);
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            manager.ad.setFullScreenContentCallback(new AppOpenAdShowCallback(manager, activity));
            // showing is set before the activity checks. Each branch that skips display puts it
            // back to false so a later call is not blocked.
            manager.showing = true;
            // On a SplashScreen the ad shows only while app.initialized is true, and clearing it
            // afterwards stops further splash shows until something sets it again. A SplashScreen
            // with initialized false does not stop here and goes on to the later checks.
            if (activity instanceof SplashScreen && manager.app.initialized) {
                System.currentTimeMillis();
                manager.ad.show(activity);
                manager.app.initialized = false;
            } else if (activity instanceof MainActivity) {
                Log.d("tag", LogTextBuilder.newBuilder("op").append(((MainActivity) activity).getPerm()).toString());
                // When getPerm() is true the ad stays hidden but remains loaded, so a later call
                // can still show it.
                if (!((MainActivity) activity).getPerm()) {
                    manager.ad.show(activity);
                } else {
                    manager.showing = false;
                }
            } else if (activity instanceof FacebookPrivateWebview) {
                Log.d("tag", LogTextBuilder.newBuilder("op").append(((FacebookPrivateWebview) activity).isPrivate).toString());
                // When isPrivate is true the ad is kept back in the same way as the MainActivity
                // case.
                if (!((FacebookPrivateWebview) activity).isPrivate) {
                    manager.ad.show(activity);
                } else {
                    manager.showing = false;
                }
            } else {
                // Any other activity shows the ad with no further condition.
                manager.ad.show(activity);
            }
        }
    }
