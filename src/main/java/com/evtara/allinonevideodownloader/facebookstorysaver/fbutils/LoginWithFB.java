/*
 * Shows the mobile Facebook login page in a full-screen WebView and checks the cookie store after
 * every finished page load. As soon as a c_user cookie exists for m.facebook.com, the sign-in
 * counts as done: FacebookPrefs stores "true", RESULT_OK is set and the activity closes.
 */
package com.evtara.allinonevideodownloader.facebookstorysaver.fbutils;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.facebook.FacebookPrefs;

/** Facebook sign-in page; once the session cookie is set the state "true" is stored and the screen closes. */
public class LoginWithFB extends AppCompatActivity {
    public static final String LOGIN_URL = "https://m.facebook.com/login";
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Cookies must be accepted, or the c_user check in onPageFinished could never succeed.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String cookies = CookieManager.getInstance().getCookie("https://m.facebook.com");
                // CookieManager returns null while no cookie is stored for the address. Redirects
                // after sign-in each fire onPageFinished, so the first page that sees c_user ends
                // the screen.
                if (cookies != null && cookies.contains("c_user=")) {
                    new FacebookPrefs(LoginWithFB.this).save("true");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        webView.loadUrl(LOGIN_URL);
    }
}
