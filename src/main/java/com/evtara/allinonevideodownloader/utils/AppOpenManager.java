package com.evtara.allinonevideodownloader.utils;

import com.evtara.allinonevideodownloader.Appcontroller;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** AdDismissCallback2 5's host; the app-open ad itself is kept by app.core.AppOpenAdManager. */
public class AppOpenManager {
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;

    public void loadAd() {
        Appcontroller app = Appcontroller.instance;
        app.activityTracker.loadAd(app);
    }
}
