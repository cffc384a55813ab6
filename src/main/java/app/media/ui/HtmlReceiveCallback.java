/*
 * Takes the page text delivered as a WebView ValueCallback result and handles it in one of two
 * modes, set by which constructor built the object. Mode 0 only schedules a PeriodicUpdateRunnable
 * on the handler two seconds later, passing on the same lists, flag and URL. Mode 1 splits the
 * text on "@_@" and collects matching pieces into the video and photo lists. It then either starts
 * the downloads once or, when nothing matched, stops the pending handler work and asks the
 * fragment for a fallback request. The lists and the BooleanHolder are passed by reference, so
 * every object given them shares the same contents and the same started flag.
 */
package app.media.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;
import java.util.List;

import app.utils.ToastUtils;
import app.refs.BooleanHolder;
import kotlin.text.StringsKt;
import app.checks.NullChecks;

public final class HtmlReceiveCallback implements ValueCallback {

    public final int mode;
    public final Handler handler;
    public final DownloadMainFragment fragment;
    public final ArrayList videoLinks;
    public final ArrayList photoLinks;
    public final BooleanHolder isDownloadStarted;
    public final String urlWithoutQuery;

    /**
     * This argument order selects mode 0. The mode 1 constructor below stores the same fields in a
     * different parameter order.
     */
    public HtmlReceiveCallback(Handler handler, DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, BooleanHolder isDownloadStarted, String urlWithoutQuery) {
        this.mode = 0;
        this.handler = handler;
        this.fragment = fragment;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.isDownloadStarted = isDownloadStarted;
        this.urlWithoutQuery = urlWithoutQuery;
    }

    /**
     * Selects mode 1, the parsing and download branch.
     */
    public HtmlReceiveCallback(ArrayList videoLinks, ArrayList photoLinks, BooleanHolder isDownloadStarted, DownloadMainFragment fragment, Handler handler, String urlWithoutQuery) {
        this.mode = 1;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.isDownloadStarted = isDownloadStarted;
        this.fragment = fragment;
        this.handler = handler;
        this.urlWithoutQuery = urlWithoutQuery;
    }

    @Override
    public void onReceiveValue(Object value) {
        switch (mode) {
            case 0:
                Handler delayHandler = handler;
                DownloadMainFragment owner = fragment;
                ArrayList listoflink_videos = videoLinks;
                ArrayList listoflink_photos = photoLinks;
                BooleanHolder downloadStarted = this.isDownloadStarted;
                String urlBase = urlWithoutQuery;
                // The cast means a result that is not a String throws ClassCastException before
                // anything is scheduled.
                String received = (String) value;

                Log.e("workkkk0", "binding.progressBar reciveing data " + received);

                try {
                    // If posting fails, the fragment closes the dialog through
                    // dismissMyDialogErrortoastFrag instead of leaving it open.
                    delayHandler.postDelayed(new PeriodicUpdateRunnable(owner, delayHandler, listoflink_videos, listoflink_photos, downloadStarted, urlBase), 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.dismissMyDialogErrortoastFrag();
                }
                break;
            default:
                ArrayList listoflink_videos2 = videoLinks;
                ArrayList listoflink_photos2 = photoLinks;
                BooleanHolder startedFlag = this.isDownloadStarted;
                DownloadMainFragment target = fragment;
                Handler pollHandler = handler;
                String baseUrl = urlWithoutQuery;
                String html = (String) value;

                Log.e("workkkk0", "binding.progressBar reciveing data " + html);
                // Kotlin split with ignoreCase false and limit 0 returns every piece, empty ones
                // included. A null html throws here.
                List lst = StringsKt.split(html, new String[]{"@_@"}, false, 0);

                for (String link : (List<String>) lst) {

                    // A piece containing "/dl.php?token" is treated as a relative path and
                    // prefixed with the origin literal, unless it already contains that origin or
                    // one of the three excluded page paths. For example, "/dl.php?token=x" becomes
                    // the origin followed by "/dl.php?token=x".
                    if (StringsKt.contains(link, "/dl.php?token", false) && !StringsKt.contains(link, "https://snapinsta.app", false) && !StringsKt.contains(link, "/instagram-story-download", false) && !StringsKt.contains(link, "/instagram-reels-video-download", false) && !StringsKt.contains(link, "/instagram-photo-download", false)) {
                        Log.d("HTML vid", "" + link);
                        listoflink_videos2.add("https://snapinsta.app" + link);

                    }

                    // This test is independent of the one above, so a piece that passes both lands
                    // in both lists.
                    if (StringsKt.contains(link, "instagram", false) && !StringsKt.contains(link, "https://snapinsta.app", false) && !StringsKt.contains(link, "/instagram-story-download", false) && !StringsKt.contains(link, "/instagram-reels-video-download", false) && !StringsKt.contains(link, "/instagram-photo-download", false)) {
                        Log.d("HTMLimg", "" + link);
                        listoflink_photos2.add(link);

                    }


                }


                // Downloads start only on the first callback that finds at least one link. The
                // shared flag is set before the loops, so later callbacks holding the same
                // BooleanHolder skip both branches.
                if (!startedFlag.element && (listoflink_videos2.size() > 0 || listoflink_photos2.size() > 0)) {
                    target.dismissMyDialogFrag();
                    // A null token removes every pending callback and message on this handler,
                    // including any scheduled poll.
                    pollHandler.removeCallbacksAndMessages(null);
                    startedFlag.element = true;

                    for (String link : (ArrayList<String>) listoflink_videos2) {
                        FragmentActivity host = target.myselectedActivity;
                        NullChecks.checkNotNull(host);
                        // The file name is the fragment's username followed by a name ToastUtils
                        // derives from the link. The extension is passed separately.
                        NullChecks.downloadFile(host, link, target.getMyInstaUsername() + ToastUtils.videoFileName(link), ".mp4");
                    }

                    for (String link : (ArrayList<String>) listoflink_photos2) {
                        FragmentActivity host = target.myselectedActivity;
                        NullChecks.checkNotNull(host);
                        NullChecks.downloadFile(host, link, target.getMyInstaUsername() + ToastUtils.imageFileName(link), ".png");
                    }
                } else if (!startedFlag.element) {
                    // Reached when no link was found before any download started. Polling stops,
                    // the dialog text resets through mode 14, and the fallback request is made.
                    pollHandler.removeCallbacksAndMessages((Object) null);
                    // A null activity skips only the dialog reset. The fallback request below
                    // still runs.
                    if (target.myselectedActivity != null) {
                        Activity activity = target.myselectedActivity;
                        activity.runOnUiThread(new DownloadDialogRunnable(target, 14));
                    }

                    Log.d("HTML nolink fould", "");

                    try {
                        System.err.println("workkkkkkkkk 4");
                        String requestUrl = baseUrl + "?__a=1&__d=dis";
                        System.err.println("workkkkkkkkk 4.5");
                        // ToastUtils.cookie is read at call time. Any exception from the request
                        // closes the dialog through dismissMyDialogErrortoastFrag.
                        target.downloadInstagramImageOrVideodata(requestUrl, ToastUtils.cookie);
                    } catch (Exception e) {
                        target.dismissMyDialogErrortoastFrag();
                        System.err.println("workkkkkkkkk 5.1");
                        e.printStackTrace();
                    }
                }
                break;
        }


    }
}
