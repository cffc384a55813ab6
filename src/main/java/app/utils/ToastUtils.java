package app.utils;

import android.content.Context;
import android.widget.Toast;

import com.evtara.allinonevideodownloader.Appcontroller;

/** Short toasts, the unique name parts of saved Instagram files, and the Instagram login cookie. */
public final class ToastUtils {
    /** Cookie of the Instagram login, set when the login screen finishes. */
    public static String cookie;

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        show(Appcontroller.instance, message);
    }

    public static void showInfo(Context context, String message) {
        show(context, message);
    }

    public static void showAlert(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static String videoFileName(String link) {
        return "_video_" + System.currentTimeMillis() + "_" + Integer.toHexString(link.hashCode());
    }

    public static String imageFileName(String link) {
        return "_image_" + System.currentTimeMillis() + "_" + Integer.toHexString(link.hashCode());
    }
}
