package media;

import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

/**
 * Holds the song preview player; togglePlayback and TaskRunnable create and release it.
 */
public class MediaFragment extends Fragment {
    public MediaPlayer player;
}
