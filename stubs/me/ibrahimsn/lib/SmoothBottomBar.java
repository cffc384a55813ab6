// Stand-in for SmoothBottomBar: a bar of its child views; the index of the tapped one is handed to the onItemSelected function.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.function.SingleArgFunction;

public class SmoothBottomBar extends LinearLayout {
    public SingleArgFunction onItemSelected;
    public int itemActiveIndex;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            int index = i;
            getChildAt(i).setOnClickListener(v -> setItemActiveIndex(index));
        }
    }

    public void setOnItemSelected(SingleArgFunction onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        if (onItemSelected != null) onItemSelected.invoke(index);
    }
}
