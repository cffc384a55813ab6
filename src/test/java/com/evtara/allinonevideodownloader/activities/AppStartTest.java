/*
 * Covers app start and the ad rules through the Appcontroller application and the splash,
 * onboarding and main activities, reading their package-visible fields directly. Each test builds
 * activities with Robolectric and advances the main looper so that posted and delayed work runs.
 * The assertions expect the ad and billing calls to finish within those idles. The tests walk the
 * splash timer, the continue button when no ad loads, and onboarding's handoff when its ad fails
 * to show. They also cover the bottom bar and drawer, billing startup logging, and when the
 * app-open ad manager shows, keeps or reloads its ad.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import all.free.video.downloader.video.downloader.R;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;
import androidx.test.core.app.ApplicationProvider;

import app.callbacks.AdDismissCallback2;
import app.callbacks.InterstitialLoadCallback;
import app.core.AppOpenAdManager;

import com.evtara.allinonevideodownloader.Appcontroller;
import com.evtara.allinonevideodownloader.facebookstorysaver.FacebookPrivateWebview;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Removes and returns the oldest intent the activity started, or null if none is left, so a
     * second call moves on to the next one.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void coldStartGoesFromSplashThroughOnboardingToMainScreen() {
        Appcontroller app = ApplicationProvider.getApplicationContext();
        assertNotNull(app.activityTracker);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The application must have registered a notification channel whose id is the package name
        // and whose name is the app name string.
        assertEquals(app.getString(R.string.app_name), nm.getNotificationChannel(app.getPackageName()).getName().toString());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(splash.interstitialAd);
        // Right after setup the continue button is still hidden; only the splash timer reveals it.
        assertEquals(View.GONE, splash.continueButton.getVisibility());

        // After SPLASH_TIME milliseconds the splash shows continue, hides its loading text and has
        // dropped its interstitial reference. With an ad loaded it has already queued onboarding,
        // as read next.
        ShadowLooper.idleMainLooper(SplashScreen.SPLASH_TIME, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, splash.continueButton.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.loadText).getVisibility());
        assertNull(splash.interstitialAd);
        Intent toOnboard = next(splash);
        assertEquals(OnboardActivity.class.getName(), toOnboard.getComponent().getClassName());

        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class, toOnboard).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(onboard.interstitialAd);
        onboard.findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        Intent toMain = next(onboard);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(onboard.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(6, main.binding.viewPager.getAdapter().getCount());
    }

    @Test
    public void splashWithoutAdOffersContinueButton() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Delivers a load failure straight to the splash's load callback, as if no ad came back.
        new InterstitialLoadCallback(splash, 1).onAdFailedToLoad(new LoadAdError(3, "no fill"));
        ShadowLooper.idleMainLooper(SplashScreen.SPLASH_TIME, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, splash.continueButton.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.load).getVisibility());
        // Without an ad the timer alone starts nothing; only the continue button moves on.
        assertNull(next(splash));

        splash.continueButton.performClick();
        assertEquals(OnboardActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onboardingAdThatFailsToShowStillOpensMainScreen() {
        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        // A show failure must still open the main screen and finish onboarding, so the flow never
        // stops on it.
        new AdDismissCallback2(onboard, 0).onAdFailedToShowFullScreenContent(new AdError(1, "not shown"));
        assertEquals(MainActivity.class.getName(), next(onboard).getComponent().getClassName());
        assertTrue(onboard.isFinishing());
    }

    @Test
    public void mainScreenBarAndDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Bottom bar child index maps to pager page: child 2 selects page 2 and child 1 selects
        // page 1.
        main.binding.bottomBar.getChildAt(2).performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        main.binding.bottomBar.getChildAt(1).performClick();
        assertEquals(1, main.binding.viewPager.getCurrentItem());

        for (int i = 0; i < main.binding.toolbar.getChildCount(); i++) {
            // Clicks every ImageButton in the toolbar; the drawer assertion below holds only if
            // one of them opens the drawer.
            if (main.binding.toolbar.getChildAt(i) instanceof ImageButton) main.binding.toolbar.getChildAt(i).performClick();
        }
        // The drawer slides in frame by frame (computeScroll runs on each drawn frame).
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            main.binding.drawerLayout.computeScroll();
        }
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Drawer entries reach the pages past the bar's three and the screens nothing else opens.
        main.binding.navigationView.getMenu().performIdentifierAction(all.free.video.downloader.video.downloader.R.id.nav_songs, 0);
        // nav_songs selects page 5, the last of the six pages counted in the cold-start test.
        assertEquals(5, main.binding.viewPager.getCurrentItem());
        main.binding.navigationView.getMenu().performIdentifierAction(all.free.video.downloader.video.downloader.R.id.nav_private, 0);
        assertEquals("com.evtara.allinonevideodownloader.facebookstorysaver.FacebookPrivateWebview",
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billingSetupQueriesProductsAndFindsNoPurchase() {
        // Clears earlier output so only this startup's TAG_INAPP messages are read.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG_INAPP")) log.append(item.msg).append('|');
        // Messages are joined with '|', so the three must appear consecutively and in this order;
        // the whole log is printed if the check fails.
        assertTrue(log.toString(), log.toString().contains("Setup Billing Done|products 0 0|purchases 0 0"));
    }

    // The process lifecycle calls these Appcontroller callbacks (ON_START, ON_RESUME, ON_PAUSE).
    @Test
    public void appOpenAdShowsOnReturnToForeground() {
        Appcontroller app = ApplicationProvider.getApplicationContext();
        AppOpenAdManager manager = app.activityTracker;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The application records the resumed activity as currentActivity, which the show calls
        // below rely on.
        assertSame(main, app.currentActivity);
        app.onStart();
        app.onMoveToForeground();
        ShadowLooper.idleMainLooper();
        AppOpenAd first = manager.ad;
        assertNotNull(first);

        app.onMoveToBackground();
        app.onStart();
        app.onMoveToForeground();
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.ad);
        // A different ad after the second return means the first was used and a replacement
        // loaded; showing being false means the show had ended by the time the looper went idle.
        assertNotSame(first, manager.ad);
        assertFalse(manager.showing);
    }

    @Test
    public void appOpenAdRules() {
        Appcontroller app = ApplicationProvider.getApplicationContext();
        AppOpenAdManager manager = app.activityTracker;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.onStart();
        ShadowLooper.idleMainLooper();

        AppOpenAd held = manager.ad;
        assertNotNull(held);
        // With setPerm(true), show leaves the held ad untouched and never sets showing.
        main.setPerm(true);
        AppOpenAdManager.show(manager, main);
        ShadowLooper.idleMainLooper();
        assertSame(held, manager.ad);
        assertFalse(manager.showing);

        FacebookPrivateWebview privateWebview = Robolectric.buildActivity(FacebookPrivateWebview.class).get();
        // A webview flagged private blocks the show too, so the same ad is still held afterwards.
        privateWebview.isPrivate = true;
        AppOpenAdManager.show(manager, privateWebview);
        ShadowLooper.idleMainLooper();
        assertSame(held, manager.ad);

        main.setPerm(false);
        // Back-dating loadTime by four hours makes the held ad count as expired, so isAdAvailable
        // turns false.
        manager.loadTime -= TimeUnit.HOURS.toMillis(4);
        assertFalse(manager.isAdAvailable());
        ShadowLog.clear();
        AppOpenAdManager.show(manager, main);
        // An expired ad is not shown; show logs this message first and starts a fresh load, which
        // after the idle leaves a new, available ad.
        assertEquals("The app open ad is not ready yet.", ShadowLog.getLogsForTag("AppOpenAdManager").get(0).msg);
        ShadowLooper.idleMainLooper();
        assertNotSame(held, manager.ad);
        assertTrue(manager.isAdAvailable());
        assertFalse(manager.showing);
    }
}
