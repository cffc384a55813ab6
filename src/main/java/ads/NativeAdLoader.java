package ads;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/** Native ad slot of the home tiles; no native ads are served, so the frame stays empty. */
public final class NativeAdLoader {

    public static void loadNativeAd(FragmentActivity activity, FrameLayout frameLayout, String adUnitId) {
        frameLayout.removeAllViews();
    }
}
