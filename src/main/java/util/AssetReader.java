/*
 * Loads an asset's full content as UTF-8 text.
 */
package util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a text file from the app's assets. */
public class AssetReader {
    public final int mode;

    public AssetReader(int mode) {
        this.mode = mode;
    }

    public String readAsset(Context context, String name) throws IOException {
        // Closes the stream on return or failure; a missing asset makes open throw an IOException
        // that reaches the caller.
        try (InputStream in = context.getAssets().open(name)) {
            return new String(org.apache.commons.io.IOUtils.toByteArray(in), StandardCharsets.UTF_8);
        }
    }
}
