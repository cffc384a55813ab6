package app.media.ui;

import app.lists.RefreshableListFragment;

/**
 * A fragment showing saved files as a list; DownloadCallbackHandler kind 10 targets it.
 */
public class MediaListFragment extends RefreshableListFragment {
}
