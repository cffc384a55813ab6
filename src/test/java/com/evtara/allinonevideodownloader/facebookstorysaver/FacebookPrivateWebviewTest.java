/*
 * Exercises the Facebook screens: the in-app browser that saves a video after a confirmation, its
 * logout, the login screen that records login state from the session cookie, and the story button
 * in BlankFragment that picks between login and logout. Most tests fire WebViewClient callbacks
 * directly instead of loading pages. They then confirm the newest dialog through the confirm
 * helper and check DownloadManager requests, cookies, the stored FacebookPrefs state or the next
 * started activity.
 */
package com.evtara.allinonevideodownloader.facebookstorysaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.facebook.FacebookPrefs;

import com.evtara.allinonevideodownloader.facebookstorysaver.fbutils.LoginWithFB;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class FacebookPrivateWebviewTest {

    /**
     * Presses the positive button of the most recently shown dialog, then idles the main looper so
     * work posted by the click runs before the caller asserts. The latest dialog must be an
     * androidx AlertDialog, or the cast throws.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privateVideoPageIsSavedAfterConfirm() {
        FacebookPrivateWebview activity = Robolectric.buildActivity(FacebookPrivateWebview.class).setup().get();
        WebView webView = activity.binding.webView;
        // The activity object itself is registered as the JavaScript interface named
        // "FBDownloader".
        assertSame(activity, shadowOf(webView).getJavascriptInterface("FBDownloader"));
        assertEquals("https://m.facebook.com/", shadowOf(webView).getLastLoadedUrl());
        // The title must be the file name without the query: here "123_456.mp4". Because the query
        // itself holds a slash ("a/b"), taking the text after the last slash of the whole URL
        // would give "b&oh=1" instead.
        String page = "https://video.fbcdn.example/v/t42/123_456.mp4?_nc=a/b&oh=1";
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The newest request is read at index count - 1.
        DownloadManager.Request request = dm.getRequest(dm.getRequestCount() - 1);
        assertEquals(page, String.valueOf(shadowOf(request).getUri()));
        assertEquals("123_456.mp4", String.valueOf(shadowOf(request).getTitle()));
    }

    @Test
    public void logoutWipesDataAndReloads() {
        FacebookPrivateWebview activity = Robolectric.buildActivity(FacebookPrivateWebview.class).setup().get();
        // The cookie is set first so the null check proves logout removed it. Loading a story page
        // first makes the reload back to activity.url observable.
        CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=1");
        activity.binding.webView.loadUrl("https://m.facebook.com/story.php?id=1");
        activity.binding.logoutButton.performClick();
        confirm();
        assertNull(CookieManager.getInstance().getCookie("https://m.facebook.com"));
        assertEquals(activity.url, shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void loginStoresStateOnceSessionCookieIsSet() {
        LoginWithFB activity = Robolectric.buildActivity(LoginWithFB.class).setup().get();
        WebView webView = activity.webView;
        // Finishing the login page with no session cookie keeps the screen open and leaves
        // loginState empty.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, LoginWithFB.LOGIN_URL);
        assertFalse(activity.isFinishing());
        assertEquals("", new FacebookPrefs(activity).read().loginState);

        // Once a c_user cookie exists, the next finished page ends the screen with RESULT_OK and
        // stores "true".
        CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=100");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://m.facebook.com/home.php");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("true", new FacebookPrefs(activity).read().loginState);
    }

    @Test
    public void storyButtonLogsInWhenLoggedOutAndOffersLogoutWhenLoggedIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlankFragment fragment = new BlankFragment();
        // commitNow attaches the fragment synchronously, so its binding can be used on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // While logged out, the overlay starts LoginWithFB.
        fragment.binding.overlay.performClick();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginWithFB.class.getName(), login.getComponent().getClassName());

        // With state "true", the same click shows a confirm dialog instead of starting an
        // activity. Confirming resets the state to "" and hides the result list.
        new FacebookPrefs(host).save("true");
        fragment.binding.overlay.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        confirm();
        assertEquals("", new FacebookPrefs(host).read().loginState);
        assertEquals(View.GONE, fragment.binding.resultList.getVisibility());
    }
}
