/*
 * Runs one of many unrelated small jobs chosen by kind, using three untyped slots whose meaning
 * and expected types change from case to case, so a slot of the wrong type only shows up as a
 * ClassCastException when run() executes. Some jobs pass results between threads: kind 2 computes
 * a value and posts a kind 1 task to a Handler to deliver it. Kinds 4 and 5 start a worker and
 * record its outcome. The web-page jobs repost themselves to keep polling. The remaining cases
 * forward an error, store a result, register callback handlers, or open an HTTP connection with
 * process-wide cookie and redirect settings.
 */
package app.download.tasks;

import androidx.work.ListenableWorker;
import androidx.work.Logger;

import all.free.video.downloader.video.downloader.R;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import binders.Binder;

import app.downloader.callbacks.DownloadCallbackHandler;

import com.androidnetworking.error.ANError;
import com.google.common.util.concurrent.ListenableFuture;
import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;
import com.evtara.allinonevideodownloader.models.SongInfo;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import extras.ResultData;

import networking.FetchTask;

import androidx.work.impl.utils.futures.SettableFuture;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import media.MediaFragment;
import app.media.ui.MediaPreparedListener;

import requests.Requester;
import requests.Requester2;

import androidx.core.util.Consumer;

import app.callbacks.ScriptResultCallback;

import sources.Dispatcher;
import sources.Registrar;

import androidx.work.impl.model.WorkSpec;

import app.webclient.DownloaderWebViewClient;

import workers.WorkerState;
import androidx.work.impl.ExecutionListener;
import workers.ProcessQueue;

public final class TaskRunnable implements Runnable {

    // Selects which of the tasks in run() is performed.
    public final int kind;
    /**
     * owner, target and payload have no fixed type; each case of run() casts them to what it
     * needs.
     */
    public Object owner;
    public Object target;
    public Object payload;
    // Set once case 12 has submitted the page's form.
    private boolean formSubmitted;

    /**
     * The first argument is stored in target and the third in owner, the reverse of the other
     * constructor, while the url goes to payload; callers must pass their slots in this order.
     */
    public TaskRunnable(Object owner, String url, Object target, int kind) {
        this.kind = kind;
        this.target = owner;
        this.payload = url;
        this.owner = target;
    }

