package com.evtara.allinonevideodownloader.tiktok_methods;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.base.BaseActivity;
import app.binding.TikTokWebViewBinding;
import app.webview.PageLoadCallback;

/**
 * Shared state of the WebView download screens: the link from extra "myvidurl" is kept in the
 * statics the page scripts read, and the page in binding.webView is filled and polled by
 * DownloaderWebViewClient.
 */
public abstract class MethodWebviewActivity extends BaseActivity {
    // Start page of the screens whose site is not in the app.
    public static final String HOME_PAGE = "http://downloader.example/";

    public static String inputUrl;
    public static String videoUrl;
    public static String pageText;

    public String tag = getClass().getSimpleName();
    public String TAG = tag;
    public TikTokWebViewBinding binding;
    public View contentView;
    public boolean downloadStarted;
    public boolean isBusy;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TikTokWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        contentView = binding.getRoot();
        inputUrl = videoUrl = pageText = getIntent().getStringExtra("myvidurl");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
    }

    /** Loads startPage in the dialog first; listener then loads the page it answers. */
    public void openStartPage(String startPage, PageLoadCallback listener) {
        TikTokWebViewBinding launcher = new TikTokWebViewBinding(this, startPage);
        launcher.listener = listener;
        launcher.showWebViewDialog();
    }

    public void closeScreen() {
        finish();
    }

    public void handleLoadError() {
        finish();
    }

    public void runScript() {
        finish();
    }
}
