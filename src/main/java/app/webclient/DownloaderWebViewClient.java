/*
 * Routes WebView page-lifecycle callbacks to one of many host screens, picked by an integer kind
 * that is fixed at construction and used as the switch key in every override. For most download
 * screens, page start shows the host's progress bar and page finish hides it again. Page finish
 * then usually injects JavaScript that writes a stored URL or text into a form field of the loaded
 * page and clicks a button. After that it schedules a follow-up task two seconds later, handing it
 * the WebView. The browser-style kinds 1 and 7 instead keep back/forward button opacity in step
 * with navigation history and run page scripts, while kinds 0, 2, 3 and 6 only hand off to posted
 * runnables. The host is stored untyped and cast per kind, so a kind that does not match the
 * host's class fails with ClassCastException at the first callback that casts it.
 */
package app.webclient;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.ScreenUpdateRunnable;

import app.binding.FacebookBrowseBinding;
import app.callbacks.ScriptResultCallback;
import app.checks.NullChecks;
import loader.PageLoadedRunnable;
import loader.WebPageLoader;
import app.download.tasks.TaskRunnable;
import kotlin.text.StringsKt;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.activities.GetLinkThroughWebview;
import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;
import com.evtara.allinonevideodownloader.extraFeatures.EarningAppWebviewActivity;
import com.evtara.allinonevideodownloader.extraFeatures.TikTokWebview;
import com.evtara.allinonevideodownloader.facebookstorysaver.FacebookPrivateWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import java.util.ArrayList;

/**
 * One instance serves exactly one host screen for its lifetime; the typed constructors cover kinds
 * 4, 5, 6 and 8 to 16, and kinds 0 to 3 and 7 are reachable only through the two-argument
 * constructor.
 */
public final class DownloaderWebViewClient extends WebViewClient {

    /**
     * Declared as Object so one client class can serve unrelated activity types; every branch
     * casts it to the class that its kind expects.
     */
    public final Object host;
    // Selects which host screen this client serves; the host is cast accordingly.
    public int kind;

    /**
     * Each typed constructor pins the kind to its host class, so the casts in the callbacks line
     * up; here a TikTokDownloadWebview host always gets kind 4.
     */
    public DownloaderWebViewClient(TikTokDownloadWebview activity) {
        this((Object) activity, 4);
    }

    public DownloaderWebViewClient(EarningAppWebviewActivity activity) {
        this((Object) activity, 5);
    }

    public DownloaderWebViewClient(TikTokWebview activity) {
        this((Object) activity, 6);
    }

    public DownloaderWebViewClient(FacebookDownloadCloudBypassWebview_method_1 activity) {
        this((Object) activity, 8);
    }

    public DownloaderWebViewClient(FacebookDownloadCloudBypassWebview_method_2 activity) {
        this((Object) activity, 9);
    }

    public DownloaderWebViewClient(TikTokDownloadCloudBypassWebview activity) {
        this((Object) activity, 10);
    }

    public DownloaderWebViewClient(TikTokDownloadCloudBypassWebview_method_2 activity) {
        this((Object) activity, 11);
    }

    public DownloaderWebViewClient(TikTokDownloadCloudBypassWebview_method_3 activity) {
        this((Object) activity, 12);
    }

    public DownloaderWebViewClient(TikTokDownloadCloudBypassWebview_method_4 activity) {
        this((Object) activity, 13);
    }

    public DownloaderWebViewClient(TikTokDownloadCloudBypassWebview_method_5 activity) {
        this((Object) activity, 14);
    }

    public DownloaderWebViewClient(TikTokDownloadCloudBypassWebview_method_6 activity) {
        this((Object) activity, 15);
    }

    public DownloaderWebViewClient(TikTokDownloadCloudBypassWebview_method_7 activity) {
        this((Object) activity, 16);
    }

