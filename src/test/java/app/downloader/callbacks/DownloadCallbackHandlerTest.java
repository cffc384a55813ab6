/*
 * Drives DownloadCallbackHandler with quality maps and subtitle lists given as JSON and checks
 * what reaches an ExtractorClient. One client is a LinkChooser on a live activity, which shows a
 * pick dialog or queues a download with the shadow DownloadManager. The other is a recorder that
 * copies each callback into the test's fields. The formats and subtitles helpers build the handler
 * in its two modes, and saved lists queued requests so link and title can be checked together.
 */
package app.downloader.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import all.free.video.downloader.video.downloader.R;

import app.download.LinkChooser;
import app.holders.VideoListAdapter;

import com.evtara.allinonevideodownloader.models.DlApismodels.Format;
import com.evtara.allinonevideodownloader.models.DlApismodels.Video;

import extraction.ExtractorClient;

import items.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import requests.ExtractionRequest;
import subtitles.SubtitleRequest;

@RunWith(RobolectricTestRunner.class)
public class DownloadCallbackHandlerTest {
    private AppCompatActivity activity;
    // What the last parse reported: the labels found, or null after a failure.
    private List<String> labels;
    /**
     * Second argument of the last onLinksFound; an empty list from deliverList still arrives with
     * true, so it is not a size check.
     */
    private boolean multiple;

    /**
     * A failure sets labels to null, so tests that expect failure first set labels to a fresh list
     * and then assert null.
     */
    private final ExtractorClient recorder = new ExtractorClient() {
        @Override
        public void onExtractionFailed() {
            labels = null;
        }

        @Override
        public void onLinksFound(ArrayList list, boolean many) {
            labels = new ArrayList<>();
            for (Object item : list) labels.add(((MediaItem) item).label);
            multiple = many;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private List<String> saved() {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        List<String> names = new ArrayList<>();
        // Reads ids 0 up to the count, the ids the shadow gives requests in enqueue order.
        for (long id = 0; id < shadowOf(dm).getRequestCount(); id++) {
            DownloadManager.Request request = shadowOf(dm).getRequest(id);
            names.add(shadowOf(request).getUri() + " " + shadowOf(request).getTitle());
        }
        return names;
    }

    private DownloadCallbackHandler formats(ExtractorClient client) {
        ExtractionRequest request = new ExtractionRequest();
        request.client = client;
        return new DownloadCallbackHandler(request, 12);
    }

    private DownloadCallbackHandler subtitles(ExtractorClient client) {
        SubtitleRequest request = new SubtitleRequest();
        request.client = client;
        // Subtitle mode passes null where format mode passes its ExtractionRequest.
        return new DownloadCallbackHandler(null, request);
    }

    @Test
    public void qualitiesAreOfferedByLabelAndThePickedOneIsSaved() {
        formats(new LinkChooser(activity)).parseFormats("{\"720\":\"https://v.example/a720.mp4\",\"480\":\"https://v.example/a480.mp4?t=1\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Labels are the JSON keys with a p suffix, kept in the object's order: 720 then 480.
        assertEquals(Arrays.asList("720p", "480p"), Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        list.performItemClick(null, 1, 1);
        assertEquals(1, saved().size());
        // Picking position 1 queues the 480 link with its query intact, titled Video_ plus digits,
        // with the .mp4 taken from the link path.
        assertTrue(saved().get(0), saved().get(0).matches("https://v.example/a480.mp4\\?t=1 Video_\\d+\\.mp4"));
    }

    @Test
    public void subtitlesAreLabelledByLanguageAndSavedWithTheirExtension() {
        subtitles(new LinkChooser(activity)).parseSubtitles("[{\"src\":\"https://v.example/en.vtt\",\"label\":\"English\",\"lang\":\"en\"}]");
        // A subtitle's label is its name, a comma and its language code in capitals: English and
        // en give English,EN.
        assertEquals("English,EN", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        formats(new LinkChooser(activity)).parseFormats("{\"1080\":\"https://v.example/full.webm\"}");
        // A single quality queues its download with no pick, and the .webm extension comes from
        // the link.
        assertTrue(saved().get(0), saved().get(0).matches("https://v.example/full.webm Video_\\d+\\.webm"));
        formats(new LinkChooser(activity)).parseFormats("not json");
        // Text that is not JSON makes LinkChooser show the R.string.somthing toast.
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatRules() {
        formats(recorder).parseFormats("{\"720\":\"a\",\"360\":\"b\"}");
        assertEquals(Arrays.asList("720p", "360p"), labels);
        assertTrue(multiple);
        formats(recorder).parseFormats("{}");
        assertEquals(Arrays.asList(), labels);
        // An empty object still counts as found, as an empty list flagged false.
        assertFalse(multiple);
        formats(recorder).parseFormats("[1]");
        // A JSON array where an object is expected reports failure.
        assertNull(labels);
        formats(recorder).deliverList(new ArrayList());
        assertEquals(Arrays.asList(), labels);
        assertTrue(multiple);
        // Reset to non-null so the null below can only come from onExtractionFailed.
        labels = new ArrayList<>();
        formats(recorder).deliverList(null);
        assertNull(labels);
    }

    @Test
    public void subtitleRules() {
        subtitles(recorder).parseSubtitles("[{\"src\":\"a\",\"label\":\"English\",\"lang\":\"en\"},"
                + "{\"src\":\"b\",\"label\":\"english\",\"lang\":\"EN\"},{\"src\":\"c\",\"label\":\"Deutsch\",\"lang\":\"\"}]");
        // English/en and english/EN collapse to one entry, the first, so matching ignores case; an
        // empty lang leaves a trailing comma.
        assertEquals(Arrays.asList("English,EN", "Deutsch,"), labels);
        // An empty array, an entry without lang, truncated JSON and null each end in failure.
        for (String bad : new String[]{"[]", "[{\"src\":\"a\",\"label\":\"x\"}]", "{", null}) {
            labels = new ArrayList<>();
            subtitles(recorder).parseSubtitles(bad);
            assertNull(bad, labels);
        }
    }

    @Test
    public void videoRowsAreSavedByTitleAndFormatRowsByTime() {
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // Two Video rows with extensions com and webm and one Format row with an empty second
        // field, all under the site name Site.
        VideoListAdapter adapter = new VideoListAdapter(activity, "Site", Arrays.asList(new Video("https://v.example/1", "com", "clip"),
                new Video("https://v.example/2", "webm", "clip"), new Format("https://v.example/3", "")));
        // Each row gets a fresh holder, is bound to its position and clicked, so requests are
        // queued in row order 0, 1, 2.
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(row, i);
            row.itemView.performClick();
        }
        // Video rows are titled Site_ plus their title; the com extension is saved as .mp4 while
        // webm is kept.
        assertEquals("https://v.example/1 Site_clip.mp4", saved().get(0));
        assertEquals("https://v.example/2 Site_clip.webm", saved().get(1));
        // The Format row is titled Site_ plus digits with .mp4.
        assertTrue(saved().get(2), saved().get(2).matches("https://v.example/3 Site_\\d+\\.mp4"));
    }
}
