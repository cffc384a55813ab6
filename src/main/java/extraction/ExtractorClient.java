/*
 * Adds nothing to ExtractionListener and only gives that role a type of its own.
 */
package extraction;

import app.download.ExtractionListener;

public interface ExtractorClient extends ExtractionListener {
}
