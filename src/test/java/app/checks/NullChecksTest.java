/*
 * Checks, under Robolectric's shadow DownloadManager, how NullChecks turns a link into a download
 * request: the link the request ends up with and the public Download subfolder chosen by file
 * type.
 */
package app.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class NullChecksTest {

    /**
     * Fails unless exactly one request was queued, then returns the shadow of request id 0, the
     * first one enqueued.
     */
    private ShadowDownloadManager.ShadowRequest onlyRequest(Context context) {
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        return shadowOf(manager.getRequest(0));
    }

    @Test
    public void scriptResultIsUnquotedAndVideoGoesToGalleryFolder() {
        Context context = RuntimeEnvironment.getApplication();
        // evaluateJavascript hands back the link as a JSON string literal.
        NullChecks.startDownload(context, "\"https:\\/\\/cdn.test\\/v.mp4?a=1\\u0026b=2\"", "Tiktok_1", ".mp4");
        ShadowDownloadManager.ShadowRequest request = onlyRequest(context);
        assertEquals("https://cdn.test/v.mp4?a=1&b=2", request.getUri().toString());
        // The file name is the given name plus the extension, and .mp4 routes it to
        // InstaStory/videos/clone under Download.
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith("/Download/InstaStory/videos/clone/Tiktok_1.mp4"));
    }

    @Test
    public void plainLinkIsKeptAndImageGoesToImagesFolder() {
        Context context = RuntimeEnvironment.getApplication();
        NullChecks.saveMedia(context, "https://cdn.test/p.jpg", "123", ".jpg");
        ShadowDownloadManager.ShadowRequest request = onlyRequest(context);
        assertEquals("https://cdn.test/p.jpg", request.getUri().toString());
        // A .jpg extension routes to the images clone folder instead.
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith("/Download/InstaStory/images/clone/123.jpg"));
    }
}
