/*
 * Handles a dialog button tap by choosing one of several actions from the integer type fixed at
 * construction. Some types delete a song or downloaded file, drop its entry from the owning
 * adapter's list and refresh it; the file-list types also pass the deleted file's path to the
 * adapter's listener. Type 6 wipes a web view's history, form data, cache and all cookies, then
 * reloads its url. The other types only dismiss dialogs, sometimes through the shared static
 * DownloadVideosMain.dialog and its skipDialogDismiss flag.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import app.downloader.callbacks.DownloadCallbackHandler;

import com.evtara.allinonevideodownloader.facebookstorysaver.FacebookPrivateWebview;
import com.evtara.allinonevideodownloader.models.SongInfo;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

import java.io.File;
import java.io.IOException;

/**
 * type selects both the action and how target is cast: 0 needs a MediaItemClickListener, 2-3 a
 * LongPressedItemHolder, 4-5 a GalleryItemHolder, and 6 a FacebookPrivateWebview. A mismatch throws
 * ClassCastException, which is caught only inside the try blocks.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch in onClick and so also the class target must be cast to.
     */
    public final int type;
    public final Object target;

    /**
     * Note the argument order, target first and type second.
     */
    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; any other
                // button, such as neutral (-3), does nothing in this case.
                if (i == -2) {
                    dialogInterface.dismiss();
                } else if (i == -1) {
                    try {
                        // A file that is not deleted, or any exception from removing or the toast,
                        // shows "Error deleting" instead.
                        if (!new File(((SongInfo) ((MediaItemClickListener) target).item).getSongUrl()).delete()) {
                            throw new IOException("not deleted");
                        }
                        ((SongsAdapter) ((MediaItemClickListener) target).adapter).songs.remove(((MediaItemClickListener) target).position);
                        ((SongsAdapter) ((MediaItemClickListener) target).adapter).notifyDataSetChanged();
                        // The list entry is removed only after the file is gone, and
                        // notifyDataSetChanged rebinds every row, so the positions held by the
                        // other rows' listeners shift down to match the shorter list.
                        Toast.makeText(((SongsAdapter) ((MediaItemClickListener) target).adapter).context, ((SongsAdapter) ((MediaItemClickListener) target).adapter).context.getString(R.string.delete), Toast.LENGTH_SHORT).show();

                    } catch (Exception unused) {
                        Toast.makeText(((SongsAdapter) ((MediaItemClickListener) target).adapter).context, "Error deleting", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            case 2:
                // The result of delete is not checked here, so the entry is removed and the
                // listener is told even if the file still exists on disk.
                try {
                    ((File) ((LongPressedItemHolder) target).item.adapter.files.get(((LongPressedItemHolder) target).item.position)).delete();
                    // The path is read again after delete, which still works because File only
                    // holds a path; it must be read before the list removal, since removing at
                    // position shifts the next file into that index.
                    System.out.println("mudatauriis = " + ((File) ((LongPressedItemHolder) target).item.adapter.files.get(((LongPressedItemHolder) target).item.position)).getAbsolutePath());
                    ((DownloadCallbackHandler) ((LongPressedItemHolder) target).item.adapter.listener).onUrlResult(((File) ((LongPressedItemHolder) target).item.adapter.files.get(((LongPressedItemHolder) target).item.position)).getAbsolutePath());
                    ((LongPressedItemHolder) target).item.adapter.files.remove(((LongPressedItemHolder) target).item.position);

                    ((LongPressedItemHolder) target).item.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any exception, including a wrong target type or a stale position, is only
                    // printed, and the list keeps whatever state it had reached.
                    e.printStackTrace();
                }
                break;
            case 3:

                // Does exactly what case 2 does.
                try {
                    ((File) ((LongPressedItemHolder) target).item.adapter.files.get(((LongPressedItemHolder) target).item.position)).delete();
                    System.out.println("mudatauriis = " + ((File) ((LongPressedItemHolder) target).item.adapter.files.get(((LongPressedItemHolder) target).item.position)).getAbsolutePath());
                    ((DownloadCallbackHandler) ((LongPressedItemHolder) target).item.adapter.listener).onUrlResult(((File) ((LongPressedItemHolder) target).item.adapter.files.get(((LongPressedItemHolder) target).item.position)).getAbsolutePath());
                    ((LongPressedItemHolder) target).item.adapter.files.remove(((LongPressedItemHolder) target).item.position);

                    ((LongPressedItemHolder) target).item.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // Same steps as case 2, but the adapter is reached through a GalleryItemHolder and
                // cast to GalleryAdapter.
                try {
                    ((File) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.get(((GalleryItemHolder) target).item.position)).delete();
                    System.out.println("mudatauriis = " + ((File) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.get(((GalleryItemHolder) target).item.position)).getAbsolutePath());
                    ((DownloadCallbackHandler) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).listener).onUrlResult(((File) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.get(((GalleryItemHolder) target).item.position)).getAbsolutePath());
                    ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.remove(((GalleryItemHolder) target).item.position);
                    ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                // Does exactly what case 4 does.
                try {
                    ((File) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.get(((GalleryItemHolder) target).item.position)).delete();
                    System.out.println("mudatauriis = " + ((File) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.get(((GalleryItemHolder) target).item.position)).getAbsolutePath());
                    ((DownloadCallbackHandler) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).listener).onUrlResult(((File) ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.get(((GalleryItemHolder) target).item.position)).getAbsolutePath());
                    ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).files.remove(((GalleryItemHolder) target).item.position);
                    ((GalleryAdapter) ((GalleryItemHolder) target).item.adapter).notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // No try block here, so a target that is not a FacebookPrivateWebview throws
            // ClassCastException out of onClick.
            case 6:
                ((FacebookPrivateWebview) target).binding.webView.clearHistory();
                ((FacebookPrivateWebview) target).binding.webView.clearFormData();
                ((FacebookPrivateWebview) target).binding.webView.clearCache(true);
                // The sync manager is created with the web view activity as its Context before
                // cookies are cleared.
                CookieSyncManager.createInstance(((FacebookPrivateWebview) target));
                // Removes every cookie stored by the app's WebViews, not only those of the loaded
                // site; the reload after it then starts with no session.
                CookieManager.getInstance().removeAllCookie();
                ((FacebookPrivateWebview) target).binding.webView.loadUrl(((FacebookPrivateWebview) target).url);
                break;
            case 7:
                // Dismisses the shared static dialog, not the one that was tapped, unless
                // skipDialogDismiss is set.
                if (!DownloadVideosMain.skipDialogDismiss) {
                    DownloadVideosMain.dialog.dismiss();
                }
                break;
            case 8:
                if (!DownloadVideosMain.skipDialogDismiss) {
                    DownloadVideosMain.dialog.dismiss();
                }
                // Unlike case 7, the tapped dialog is dismissed as well, whatever the flag says.
                dialogInterface.dismiss();
                break;
            default:
                // Every type not matched above, including negative values, behaves like case 7.
                if (!DownloadVideosMain.skipDialogDismiss) {
                    DownloadVideosMain.dialog.dismiss();
                    break;
                }
                break;
        }
    }

}
