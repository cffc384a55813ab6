package app.lists;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list fragment with pull-to-refresh; DispatchRunnable 6 stops the spinner and shows a toast.
 */
public class RefreshableListFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public Context hostContext;
}
