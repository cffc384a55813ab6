/*
 * Opens the store page of the running package from a notification dialog, then closes that dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evtara.allinonevideodownloader.services.MyFirebaseMessagingService;

/** "Rate us" on the push dialog: opens the app's store page and closes the dialog. */
public final class RateUsClickListener implements View.OnClickListener {
    public final MyFirebaseMessagingService context;
    public final MyFirebaseMessagingService service;
    public final Dialog dialog;

    public RateUsClickListener(MyFirebaseMessagingService context, MyFirebaseMessagingService service, Dialog dialog) {
        this.context = context;
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.service.getPackageName()));
        // Starting an activity from a service context needs a new task, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        // The dismiss comes after the launch, so the dialog stays open if startActivity throws.
        this.dialog.dismiss();
    }
}