    /**
     * No check ties host to kind here, so a caller passing a mismatched pair only finds out when a
     * callback casts the host.
     */
    public DownloaderWebViewClient(Object host, int i) {
        this.kind = i;
        this.host = host;
    }

    // Escaped so the value stays inside the JavaScript string literal.
    private static String jsText(String value) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example it's becomes it\'s. Raw CR/LF are escaped because a line
        // break inside a single-quoted JavaScript string is a syntax error. A null value becomes
        // the four letters null through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Every branch returns on its own; default serves kind 16 and also any kind not listed,
        // which would then fail the cast to the method_7 host.
        switch (this.kind) {
            case 0:
                super.onPageFinished(webView, str);
                // Kind 0 does no UI work itself; it posts a PageLoadedRunnable with code 24 onto
                // the owner's handler, so the follow-up runs as a later message.
                WebPageLoader owner = (WebPageLoader) this.host;
                Handler mHandler = (Handler) owner.handler;
                // Dereferencing the owner here throws NullPointerException before anything is
                // posted if the host is null.
                owner.getClass();
                mHandler.post(new PageLoadedRunnable(owner, 24));
                return;
            case 1:
                // Kind 1 checks its parameters before touching them, so a null URL fails at once
                // rather than later inside startsWith.
                NullChecks.checkNotNullParameter(webView, "webView");
                NullChecks.checkNotNullParameter(str, "str");
                super.onPageFinished(webView, str);
                String message = "srcissss = " + str;
                System.out.println((Object) message);
                FacebookWebviewNew facebookWebview = (FacebookWebviewNew) this.host;
                facebookWebview.getClass();
                try {
                    // Asks the page to call back into a JavaScript interface named Android with
                    // the current host; if evaluation throws, the catch below keeps the button
                    // updates running.
                    webView.evaluateJavascript("Android.performHostActions(window.location.host)", null);
                    // The comparison is case-sensitive. Instagram pages get script 1 from the
                    // host's script map, m.facebook.com pages get script 2, and other URLs get no
                    // script.
                    if (StringsKt.startsWith(str, "https://www.instagram.com", false)) {
                        // Only the bare Instagram root, with or without the trailing slash, also
                        // schedules a DelayedPageTask with code 5 after 500 ms, in addition to
                        // running the script.
                        if (NullChecks.areEqual(str, "https://www.instagram.com/") || NullChecks.areEqual(str, "https://www.instagram.com")) {
                            webView.postDelayed(new DelayedPageTask(webView, 5), 500L);
                        }
                        java.util.Map scripts = facebookWebview.getScripts();
                        String script = (String) scripts.get(1);
                        NullChecks.checkNotNull(script);
                        facebookWebview.pendingScript = script;
                        facebookWebview.runPendingScript();
                    } else if (StringsKt.startsWith(str, "https://m.facebook.com", false)) {
                        java.util.Map scripts = facebookWebview.getScripts();
                        String script = (String) scripts.get(2);
                        NullChecks.checkNotNull(script);
                        facebookWebview.pendingScript = script;
                        facebookWebview.runPendingScript();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Back is drawn fully opaque when the history allows going back and half
                // transparent otherwise; the forward button follows the same rule just below.
                FacebookBrowseBinding backBinding = facebookWebview.binding;
                NullChecks.checkNotNull(backBinding);
                if (backBinding.webView.canGoBack()) {
                    FacebookBrowseBinding binding = facebookWebview.binding;
                    NullChecks.checkNotNull(binding);
                    binding.backButton.setAlpha(1.0f);
                } else {
                    FacebookBrowseBinding binding = facebookWebview.binding;
                    NullChecks.checkNotNull(binding);
                    binding.backButton.setAlpha(0.5f);
                }
                FacebookBrowseBinding forwardBinding = facebookWebview.binding;
                NullChecks.checkNotNull(forwardBinding);
                if (forwardBinding.webView.canGoForward()) {
                    FacebookBrowseBinding binding = facebookWebview.binding;
                    NullChecks.checkNotNull(binding);
                    binding.nextButton.setAlpha(1.0f);
                    return;
                }
                FacebookBrowseBinding nextBinding = facebookWebview.binding;
                NullChecks.checkNotNull(nextBinding);
                nextBinding.nextButton.setAlpha(0.5f);
                return;
            case 2:
                // Kind 2 skips super, keeps the runnable in the host's pendingListener so the host
                // holds a reference to the pending work, and posts it on the host's content view
                // after one second.
                GetLinkThroughWebview getLinkWebview = (GetLinkThroughWebview) this.host;
                ScreenUpdateRunnable runnable = new ScreenUpdateRunnable(this, str, 21);
                getLinkWebview.pendingListener = runnable;
                getLinkWebview.contentView.postDelayed(runnable, 1000);
                return;
            case 3:
                // A Handler built without a Looper binds to the calling thread's looper, which
                // here is the thread that delivered onPageFinished; the runnable with code 22 runs
                // one second later.
                new Handler().postDelayed(new ScreenUpdateRunnable(this, str, 22), 1000);
                return;
            case 4:
                // Kind 4 hides the progress bar, fills the element main_page_text with the static
                // pageText and clicks the element with id submit, sending the script result to
                // ScriptResultCallback code 0.
                super.onPageFinished(webView, str);
                TikTokDownloadWebview tikTokDownloadWebview = (TikTokDownloadWebview) this.host;
                Log.e(tikTokDownloadWebview.tag, "binding.progressBar GONE");
                tikTokDownloadWebview.binding.progressBar.setVisibility(View.GONE);
                // The leading javascript: is parsed as a statement label, so the function
                // expression after it still runs under evaluateJavascript. For a pageText of a'b
                // the injected assignment reads value ='a\'b'.
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"main_page_text\").value ='" + jsText(TikTokDownloadWebview.pageText) + "';document.getElementById(\"submit\").click();})();", new ScriptResultCallback(this, 0));
                try {
                    // The TaskRunnable with code 9 receives both the WebView and this Handler, so
                    // it has the handler available to post further work, and runs two seconds
                    // after the injection.
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 9), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadWebview) this.host).finish();
                    return;
                }
            case 5:
                // Kind 5 only hides the progress bar; no script is injected and nothing is
                // scheduled.
                super.onPageFinished(webView, str);
                EarningAppWebviewActivity earningAppWebviewActivity = (EarningAppWebviewActivity) this.host;
                Log.e(earningAppWebviewActivity.tag, "progressbar GONE");
                earningAppWebviewActivity.binding.progressBar.setVisibility(View.GONE);
                return;
            case 6:
                // Kind 6 skips super and defers all work to a ScreenUpdateRunnable with code 23
                // after 500 ms.
                new Handler().postDelayed(new ScreenUpdateRunnable(this, str, 23), 500);
                return;
            case 7:
                super.onPageFinished(webView, str);
                System.out.println("srcissss = " + str);
                // Only URLs containing .mp4? are treated as video files; the name passed on lies
                // between the last slash and the last dot of the part before the first question
                // mark.
                if (str.contains(".mp4?")) {
                    // For a URL ending in /v/abc123.mp4?t=1 the path ends at .mp4 and the name is
                    // abc123. This assumes the first ? is the one after .mp4 and that a dot
                    // follows the last slash; otherwise the substring bounds are invalid and an
                    // exception leaves this callback.
                    String path = str.substring(0, str.indexOf("?"));
                    String substring = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                    ((FacebookPrivateWebview) this.host).processVideo(str, substring);
                }
                // Same opacity rule as kind 1: 1.0 when the history allows the move and 0.5 when
                // it does not.
                if (((FacebookPrivateWebview) this.host).binding.webView.canGoBack()) {
                    ((FacebookPrivateWebview) this.host).binding.backButton.setAlpha(1.0f);
                } else {
                    ((FacebookPrivateWebview) this.host).binding.backButton.setAlpha(0.5f);
                }
                if (((FacebookPrivateWebview) this.host).binding.webView.canGoForward()) {
                    ((FacebookPrivateWebview) this.host).binding.nextButton.setAlpha(1.0f);
                    return;
                } else {
                    ((FacebookPrivateWebview) this.host).binding.nextButton.setAlpha(0.5f);
                    return;
                }
            case 8:
                // Kind 8 logs the finished URL and targets the input inputboxurl and the first
                // button on the page, with result code 2.
                super.onPageFinished(webView, str);
                FacebookDownloadCloudBypassWebview_method_1 facebookDownloadCloudBypassWebview_method_1 = (FacebookDownloadCloudBypassWebview_method_1) this.host;
                Log.e(facebookDownloadCloudBypassWebview_method_1.tag, "binding.progressBar GONE " + str);
                facebookDownloadCloudBypassWebview_method_1.binding.progressBar.setVisibility(View.GONE);
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"inputboxurl\").value ='" + jsText(FacebookDownloadCloudBypassWebview_method_1.inputUrl) + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 2));
                try {
                    ((FacebookDownloadCloudBypassWebview_method_1) this.host).contentView.postDelayed(new ScreenUpdateRunnable(this, webView, 24), 2000);
                    return;
                } catch (Exception e) {
                    ((FacebookDownloadCloudBypassWebview_method_1) this.host).finish();
                    return;
                }
            case 9:
                // Kind 9 injects into inputboxurl and the first button but passes no result
                // callback, so the script's return value is ignored; the follow-up task has code
                // 11.
                super.onPageFinished(webView, str);
                FacebookDownloadCloudBypassWebview_method_2 facebookDownloadCloudBypassWebview_method_2 = (FacebookDownloadCloudBypassWebview_method_2) this.host;
                Log.e(facebookDownloadCloudBypassWebview_method_2.tag, "binding.progressBar GONE");
                facebookDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.GONE);
                String inputUrl = FacebookDownloadCloudBypassWebview_method_2.inputUrl;
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"inputboxurl\").value ='" + jsText(inputUrl) + "';document.getElementsByTagName('button')[0].click();})();", null);
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 11), 2000);
                    return;
                } catch (Exception e) {
                    ((FacebookDownloadCloudBypassWebview_method_2) this.host).finish();
                    return;
                }
            case 10:
                // Kind 10 injects nothing and only schedules TaskRunnable code 12 after two
                // seconds, so any work on the page is left to that task.
                super.onPageFinished(webView, str);
                TikTokDownloadCloudBypassWebview tikTokDownloadCloudBypassWebview = (TikTokDownloadCloudBypassWebview) this.host;
                Log.e(tikTokDownloadCloudBypassWebview.tag, "binding.progressBar GONE");
                tikTokDownloadCloudBypassWebview.binding.progressBar.setVisibility(View.GONE);
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 12), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview) this.host).handleLoadError();
                    return;
                }
            case 11:
                // Kind 11 uses inputboxurl and the first button, result code 5, follow-up code 13.
                super.onPageFinished(webView, str);
                TikTokDownloadCloudBypassWebview_method_2 tikTokDownloadCloudBypassWebview_method_2 = (TikTokDownloadCloudBypassWebview_method_2) this.host;
                Log.e(tikTokDownloadCloudBypassWebview_method_2.tag, "binding.progressBar GONE");
                tikTokDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.GONE);
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"inputboxurl\").value ='" + jsText(TikTokDownloadCloudBypassWebview_method_2.inputUrl) + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 5));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 13), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_2) this.host).handleLoadError();
                    return;
                }
            case 12:
                // Kind 12 targets the field link_url and the first button, result code 7,
                // follow-up code 14.
                super.onPageFinished(webView, str);
                TikTokDownloadCloudBypassWebview_method_3 tikTokDownloadCloudBypassWebview_method_3 = (TikTokDownloadCloudBypassWebview_method_3) this.host;
                Log.e(tikTokDownloadCloudBypassWebview_method_3.tag, "binding.progressBar GONE");
                tikTokDownloadCloudBypassWebview_method_3.binding.progressBar.setVisibility(View.GONE);
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"link_url\").value ='" + jsText(TikTokDownloadCloudBypassWebview_method_3.inputUrl) + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 7));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 14), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_3) this.host).handleLoadError();
                    return;
                }
            case 13:
                // Kind 13, like kind 10, only hides the bar and schedules TaskRunnable code 15,
                // with no injection.
                super.onPageFinished(webView, str);
                TikTokDownloadCloudBypassWebview_method_4 tikTokDownloadCloudBypassWebview_method_4 = (TikTokDownloadCloudBypassWebview_method_4) this.host;
                Log.e(tikTokDownloadCloudBypassWebview_method_4.tag, "binding.progressBar GONE");
                tikTokDownloadCloudBypassWebview_method_4.binding.progressBar.setVisibility(View.GONE);
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 15), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_4) this.host).handleLoadError();
                    return;
                }
            case 14:
                // Kind 14 fills main_page_text and clicks the second button on the page, index 1,
                // with result code 10 and follow-up code 16; if the page has fewer than two
                // buttons the click fails inside the page script.
                super.onPageFinished(webView, str);
                TikTokDownloadCloudBypassWebview_method_5 tikTokDownloadCloudBypassWebview_method_5 = (TikTokDownloadCloudBypassWebview_method_5) this.host;
                Log.e(tikTokDownloadCloudBypassWebview_method_5.tag, "binding.progressBar GONE");
                tikTokDownloadCloudBypassWebview_method_5.binding.progressBar.setVisibility(View.GONE);
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"main_page_text\").value ='" + jsText(TikTokDownloadCloudBypassWebview_method_5.inputUrl) + "';document.getElementsByTagName('button')[1].click();})();", new ScriptResultCallback(this, 10));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 16), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_5) this.host).handleLoadError();
                    return;
                }
            case 15:
                // Kind 15 fills the field url and also clicks the second button, result code 12,
                // follow-up code 17.
                super.onPageFinished(webView, str);
                TikTokDownloadCloudBypassWebview_method_6 tikTokDownloadCloudBypassWebview_method_6 = (TikTokDownloadCloudBypassWebview_method_6) this.host;
                Log.e(tikTokDownloadCloudBypassWebview_method_6.tag, "binding.progressBar GONE");
                tikTokDownloadCloudBypassWebview_method_6.binding.progressBar.setVisibility(View.GONE);
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"url\").value ='" + jsText(TikTokDownloadCloudBypassWebview_method_6.inputUrl) + "';document.getElementsByTagName('button')[1].click();})();", new ScriptResultCallback(this, 12));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 17), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_6) this.host).handleLoadError();
                    return;
                }
            default:
                // Kind 16 uses inputboxurl and the first button, result code 14, follow-up code
                // 18.
                super.onPageFinished(webView, str);
                TikTokDownloadCloudBypassWebview_method_7 tikTokDownloadCloudBypassWebview_method_7 = (TikTokDownloadCloudBypassWebview_method_7) this.host;
                Log.e(tikTokDownloadCloudBypassWebview_method_7.tag, "binding.progressBar GONE");
                tikTokDownloadCloudBypassWebview_method_7.binding.progressBar.setVisibility(View.GONE);
                webView.evaluateJavascript("javascript:(function() { document.getElementById(\"inputboxurl\").value ='" + jsText(TikTokDownloadCloudBypassWebview_method_7.inputUrl) + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 14));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new TaskRunnable(this, webView, handler, 18), 2000);
                    return;
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_7) this.host).handleLoadError();
                    return;
                }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // For the download kinds every navigation is loaded into the same WebView and true is
        // returned to mark it as handled, so links never leave for another app; kinds 0 to 3, 6
        // and 7 keep the default behaviour.
        switch (this.kind) {
            case 4:
                webView.loadUrl(str);
                return true;
            case 5:
                webView.loadUrl(str);
                return true;
            case 8:
                webView.loadUrl(str);
                return true;
            case 9:
                webView.loadUrl(str);
                return true;
            case 10:
                webView.loadUrl(str);
                return true;
            case 11:
                webView.loadUrl(str);
                return true;
            case 12:
                webView.loadUrl(str);
                return true;
            case 13:
                webView.loadUrl(str);
                return true;
            case 14:
                webView.loadUrl(str);
                return true;
            case 15:
                webView.loadUrl(str);
                return true;
            case 16:
                webView.loadUrl(str);
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        // This runs once for each resource a page loads, so the link text and button states below
        // are refreshed many times per page; kinds 1 and 7 do not call super.
        switch (this.kind) {
            case 1:
                NullChecks.checkNotNullParameter(webView, "webView");
                NullChecks.checkNotNullParameter(str, "str");
                try {
                    FacebookBrowseBinding linkBinding = ((FacebookWebviewNew) this.host).binding;
                    NullChecks.checkNotNull(linkBinding);
                    // The original URL can be null while a page is still starting; the button
                    // states are only refreshed once it is known.
                    linkBinding.linkText.setText(webView.getOriginalUrl());
                    if (webView.getOriginalUrl() != null) {
                        FacebookBrowseBinding backBinding = ((FacebookWebviewNew) this.host).binding;
                        NullChecks.checkNotNull(backBinding);
                        if (backBinding.webView.canGoBack()) {
                            FacebookBrowseBinding binding = ((FacebookWebviewNew) this.host).binding;
                            NullChecks.checkNotNull(binding);
                            binding.backButton.setAlpha(1.0f);
                        } else {
                            FacebookBrowseBinding binding = ((FacebookWebviewNew) this.host).binding;
                            NullChecks.checkNotNull(binding);
                            binding.backButton.setAlpha(0.5f);
                        }
                        FacebookBrowseBinding forwardBinding = ((FacebookWebviewNew) this.host).binding;
                        NullChecks.checkNotNull(forwardBinding);
                        if (forwardBinding.webView.canGoForward()) {
                            FacebookBrowseBinding binding = ((FacebookWebviewNew) this.host).binding;
                            NullChecks.checkNotNull(binding);
                            binding.nextButton.setAlpha(1.0f);
                            return;
                        }
                        FacebookBrowseBinding nextBinding = ((FacebookWebviewNew) this.host).binding;
                        NullChecks.checkNotNull(nextBinding);
                        nextBinding.nextButton.setAlpha(0.5f);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                // Kind 7 repeats the link and button refresh of kind 1 without the parameter
                // checks; the script below runs even when that refresh throws.
                try {
                    ((FacebookPrivateWebview) this.host).binding.linkText.setText(webView.getOriginalUrl());
                    if (webView.getOriginalUrl() != null) {
                        if (((FacebookPrivateWebview) this.host).binding.webView.canGoBack()) {
                            ((FacebookPrivateWebview) this.host).binding.backButton.setAlpha(1.0f);
                        } else {
                            ((FacebookPrivateWebview) this.host).binding.backButton.setAlpha(0.5f);
                        }
                        if (((FacebookPrivateWebview) this.host).binding.webView.canGoForward()) {
                            ((FacebookPrivateWebview) this.host).binding.nextButton.setAlpha(1.0f);
                        } else {
                            ((FacebookPrivateWebview) this.host).binding.nextButton.setAlpha(0.5f);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((FacebookPrivateWebview) this.host).binding.webView.loadUrl("javascript:" + ("(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;var jsonData = JSON.parse(el[i].dataset.store);console.log(el[i].dataset.store);el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');}}})()"));
                return;
            default:
                // Kinds other than 1 and 7 do nothing extra per resource.
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // For the download kinds the progress bar is made visible here and hidden again in
        // onPageFinished, so it spans each page load; kinds 0 to 3, 6 and 7 only get the default
        // call.
        switch (this.kind) {
            case 4:
                TikTokDownloadWebview tikTokDownloadWebview = (TikTokDownloadWebview) this.host;
                tikTokDownloadWebview.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadWebview.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 5:
                EarningAppWebviewActivity earningAppWebviewActivity = (EarningAppWebviewActivity) this.host;
                earningAppWebviewActivity.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(earningAppWebviewActivity.tag, "progressbar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 8:
                FacebookDownloadCloudBypassWebview_method_1 facebookDownloadCloudBypassWebview_method_1 = (FacebookDownloadCloudBypassWebview_method_1) this.host;
                facebookDownloadCloudBypassWebview_method_1.binding.progressBar.setVisibility(View.VISIBLE);
                // Kind 8 is the only branch here that logs the starting URL, matching its
                // finish-side log.
                Log.e(facebookDownloadCloudBypassWebview_method_1.tag, "binding.progressBar " + str);
                super.onPageStarted(webView, str, bitmap);
                return;
            case 9:
                FacebookDownloadCloudBypassWebview_method_2 facebookDownloadCloudBypassWebview_method_2 = (FacebookDownloadCloudBypassWebview_method_2) this.host;
                facebookDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(facebookDownloadCloudBypassWebview_method_2.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 10:
                TikTokDownloadCloudBypassWebview tikTokDownloadCloudBypassWebview = (TikTokDownloadCloudBypassWebview) this.host;
                tikTokDownloadCloudBypassWebview.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadCloudBypassWebview.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 11:
                TikTokDownloadCloudBypassWebview_method_2 tikTokDownloadCloudBypassWebview_method_2 = (TikTokDownloadCloudBypassWebview_method_2) this.host;
                tikTokDownloadCloudBypassWebview_method_2.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadCloudBypassWebview_method_2.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 12:
                TikTokDownloadCloudBypassWebview_method_3 tikTokDownloadCloudBypassWebview_method_3 = (TikTokDownloadCloudBypassWebview_method_3) this.host;
                tikTokDownloadCloudBypassWebview_method_3.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadCloudBypassWebview_method_3.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 13:
                TikTokDownloadCloudBypassWebview_method_4 tikTokDownloadCloudBypassWebview_method_4 = (TikTokDownloadCloudBypassWebview_method_4) this.host;
                tikTokDownloadCloudBypassWebview_method_4.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadCloudBypassWebview_method_4.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 14:
                TikTokDownloadCloudBypassWebview_method_5 tikTokDownloadCloudBypassWebview_method_5 = (TikTokDownloadCloudBypassWebview_method_5) this.host;
                tikTokDownloadCloudBypassWebview_method_5.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadCloudBypassWebview_method_5.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 15:
                TikTokDownloadCloudBypassWebview_method_6 tikTokDownloadCloudBypassWebview_method_6 = (TikTokDownloadCloudBypassWebview_method_6) this.host;
                tikTokDownloadCloudBypassWebview_method_6.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadCloudBypassWebview_method_6.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 16:
                TikTokDownloadCloudBypassWebview_method_7 tikTokDownloadCloudBypassWebview_method_7 = (TikTokDownloadCloudBypassWebview_method_7) this.host;
                tikTokDownloadCloudBypassWebview_method_7.binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(tikTokDownloadCloudBypassWebview_method_7.tag, "binding.progressBar");
                super.onPageStarted(webView, str, bitmap);
                return;
            default:
                // Kinds without a branch here, including 6 even though it has a typed constructor,
                // show no progress indicator.
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }
}
