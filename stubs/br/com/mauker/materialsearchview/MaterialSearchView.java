// Stand-in for MaterialSearchView: a search overlay that openSearch shows.
package br.com.mauker.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {
    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openSearch() {
        setVisibility(VISIBLE);
    }
}
