package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.holders.MediaScanListener;

/** Copies a status into Download/AIO_Status_Saver/ through MediaStore, and re-scans changed files. */
public final class MediaSaver {

    /** path is a file path or a content URI string. */
    public static void saveToDownloads(Context context, String path) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Uri source = Uri.parse(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(source.getPath()).getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/AIO_Status_Saver");
        Uri target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        try (InputStream in = source.getScheme() == null ? new FileInputStream(path) : resolver.openInputStream(source);
             OutputStream out = resolver.openOutputStream(target)) {
            IOUtils.copy(in, out);
        }
    }

    public static void saveFile(Context context, String path) throws IOException {
        saveToDownloads(context, path);
    }

    /** Tells the media store that the file at path changed (it has just been deleted). */
    public static void download(Context context, String path, boolean notify) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener());
    }
}
