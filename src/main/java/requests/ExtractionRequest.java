package requests;

import app.download.ExtractionListener;

/** A quality request; client hears the parsed formats. */
public class ExtractionRequest {
    public ExtractionListener client;
}
