package app.media.ui;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing saved files as a grid; DownloadCallbackHandler kind 11 targets it.
 */
public class MediaGridFragment extends Fragment {
}
