package loaders;

import sources.SourceProvider;
import subtitles.SubtitleRequest;

/** A subtitle request bound to the source it reads from. */
public class LoadJob extends SubtitleRequest {
    public final SourceProvider source;

    public LoadJob(SourceProvider source, SubtitleRequest request) {
        this.source = source;
        this.client = request.client;
    }
}
