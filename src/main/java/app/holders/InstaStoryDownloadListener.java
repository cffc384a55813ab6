/*
 * Downloads one story item from a StoryGridAdapter through DownloadHelper, naming the file
 * "instastory_" plus the item's id. Media type 2 downloads the first video version as .mp4; any
 * other media type downloads the first image candidate as .png. Both values of type run this same
 * logic.
 */
package app.holders;

import android.view.View;

import adapters.StoryGridAdapter;

import app.download.DownloadHelper;

import com.evtara.allinonevideodownloader.models.storymodels.ModelCandi;
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstaItem;
import com.evtara.allinonevideodownloader.models.storymodels.ModelVersionOfVideo;

public final class InstaStoryDownloadListener implements View.OnClickListener {
    public final int type;
    public final StoryGridAdapter host;
    public final ModelInstaItem item;

    /**
     * The host adapter supplies the context that DownloadHelper receives.
     */
    public InstaStoryDownloadListener(StoryGridAdapter instaStoryHost, ModelInstaItem item, int type) {
        this.type = type;
        this.host = instaStoryHost;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ModelInstaItem item = this.item;
                // For example, id "123" with media type 2 gives the name "instastory_123" with
                // ".mp4". The chosen version or candidate list must have at least one entry, or
                // get(0) throws IndexOutOfBoundsException.
                if (item.getMedia_type() == 2) {
                    DownloadHelper.startDownload(this.host.context, ((ModelVersionOfVideo) item.getVideo_versions().get(0)).getUrl(), "instastory_" + item.getId(), ".mp4");
                } else {
                    DownloadHelper.startDownload(this.host.context, ((ModelCandi) item.getImage_versions2().getCandidates().get(0)).getUrl(), "instastory_" + item.getId(), ".png");
                }
                return;
            default:
                // Same selection as case 0, reading the fields directly instead of through a local
                // variable.
                if (this.item.getMedia_type() == 2) {
                    DownloadHelper.startDownload(host.context, ((ModelVersionOfVideo) this.item.getVideo_versions().get(0)).getUrl(), "instastory_" + this.item.getId(), ".mp4");
                } else {
                    DownloadHelper.startDownload(host.context, ((ModelCandi) this.item.getImage_versions2().getCandidates().get(0)).getUrl(), "instastory_" + this.item.getId(), ".png");
                }
                return;
        }
    }
}
