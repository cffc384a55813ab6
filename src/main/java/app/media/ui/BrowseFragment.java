/*
 * Inflates the browse layout, attaches a BrowseClickListener to each of four row views, and starts
 * a native ad load into the placeholder frame once the view exists. Each row is told apart only by
 * the integer index it passes to the shared listener class.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ads.NativeAdLoader;

public final class BrowseFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout LinearLayout_fbapp = view.findViewById(R.id.fbapp);
        // Indexes 0 to 3 here are the only link between a row and what BrowseClickListener does
        // with it. Reordering these calls changes which row triggers which action.
        LinearLayout_fbapp.setOnClickListener(new BrowseClickListener(this, 0));

        LinearLayout LinearLayout_instaapp = view.findViewById(R.id.instaapp);
        LinearLayout_instaapp.setOnClickListener(new BrowseClickListener(this, 1));

        LinearLayout LinearLayout_whatsappapp = view.findViewById(R.id.whatsappapp);
        LinearLayout_whatsappapp.setOnClickListener(new BrowseClickListener(this, 2));

        LinearLayout LinearLayout_twitterapp = view.findViewById(R.id.twitterapp);
        LinearLayout_twitterapp.setOnClickListener(new BrowseClickListener(this, 3));


        // This runs in onViewCreated because it needs the placeholder frame from the inflated
        // layout. The ad unit id comes from string resources.
        NativeAdLoader.loadNativeAd(getActivity(), (FrameLayout) view.findViewById(R.id.fl_adplaceholder), getString(R.string.AdmobNativeIDHome));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }
}
