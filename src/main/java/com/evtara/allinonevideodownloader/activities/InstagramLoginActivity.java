/*
 * Lets the user log in to instagram.com inside a WebView and captures the resulting cookies. After
 * every finished page load, checkLogin reads the cookies for that page's address; once they
 * contain "sessionid=", it saves them with a "true" flag through InstagramPrefs, copies them into
 * the static ToastUtils.cookie that the Instagram API calls send, and finishes with RESULT_OK. The
 * swipe-refresh listener is the onLoginEvent method of a DownloadCallbackHandler.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.InstagramLoginBinding;
import app.core.WebChromeHandler;
import app.downloader.callbacks.DownloadCallbackHandler;
import app.instagram.InstagramPrefs;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstagramPref;

/**
 * instagram.com login in a WebView. Once the session cookie is set, the login is stored, its
 * cookie kept for later requests, and the screen closes with RESULT_OK (request 200).
 */
public class InstagramLoginActivity extends AppCompatActivity {
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";

    public InstagramLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_login);
        binding = new InstagramLoginBinding(findViewById(R.id.swipeRefreshInsta), findViewById(R.id.webViewInsta));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeHandler(this, 2));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                checkLogin(url);
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new DownloadCallbackHandler(this, 0)::onLoginEvent);
        binding.webView.loadUrl(LOGIN_URL);
    }

    /** Pull to refresh: reload the login page. */
    public void handleLoginEvent() {
        binding.webView.reload();
    }

    /**
     * Runs on every finished page, so redirects inside the login flow are checked too.
     */
    public void checkLogin(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        // getCookie gives null when no cookie is stored for the address; until the session cookie
        // appears each page load just returns and the user keeps browsing.
        if (cookies == null || !cookies.contains("sessionid=")) {
            return;
        }
        new InstagramPrefs(this).save(new ModelInstagramPref(cookies, "true"));
        ToastUtils.cookie = cookies;
        // setResult must come before finish() for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
