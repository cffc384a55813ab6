package subtitles;

import extraction.ExtractorClient;

/** A subtitle request; client hears the parsed subtitle list. */
public class SubtitleRequest {
    public ExtractorClient client;
}
