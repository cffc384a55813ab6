/*
 * Receives link extraction results: either a failure, or a list with a flag for several choices.
 */
package app.download;

import java.util.ArrayList;

public interface ExtractionListener {
    void onExtractionFailed();

    void onLinksFound(ArrayList list, boolean multiple);
}
