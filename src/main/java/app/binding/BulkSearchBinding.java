/*
 * Holds the search field, its button and the results list of the user search screen, all passed in
 * by the caller and fixed once built.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the bulk downloader user search screen.
 */
public final class BulkSearchBinding {

    public final EditText searchInput;
    public final Button searchButton;
    public final RecyclerView recyclerView;

    public BulkSearchBinding(EditText searchInput, Button searchButton, RecyclerView recyclerView) {
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
    }
}
