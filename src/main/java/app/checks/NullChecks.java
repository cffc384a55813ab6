/*
 * Gathers small static helpers: null checks that throw NullPointerException with a message naming
 * the parameter or expression, a null-safe equality test, a shallow list copy, and the download
 * routine. downloadFile turns a possibly quoted script result into a plain URL and queues it with
 * the system DownloadManager; startDownload, saveMedia and saveVideo only forward to it.
 */
package app.checks;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Null checks in the Kotlin Intrinsics shapes, the binding view lookup, and the one download path
 * every screen uses.
 */
public final class NullChecks {

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * For example, the name url gives the message "Parameter specified as non-null is null: url".
     */
    public static void checkNotNullParameter(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterNotNull(Object obj, String name) {
        checkNotNullParameter(obj, name);
    }

    public static void checkNotNullExpressionValue(Object obj, String expression) {
        if (obj == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionNotNull(Object obj, String expression) {
        checkNotNullExpressionValue(obj, expression);
    }

    /**
     * Two nulls are equal, a null and a non-null are not, and equals is never called on null.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Always throws, naming the property that was read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Copies the element references into a new list, so later adds or removes on either list leave
     * the other unchanged.
     */
    public static ArrayList copyList(ArrayList list) {
        return new ArrayList(list);
    }

    /** Saves url to Download/InstaStory/videos/clone/ (.mp4) or images/clone/ as fileName + ext. */
    public static void downloadFile(Context context, String url, String fileName, String ext) {
        // evaluateJavascript hands back a JSON string literal (or a piece of one split off it): drop its quotes and escapes.
        if (url.startsWith("\"") || url.endsWith("\"")) {
            // Strips one leading and one trailing quote, re-wraps the text and lets Gson decode
            // its escapes, so the script result "a\/b" becomes a/b.
            url = new Gson().fromJson("\"" + url.replaceAll("^\"|\"$", "") + "\"", String.class);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName + ext);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Only .mp4 goes under videos; any other extension, .webm included, goes under images. For
        // example, fileName Video_1 with .jpg lands at
        // Download/InstaStory/images/clone/Video_1.jpg.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "InstaStory/" + (ext.equals(".mp4") ? "videos" : "images") + "/clone/" + fileName + ext);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void startDownload(Context context, String url, String fileName, String ext) {
        downloadFile(context, url, fileName, ext);
    }

    public static void saveMedia(Context context, String url, String fileName, String ext) {
        downloadFile(context, url, fileName, ext);
    }

    public static void saveVideo(Context context, String url, String fileName, String ext) {
        downloadFile(context, url, fileName, ext);
    }
}
