/*
 * Bridge object exposed to page JavaScript in a FacebookWebviewNew. A script passes a post's
 * comma-separated media URLs and metadata; these are wrapped in a Post, and the webview's
 * downloadMedia is called starting from the first URL. Methods marked @JavascriptInterface are
 * callable from script and run on a WebView background thread, not the UI thread.
 */
package app.core;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.Post;

import java.util.ArrayList;
import java.util.List;

import app.checks.NullChecks;
import kotlin.text.StringsKt;

public final class PostJsInterface {
    public final FacebookWebviewNew webview;

    public PostJsInterface(FacebookWebviewNew fwn) {
        this.webview = fwn;
    }

    @JavascriptInterface
    public final void savePost(String mediaUrls, String thumbnail, String postUrl, String description, String userName, String profilePic, String videoUrl, int postType) {
        NullChecks.checkNotNullParameter(mediaUrls, "mediaUrls");
        NullChecks.checkNotNullParameter(thumbnail, "thumbnail");
        NullChecks.checkNotNullParameter(postUrl, "postUrl");
        NullChecks.checkNotNullParameter(description, "description");
        NullChecks.checkNotNullParameter(userName, "userName");
        NullChecks.checkNotNullParameter(profilePic, "profilePic");
        // Blank input, or "undefined" anywhere in any letter case (for example "a.mp4,Undefined"),
        // drops the whole call with no download.
        if (StringsKt.isBlank(mediaUrls) || StringsKt.contains(mediaUrls, "undefined", true)) {
            return;
        }
        // The Post serves as the holder for the split URL list; profilePic and videoUrl are not
        // put into it.
        Post post = new Post(0, postUrl, userName, thumbnail, description, new ArrayList(), new ArrayList(), new ArrayList(), postType, "POST", "", System.currentTimeMillis());
        // Splits on every comma and keeps empty pieces. For example, "a,,b" gives three entries,
        // the middle one empty.
        List split = StringsKt.split(mediaUrls, new String[]{","}, false, 0);
        ArrayList mediaUrlsList = post.getMediaUrls();
        mediaUrlsList.addAll(split);
        Log.d("listxx", post.getMediaUrls().toString() + " f " + mediaUrls);
        this.webview.pendingFlag = 0;
        FacebookWebviewNew fnv = this.webview;
        ArrayList mediaUrls2 = post.getMediaUrls();
        // Index 0 always exists, because a non-blank string splits into at least one piece.
        Object obj = post.getMediaUrls().get(0);
        NullChecks.checkNotNullExpressionValue(obj, "post.mediaUrls[0]");
        fnv.downloadMedia(mediaUrls2, (String) obj);
    }

    /**
     * Overload for scripts that pass no post type; it forwards with type 1.
     */
    @JavascriptInterface
    public final void savePost(String mediaUrls, String thumbnail, String postUrl, String description, String userName, String profilePic, String videoUrl) {
        NullChecks.checkNotNullParameter(mediaUrls, "mediaUrls");
        NullChecks.checkNotNullParameter(thumbnail, "thumbnail");
        NullChecks.checkNotNullParameter(postUrl, "postUrl");
        NullChecks.checkNotNullParameter(description, "description");
        NullChecks.checkNotNullParameter(userName, "userName");
        NullChecks.checkNotNullParameter(profilePic, "profilePic");
        savePost(mediaUrls, thumbnail, postUrl, description, userName, profilePic, videoUrl, 1);
    }

    @JavascriptInterface
    public final void performHostActions(String host) {
        NullChecks.checkNotNullParameter(host, "host");
    }
}
