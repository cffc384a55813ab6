/*
 * Callback that is passed a JSON string of formats to parse.
 */
package playback;

public interface PlaybackCallback {
    void parseFormats(String json);
}
