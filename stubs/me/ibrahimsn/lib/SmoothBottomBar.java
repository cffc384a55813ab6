// Stand-in for SmoothBottomBar: a bar whose selected index is handed to the onItemSelected function.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.function.SingleArgFunction;

public class SmoothBottomBar extends View {
    public SingleArgFunction onItemSelected;
    public int itemActiveIndex;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelected(SingleArgFunction onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        if (onItemSelected != null) onItemSelected.invoke(index);
    }
}
