/*
 * Groups the views of a screen built on a CoordinatorLayout: a floating action button, a header
 * with titles, a cover image, a round avatar and a backdrop, a RecyclerView list, and empty,
 * progress and status indicators. Callers look up the views and pass them in, and the constructor
 * only stores each one in a final field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FabListBinding {

    public final FloatingActionButton fab;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView coverImage;
    public final CircleImageView avatar;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final RecyclerView list;
    public final ImageView backdrop;

    /**
     * Arguments are stored exactly as passed and nothing is checked, so any field may hold null if
     * the caller's lookup failed.
     */
    public FabListBinding(CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
                           TextView titleText, TextView subtitleText, ImageView coverImage,
                           CircleImageView avatar, TextView emptyText, ProgressBar progressBar,
                           TextView statusText, RecyclerView list, ImageView backdrop) {
        this.fab = fab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.avatar = avatar;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.list = list;
        this.backdrop = backdrop;
    }

}
