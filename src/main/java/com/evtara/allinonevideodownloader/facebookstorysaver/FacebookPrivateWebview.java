/*
 * Runs an in-app Facebook browser with back, forward, home, paste, logout and close controls, all
 * handled by onClick through view ids. The start page is m.facebook.com unless extra "url" gives
 * another. Page script can call processVideo through the "FBDownloader" JavaScript object; it asks
 * on the UI thread whether to save, and on yes hands source and id to NullChecks.saveMedia with
 * ".mp4".
 */
package com.evtara.allinonevideodownloader.facebookstorysaver;

import all.free.video.downloader.video.downloader.R;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.binding.FacebookBrowseBinding;
import app.checks.NullChecks;
import app.holders.DialogClickListener;
import app.webclient.DownloaderWebViewClient;

/** Facebook browser for videos that only a logged-in viewer sees; tapped inline videos come back through processVideo. */
public class FacebookPrivateWebview extends BaseActivity implements View.OnClickListener {
    public FacebookBrowseBinding binding;
    public String url = "https://m.facebook.com/";
    public boolean isPrivate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPrivate = true;
        binding = FacebookBrowseBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        binding.backButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.homeButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.pasteButton.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Exposes this activity to page script as "FBDownloader"; only methods marked
        // @JavascriptInterface, here processVideo, are callable, and it is added before loadUrl so
        // the first page gets it.
        binding.webView.addJavascriptInterface(this, "FBDownloader");
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this, 7));
        binding.webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBackBrowse) {
            binding.webView.goBack();
        } else if (id == R.id.btnNextBrowse) {
            binding.webView.goForward();
        } else if (id == R.id.btnHomeBrowse) {
            // Home reloads url, the starting address, which is the extra's address when one was
            // given.
            binding.webView.loadUrl(url);
        } else if (id == R.id.btnPasteUrl) {
            binding.clipboardCountText.setVisibility(View.GONE);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // getText returns null for an empty clipboard, and String.valueOf turns that into the
            // text "null", which is then shown and loaded.
            String link = String.valueOf(clipboard.getText());
            binding.linkText.setText(link);
            binding.webView.loadUrl(link);
        } else if (id == R.id.btnlogoutfb) {
            // DialogClickListener with argument 6 handles the confirmed logout; the null negative
            // listener just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.logout)
                    .setMessage(R.string.areyousure_logout)
                    .setPositiveButton(R.string.yes, new DialogClickListener(this, 6))
                    .setNegativeButton(R.string.negative_btn, null)
                    .show();
        } else if (id == R.id.btnCloseBrowse) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first; only with none left does the activity close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @JavascriptInterface
    public void processVideo(String src, String videoId) {
        // JavaScript interface calls arrive on a WebView background thread, so the dialog is built
        // through runOnUiThread.
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle(R.string.savedstt)
                .setMessage(R.string.Areyousureyou_download)
                .setPositiveButton(R.string.yes, (dialog, which) -> NullChecks.saveMedia(this, src, videoId, ".mp4"))
                .setNegativeButton(R.string.negative_btn, null)
                .show());
    }
}
