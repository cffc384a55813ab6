/*
 * Drives the download page. onCreateView attaches a ButtonClickListener with its index to each of
 * the sixteen buttons and loads an interstitial ad. The Download path sends Instagram links
 * through a hidden WebView: downloadInstagram parks the link in pendingInstaUrl and loads
 * snapinsta.app, then onPageFinished fills in and submits its form and passes the outcome to
 * HtmlReceiveCallback. downloadInstagramImageOrVideodata fetches a post's JSON on a worker thread
 * and reports back through DownloadDialogRunnable on the UI thread. One non-cancelable progress
 * dialog is shared by all of these paths.
 */
package com.evtara.allinonevideodownloader.fragments;

import all.free.video.downloader.video.downloader.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.DialogButtonAction;
import app.callbacks.InterstitialLoadCallback;
import app.checks.NullChecks;
import app.media.ui.ButtonClickListener;
import app.media.ui.DownloadDialogRunnable;
import app.media.ui.HtmlReceiveCallback;
import app.refs.BooleanHolder;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.activities.AllSupportedApps;
import com.evtara.allinonevideodownloader.activities.GetLinkThroughWebview;
import com.evtara.allinonevideodownloader.activities.GetTiktokLinkThroughWebview;
import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download page: a link box and the buttons ButtonClickListener 0 to 15 serve. Instagram links
 * are read through snapinsta.app in a hidden WebView (then the post's JSON as fallback); every
 * other link goes to DownloadVideosMain. A link in argument "myinstaurl" starts at once, only the first time.
 */
public class DownloadMainFragment extends Fragment {
    /**
     * Taken from getActivity, so it is null if the view is created while the fragment is detached.
     */
    public FragmentActivity myselectedActivity;
    public EditText linkBox;
    public WebView webView;
    public ProgressDialog progressDralogGenaratinglink;
    public InterstitialAd mInterstitialAd;
    /**
     * Prefix of every file name saved by downloadInstagramImageOrVideodata.
     */
    public String myInstaUsername = "Instagram";
    // The Instagram link the snapinsta page is filled with once it has loaded.
    public String pendingInstaUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_main, container, false);
        myselectedActivity = getActivity();
        linkBox = view.findViewById(R.id.etLink);
        webView = view.findViewById(R.id.webViewInsta);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                // The link is consumed once: it is cleared before the script runs, so later page
                // loads such as snapinsta's own result navigation do not submit it again.
                if (pendingInstaUrl != null) {
                    String link = pendingInstaUrl;
                    pendingInstaUrl = null;
                    page.evaluateJavascript("document.querySelector('input[name=url]').value=" + JSONObject.quote(link) + ";document.querySelector('button[type=submit]').click();",
                            new HtmlReceiveCallback(new Handler(Looper.getMainLooper()), DownloadMainFragment.this, new ArrayList(), new ArrayList(), new BooleanHolder(), link.split("\\?")[0]));
                }
            }
        });
        // The dialog cannot be cancelled by the user, so each path that shows it has to end in
        // dismissMyDialogFrag or dismissMyDialogErrortoastFrag.
        progressDralogGenaratinglink = new ProgressDialog(myselectedActivity);
        progressDralogGenaratinglink.setMessage("Generating link");
        progressDralogGenaratinglink.setCancelable(false);
        // Array position is the index given to ButtonClickListener, from 0 for Download to 15 for
        // supported apps. Reordering this array remaps what every button does.
        int[] buttons = {R.id.btnDownload, R.id.btnPaste, R.id.btnClear, R.id.btnTikTokMethod1, R.id.btnTikTokMethod2, R.id.btnTikTokMethod3,
                R.id.btnTikTokMethod4, R.id.btnTikTokMethod5, R.id.btnTikTokMethod6, R.id.btnTikTokMethod7, R.id.btnFacebookMethod1,
                R.id.btnFacebookMethod2, R.id.btnTikTokWebview, R.id.btnGetTiktokLink, R.id.btnGetLink, R.id.btnSupportedApps};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).setOnClickListener(new ButtonClickListener(this, i));
        }
        InterstitialAd.load(myselectedActivity, getString(R.string.AdmobInterstitial), new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 6));
        // getArguments may be null when the fragment was created without a bundle, and that case
        // is treated like an absent link.
        String link = getArguments() == null ? null : getArguments().getString("myinstaurl");
        if (link != null && !link.isEmpty()) {
            // Removing the argument keeps a recreated view from starting the same download again.
            getArguments().remove("myinstaurl");
            linkBox.setText(link);
            // Runs the same path as tapping Download. The view argument is not used there, so null
            // is fine.
            onFirstButtonClick(this, null);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes only from onFifteenthButtonClick. On RESULT_OK the intent is assumed
        // non-null and the returned "myvidurl" replaces the box text.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            linkBox.setText(data.getStringExtra("myvidurl"));
        }
    }

    public ProgressDialog getProgressDralogGenaratinglink() {
        return progressDralogGenaratinglink;
    }

    public void dismissMyDialogFrag() {
        progressDralogGenaratinglink.dismiss();
    }

    /**
     * Closes the dialog and shows the generic error text.
     */
    public void dismissMyDialogErrortoastFrag() {
        progressDralogGenaratinglink.dismiss();
        Toast.makeText(myselectedActivity, getString(R.string.somthing), Toast.LENGTH_SHORT).show();
    }

    public String getMyInstaUsername() {
        return myInstaUsername;
    }

    public void setMInterstitialAd(InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }

    /** Loads snapinsta.app; its page is filled with the link when it finishes loading. */
    public void downloadInstagram(String link) {
        // The dialog is shown before loading so it covers the whole snapinsta round trip. If this
        // is called again before the page finishes, the newer link replaces the parked one.
        showGeneratingLinkDialog(this);
        pendingInstaUrl = link;
        webView.loadUrl("https://snapinsta.app/");
    }

    /**
     * Fallback when snapinsta offers no link: reads the post's JSON (with the login cookie, if any)
     * and saves every video and image of it. A reply that is no JSON means the post needs a login.
     */
    public void downloadInstagramImageOrVideodata(String url, String cookie) {
        // Dialog work is posted to the UI thread because this method may be called off it.
        myselectedActivity.runOnUiThread(new DownloadDialogRunnable(this, 5));
        // OkHttp's execute blocks, and Android forbids network calls on the main thread, so the
        // request runs on a separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request.Builder request = new Request.Builder().url(url);
                    // Without a cookie the request is sent anonymously. Posts that need a login
                    // then return something that is not JSON, which ends in the JSONException
                    // branch.
                    if (cookie != null) {
                        request.header("Cookie", cookie);
                    }
                    String body = new OkHttpClient().newCall(request.build()).execute().body().string();
                    // Only the first entry of "items" is used.
                    JSONObject item = new JSONObject(body).getJSONArray("items").getJSONObject(0);
                    // A single post is wrapped in a one-element array so one loop serves both
                    // cases. For example, a carousel of three entries produces three downloads,
                    // and a plain post produces one.
                    JSONArray media = item.has("carousel_media") ? item.getJSONArray("carousel_media") : new JSONArray().put(item);
                    for (int i = 0; i < media.length(); i++) {
                        JSONObject one = media.getJSONObject(i);
                        // An entry with video_versions saves its first video address as .mp4. Any
                        // other entry saves its first image candidate as .png.
                        if (one.has("video_versions")) {
                            String link = one.getJSONArray("video_versions").getJSONObject(0).getString("url");
                            NullChecks.downloadFile(myselectedActivity, link, getMyInstaUsername() + ToastUtils.videoFileName(link), ".mp4");
                        } else {
                            String link = one.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url");
                            NullChecks.downloadFile(myselectedActivity, link, getMyInstaUsername() + ToastUtils.imageFileName(link), ".png");
                        }
                    }
                    myselectedActivity.runOnUiThread(new DownloadDialogRunnable(DownloadMainFragment.this, 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    myselectedActivity.runOnUiThread(new DownloadDialogRunnable(DownloadMainFragment.this, 8));
                } catch (Exception e) {
                    e.printStackTrace();
                    myselectedActivity.runOnUiThread(new DownloadDialogRunnable(DownloadMainFragment.this, 1));
                }
            }
        }).start();
    }

    /** Opens a download method screen with the link of the box (extra "myvidurl"). */
    public void openMethod(Class screen) {
        // The link is trimmed before it is sent, so surrounding spaces never reach the method
        // screen.
        startActivity(new Intent(myselectedActivity, screen).putExtra("myvidurl", linkBox.getText().toString().trim()));
    }

    public static void dismissProgressDialog(DownloadMainFragment fragment) {
        fragment.dismissMyDialogFrag();
    }

    public static void dismissErrorDialog(DownloadMainFragment fragment) {
        fragment.dismissMyDialogErrortoastFrag();
    }

    /**
     * The message is reset every time before the dialog is shown.
     */
    public static void showGeneratingLinkDialog(DownloadMainFragment fragment) {
        fragment.progressDralogGenaratinglink.setMessage("Generating link");
        fragment.progressDralogGenaratinglink.show();
    }

    public static void clearLinkBox(DownloadMainFragment fragment) {
        fragment.linkBox.setText("");
    }

    public static void pasteClipboardLink(DownloadMainFragment fragment) {
        // Only the first clip item is read. coerceToText turns URI or intent items into text, and
        // an empty clipboard leaves the box untouched.
        ClipData clip = ((ClipboardManager) fragment.myselectedActivity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null) {
            fragment.linkBox.setText(clip.getItemAt(0).coerceToText(fragment.myselectedActivity));
        }
    }

    public static void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /** Download: Instagram links here, the others through DownloadVideosMain. */
    public static void onFirstButtonClick(DownloadMainFragment fragment, View view) {
        String link = fragment.linkBox.getText().toString().trim();
        // An empty box only shows an alert, and its OK button just closes it through
        // DialogButtonAction.
        if (link.isEmpty()) {
            new AlertDialog.Builder(fragment.myselectedActivity).setMessage("Paste a video link first").setPositiveButton(android.R.string.ok, DialogButtonAction.DOWNLOAD_MAIN_CLICK).show();
            return;
        }
        // The reference is cleared after showing, so each loaded ad is shown once at most.
        if (fragment.mInterstitialAd != null) {
            fragment.mInterstitialAd.show(fragment.myselectedActivity);
            fragment.mInterstitialAd = null;
        }
        if (link.contains("instagram.com")) {
            fragment.downloadInstagram(link);
        } else {
            DownloadVideosMain.start(fragment.myselectedActivity, link);
        }
    }

    public static void onSecondButtonClick(DownloadMainFragment fragment, View view) {
        pasteClipboardLink(fragment);
    }

    public static void onThirdButtonClick(DownloadMainFragment fragment, View view) {
        clearLinkBox(fragment);
    }

    /**
     * Buttons 3 to 13 each open one download screen through openMethod, carrying the box link.
     */
    public static void onFourthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadCloudBypassWebview.class);
    }

    public static void onFifthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadCloudBypassWebview_method_2.class);
    }

    public static void onSixthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadCloudBypassWebview_method_3.class);
    }

    public static void onSeventhButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadCloudBypassWebview_method_4.class);
    }

    public static void onEighthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadCloudBypassWebview_method_5.class);
    }

    public static void onNinthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadCloudBypassWebview_method_6.class);
    }

    public static void onTenthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadCloudBypassWebview_method_7.class);
    }

    public static void onEleventhButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(FacebookDownloadCloudBypassWebview_method_1.class);
    }

    public static void onTwelfthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(FacebookDownloadCloudBypassWebview_method_2.class);
    }

    public static void onThirteenthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(TikTokDownloadWebview.class);
    }

    public static void onFourteenthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.openMethod(GetTiktokLinkThroughWebview.class);
    }

    /** The address the link ends on comes back to onActivityResult (request 1). */
    public static void onFifteenthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.startActivityForResult(new Intent(fragment.myselectedActivity, GetLinkThroughWebview.class).putExtra("myvidurl", fragment.linkBox.getText().toString().trim()), 1);
    }

    public static void onSixteenthButtonClick(DownloadMainFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.myselectedActivity, AllSupportedApps.class));
    }
}