    public TaskRunnable(Object owner, Object target, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object task;
        int kind = this.kind;
        // enabled starts as true, so case 3 reports true when waiting on the future is interrupted
        // or fails.
        boolean enabled = true;
        switch (kind) {
            case 0:
                // The typeface is delivered only when the holder carries a request callback; a
                // null request drops it silently.
                FontRequestHolder holder = (FontRequestHolder) this.target;
                Typeface typeface = (Typeface) payload;
                androidx.core.provider.FontsContractCompat.FontRequestCallback imageRequest = (androidx.core.provider.FontsContractCompat.FontRequestCallback) holder.request;
                if (imageRequest != null) {
                    imageRequest.onTypefaceRetrieved(typeface);
                }
                break;

            case 1: {
                Consumer listener = (Consumer) this.target;
                Object result = payload;
                ((Consumer) listener).accept(result);

                break;
            }

            case 2: {
                // A Callable that throws leaves result null, so the consumer receives null instead
                // of an error.
                Object result = null;
                try {
                    result = ((Callable) this.target).call();
                } catch (Exception ignored) {
                }
                // The new task uses the four-object constructor, so this becomes its owner, the
                // listener its target and the result its payload, which is the layout case 1
                // reads; posting makes the consumer run on the Handler's thread.
                Consumer listener = (Consumer) payload;
                ((Handler) this.owner).post(new TaskRunnable(this, listener, result, 1));
                break;
            }

            case 3:
                try {
                    // Blocks until the future in owner completes; its Boolean becomes the flag
                    // reported with the payload id.
                    enabled = (Boolean) ((ListenableFuture) owner).get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((ExecutionListener) target).onExecuted((String) payload, enabled);
                break;

            case 4:
                // Work starts only after the future in target completes; anything thrown,
                // including by startWork itself, is passed to the payload future instead of being
                // rethrown.
                try {
                    ((ListenableFuture) target).get();
                    Logger.get().info(WorkerState.TAG, String.format("Starting work for %s",
                        ((WorkerState) owner).config.name));
                    // The future from startWork is kept on the worker state and also handed to the
                    // payload future as its value.
                    task = this.owner;
                    ((WorkerState) task).future = ((WorkerState) task).worker.startWork();
                    ((SettableFuture) payload).set(((WorkerState) this.owner).future);
                } catch (Throwable exception) {
                    ((SettableFuture) payload).setException(exception);
                }
                break;

            case 5:
                // Every path returns rather than breaks, so control never reaches case 6, and the
                // finally block calls finish() once whether the result was stored, null, cancelled
                // or failed.
                try {
                    try {
                        ListenableWorker.Result result = (ListenableWorker.Result) ((SettableFuture) this.target).get();
                        // A null result is logged as a failure and not stored, leaving the state's
                        // result field untouched.
                        if (result == null) {
                            Logger.get().warning(WorkerState.TAG,
                                String.format("%s returned a null result. Treating it as a failure.", ((WorkerState) this.owner).config.name));
                            return;
                        } else {
                            Logger.get().info(WorkerState.TAG, String.format("%s returned a %s result.", ((WorkerState) this.owner).config.name, result));
                            ((WorkerState) this.owner).result = result;
                            return;
                        }
                    } catch (CancellationException e) {
                        Logger.get().error(WorkerState.TAG, String.format("%s was cancelled", (String) payload), e);
                        return;
                    } catch (InterruptedException | ExecutionException throwable1) {
                        Logger.get().warning(WorkerState.TAG, String.format("%s failed because it threw an exception/error", (String) payload), throwable1);
                        return;
                    }
                } finally {
                    ((WorkerState) this.owner).finish();
                }

            case 6:
                // Only specs that exist and carry constraints are tracked; any other id is
                // ignored.
                WorkSpec workSpec = ((WorkDatabase) this.target).workSpecDao().getWorkSpec((String) payload);
                if (workSpec != null && workSpec.hasConstraints()) {
                    // The cache, list and notification change under the tracker's lock, and the
                    // listener is handed the whole list including the spec just added.
                    synchronized (((tracking.WorkTracker) this.owner).lock) {
                        ((tracking.WorkTracker) this.owner).cache.put((String) payload, workSpec);
                        ((tracking.WorkTracker) this.owner).list.add(workSpec);
                        task = this.owner;
                        ((tracking.WorkTracker) task).listener.notify(((tracking.WorkTracker) task).list);
                    }
                }
                break;

            // Stores the ResultData from owner in the queue's pending store under the payload key.
            case 7:
                ((ProcessQueue) this.target).pending.put((String) payload, (ResultData) this.owner);
                break;

            // The error is reported before finishFetch, so the fetch ends only after its handler
            // has seen the error.
            case 8:
                ((FetchTask) this.target).onError((ANError) payload);
                ((FetchTask) this.target).finishFetch();
                break;

            // Cases 9 to 18 read links from the page and poll again every two seconds.
            case 9:
                // Reads the href of the sixth link on the page (index 5) and hands it to callback
                // code 1; reposting this same runnable every 2000 ms repeats the read until it is
                // removed from the Handler.
                Log.e(((TikTokDownloadWebview) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[5].getAttribute('href')",
                    new ScriptResultCallback(this, 1));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            // Builds a new player for the fragment reached through owner and starts preparing the
            // song URL in the background; the button reads stop as soon as preparation has
            // started, not when it finishes.
            case 10:
                try {
                    ((MediaFragment) ((DownloadCallbackHandler) this.owner).target).player = new MediaPlayer();
                    ((MediaFragment) ((DownloadCallbackHandler) this.owner).target).player.setDataSource(((SongInfo) this.target).getSongUrl());
                    ((MediaFragment) ((DownloadCallbackHandler) this.owner).target).player.prepareAsync();

                    ((MediaFragment) ((DownloadCallbackHandler) this.owner).target).player.setOnPreparedListener(new MediaPreparedListener(this, 0));
                    ((Button) payload).setText(((MediaFragment) ((DownloadCallbackHandler) this.owner).target).getString(R.string.stop_btn));
                } catch (Exception ignored) {
                    // A song that cannot be played is reported, and its player is released so the
                    // next press starts afresh.
                    ((MediaFragment) ((DownloadCallbackHandler) this.owner).target).player.release();
                    ((MediaFragment) ((DownloadCallbackHandler) this.owner).target).player = null;
                    Toast.makeText(((Button) payload).getContext(), R.string.somthing, Toast.LENGTH_SHORT).show();
                }
                break;

            case 11:
                // Same polling as case 9, but reads the 22nd link (index 21) and uses callback
                // code 4.
                Log.e(((FacebookDownloadCloudBypassWebview_method_2) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[21].getAttribute('href')",
                    new ScriptResultCallback(this, 4));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            case 12:
                // Escaped so the value stays inside the JavaScript string literal.
                String inputUrl = String.valueOf(TikTokDownloadCloudBypassWebview.videoUrl)
                    .replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                // The escaping turns a value such as a'b into a\'b; backslashes are doubled first
                // so the backslashes added for quotes are not doubled again, and a null videoUrl
                // becomes the text null.
                String jsCommand = "javascript:(function() { " +
                    "document.getElementById(\"main_page_text\").value ='" + inputUrl + "';" +
                    "document.getElementById(\"submit\").click();" +
                    "})();";
                // The form is submitted on the first run only; later runs just poll for the link.
                if (!formSubmitted) {
                    ((WebView) this.target).evaluateJavascript(jsCommand, new app.webview.handlers.ScriptResultCallback(this, 0));
                    // The flag lives on this instance, and postDelayed reposts this same object,
                    // so every later run sees it set.
                    formSubmitted = true;
                }

                // Both scripts here use the handler package's ScriptResultCallback, with code 0
                // for the submit and code 1 for the link read.
                Log.e(((TikTokDownloadCloudBypassWebview) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[5].getAttribute('href')",
                    new app.webview.handlers.ScriptResultCallback(this, 1));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            case 13:
                // Reads the first link (index 0) and reports it with callback code 6.
                Log.e(((TikTokDownloadCloudBypassWebview_method_2) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')",
                    new ScriptResultCallback(this, 6));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            // The script cuts the last three characters, the trailing separator, so links a and b
            // yield a@_@b and a page without links yields an empty string; the result goes to
            // callback code 8.
            case 14:
                // Collects the href of every link, joined with "@_@".
                ((WebView) this.target).evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                    new ScriptResultCallback(this, 8));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            case 15:
                // Reads the 13th link (index 12) with callback code 9.
                Log.e(((TikTokDownloadCloudBypassWebview_method_4) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[12].getAttribute('href')",
                    new ScriptResultCallback(this, 9));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            case 16:
                // Reads the seventh link (index 6) with callback code 11.
                Log.e(((TikTokDownloadCloudBypassWebview_method_5) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[6].getAttribute('href')",
                    new ScriptResultCallback(this, 11));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            case 17:
                // Reads the eighth link (index 7) with callback code 13.
                Log.e(((TikTokDownloadCloudBypassWebview_method_6) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[7].getAttribute('href')",
                    new ScriptResultCallback(this, 13));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            case 18:
                // Reads the first link (index 0) with callback code 15.
                Log.e(((TikTokDownloadCloudBypassWebview_method_7) ((DownloaderWebViewClient) this.owner).host).TAG, "binding.progressBar reciveing data executed 1");
                ((WebView) this.target).evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')",
                    new ScriptResultCallback(this, 15));
                ((Handler) payload).postDelayed(this, 2000);
                break;

            // Cases 19 to 24 each register a DownloadCallbackHandler whose code runs from 15 to
            // 20; cases 23 and 24 both use a Binder and differ only in that code.
            case 19:
                ((Registrar) this.target).register(new DownloadCallbackHandler(this, 15));
                break;

            case 20:
                ((Dispatcher) this.target).register(new DownloadCallbackHandler(this, 16));
                break;

            case 21:
                ((Requester) this.target).register(new DownloadCallbackHandler(this, 17));
                break;

            case 22:
                ((Requester2) this.target).register(new DownloadCallbackHandler(this, 18));
                break;

            case 23:
                ((Binder) this.target).register(new DownloadCallbackHandler(this, 19));
                break;

            case 24:
                ((Binder) this.target).register(new DownloadCallbackHandler(this, 20));
                break;

            default:
                // Runs the request with a fresh cookie store and without following redirects.
                cookies.CookieSession session = (cookies.CookieSession) this.owner;
                String url = (String) this.target;
                String method = (String) payload;

                // The cookie manager is created once per session, emptied, set to accept all
                // cookies and installed as the process-wide default, so later connections anywhere
                // in the process use it.
                if (session.cookieManager == null) {
                    session.cookieManager = new CookieManager();
                    session.cookieManager.getCookieStore().removeAll();
                    session.cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                    CookieHandler.setDefault(session.cookieManager);
                }
                // This static setting applies to every HttpURLConnection created afterwards in the
                // process, not only to this session's.
                HttpURLConnection.setFollowRedirects(false);

                try {
                    session.connect(url, method);
                } catch (IOException | RuntimeException exception2) {
                    // pending is replaced by an empty copy, so the old list object keeps its
                    // contents for anything still holding it.
                    if (session.pending != null) {
                        session.pending = new ArrayList<>(session.pending);
                        session.pending.clear();
                    }
                    exception2.printStackTrace();
                    // Only failures whose message mentions cleartext traffic deactivate the
                    // session and reach the user and the callback; other failures are just
                    // printed.
                    if (!TextUtils.isEmpty(exception2.getMessage()) && exception2.getMessage().contains("Cleartext HTTP traffic")) {
                        session.active = false;
                        app.utils.ToastUtils.show(exception2.getMessage());
                        session.callback.notify(exception2.getMessage());
                    }
                } finally {
                    // release() runs on success and on other failures, but is skipped once a
                    // cleartext failure has set active to false.
                    if (session.active) {
                        session.release();
                    }
                }
                break;
        }
    }
}
