/*
 * Holds process-wide app state. On startup it registers itself for per-activity callbacks and for
 * whole-process lifecycle events, then starts the ad SDKs, the push topic subscription, the
 * notification channel, the saved language and Firebase Remote Config. The activity callbacks keep
 * currentActivity pointing at the latest started or resumed screen unless an app-open ad is
 * showing. The process events pass that activity to the ad manager: they load an ad on start and
 * show one on each return to the foreground after the first.
 */
package com.evtara.allinonevideodownloader;

import all.free.video.downloader.video.downloader.R;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.BaseApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.ConfigSettingsTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Locale;

import utils.AppLanguageUtils;

import app.core.AppOpenAdManager;
import app.core.AdInitListener;

public class Appcontroller extends BaseApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Assigned in onCreate only while still null, so the first application object created keeps
     * the slot.
     */
    public static Appcontroller instance;
    /**
     * Created in onCreate after the process observer is registered; its showing flag decides
     * whether activity callbacks may change currentActivity.
     */
    public AppOpenAdManager activityTracker;
    /**
     * Last started or resumed activity; null before any activity starts and after it is destroyed.
     */
    public Activity currentActivity;
    public FirebaseRemoteConfig remoteConfig;
    public boolean initialized = false;

    /**
     * Counts process resumes that got past the ad check; 0 marks the first foreground, which shows
     * no ad.
     */
    public Integer resumeCount = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Every step shares one catch, so a throw in any of them skips all later steps, Remote
        // Config included, while the app keeps running.
        try {
            if (instance == null)
                synchronized (Appcontroller.class) {
                    instance = this;
                }
            this.registerActivityLifecycleCallbacks(this);
            getApplicationContext();
            MobileAds.initialize(this, new AdInitListener());
            // The observer is added before activityTracker exists, which is why onStart checks it
            // for null.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            activityTracker = new AppOpenAdManager(this);
            createNotificationChannel();
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            AudienceNetworkAds.initialize(this);
            // Uses the language saved under "lang" in "lang_pref"; with nothing saved, the device
            // language, such as "en", is used.
            String mCurrentLang = getSharedPreferences("lang_pref", Context.MODE_PRIVATE).getString("lang", Locale.getDefault().getLanguage());
            AppLanguageUtils.setLocale(getApplicationContext(), mCurrentLang);

            // Looks up the Remote Config instance registered under the "firebase" namespace, the
            // default one.
            remoteConfig =
                    ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class))
                            .get(
                                    "firebase"
                            );
            // The fetch is started but not awaited, so fetched values apply only once that task
            // finishes.
            remoteConfig.fetchAndActivate();
            // No setter is called, so the settings carry the library's default fetch timeout and
            // minimum fetch interval.
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();

            FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;

            FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings(builder);

            // Runs the settings update on Remote Config's own executor rather than on the main
            // thread.
            Tasks.call(
                    firebaseRemoteConfig.executor,
                    new ConfigSettingsTask(
                            firebaseRemoteConfig,
                            firebaseRemoteConfigSettings,
                            0
                    )
            );
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only on Android 8.0 (API 26) and later, where channels exist. The channel id is the
     * package name, so notifications must post to that id. Android treats creating an existing id
     * as an update of its name and description, so calling this on every launch still leaves one
     * channel.
     */
    public final void createNotificationChannel() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "" + getResources().getString(R.string.app_name);
                // The description is the app name directly followed by the notify string, with no
                // separator.
                String description = getResources().getString(R.string.app_name) + getString(R.string.notify);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(getPackageName(), name, importance);
                channel.setDescription(description);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, currentActivity keeps the activity seen before it.
        if (!this.activityTracker.showing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (!this.activityTracker.showing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared so a finished activity is not handed to the ad manager; skipped while an ad is
        // showing.
        if (!this.activityTracker.showing) {
            this.currentActivity = null;
        }
    }


    /**
     * Fires when the process's first activity starts; currentActivity may still be null here and
     * is passed to loadAd as it is.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (activityTracker != null) {
            activityTracker.loadAd(currentActivity);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMoveToForeground() {
        Log.e("Messenger", "@onMoveToForeground");
        try {
            // Example: on the first resume the count is 0, no ad is shown, and the count becomes
            // 1. Each later resume shows an ad unless the activity's toString contains
            // "CallerIdActivity". On a later resume with currentActivity null, toString throws,
            // the catch logs it, and the count stays unchanged.
            if (this.resumeCount > 0 && !this.currentActivity.toString().contains("CallerIdActivity")) {
                AppOpenAdManager.show(this.activityTracker, this.currentActivity);
            }
            this.resumeCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onMoveToBackground() {
        try {
            System.currentTimeMillis();
            this.getSharedPreferences("setting_note", Context.MODE_PRIVATE).edit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate; the superclass stores the wrapped context rather than the raw one.
        super.attachBaseContext(AppLanguageUtils.wrapContext(base));
    }
}
