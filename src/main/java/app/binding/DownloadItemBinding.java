/*
 * Holds the views of one download list row, found elsewhere and passed in. The constructor only
 * stores them in final fields and keeps no root view, so callers must supply the row's views
 * themselves.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;

public final class DownloadItemBinding {
    public final LinearLayout container;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final ImageButton button1;
    public final SpinKitView spinner;
    public final ImageButton button2;

    /**
     * Each argument is assigned as given, with no null checks, so a null view reaches its field
     * unchanged.
     */
    public DownloadItemBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout,
                               CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3,
                               ImageButton imageButton1, SpinKitView spinner, ImageButton imageButton2) {
        this.container = linearLayout;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.button1 = imageButton1;
        this.spinner = spinner;
        this.button2 = imageButton2;
    }
}
