/*
 * Holds the views of a search screen: header and root layouts, cancel and search buttons, results
 * and history panels, an overlay, two spinners, four RecyclerViews, two MaterialSearchView
 * instances and two text labels. The constructor stores what the caller passes and performs no
 * lookup itself.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.mauker.materialsearchview.MaterialSearchView;

public final class SearchViewBinding {

    public final RelativeLayout headerLayout;
    public final RelativeLayout root;
    public final Button cancelButton;
    public final Button searchButton;
    public final LinearLayout resultsPanel;
    public final LinearLayout historyPanel;
    public final FrameLayout overlay;
    /**
     * spinnerA and spinnerB are separate references; the binding sets no visibility on either.
     */
    public final ProgressBar spinnerA;
    public final ProgressBar spinnerB;
    /**
     * Four RecyclerView references stored as given; no adapter or layout manager is set here.
     */
    public final RecyclerView recentList;
    public final RecyclerView suggestionList;
    public final RecyclerView resultList;
    public final RecyclerView favoriteList;
    public final MaterialSearchView searchView;
    public final MaterialSearchView secondSearchView;
    public final TextView hintText;
    public final TextView countText;

    /**
     * The root field is taken from the third argument, not from rootLayout, so callers must pass
     * the intended root layout in that position.
     */
    public SearchViewBinding(RelativeLayout rootLayout, RelativeLayout headerLayout, RelativeLayout root,
                              Button cancelButton, Button searchButton,
                              LinearLayout resultsPanel, LinearLayout historyPanel,
                              FrameLayout overlay, ProgressBar spinnerA,
                              ProgressBar spinnerB, RecyclerView recentList,
                              RecyclerView suggestionList, RecyclerView resultList,
                              RecyclerView favoriteList, MaterialSearchView searchView,
                              MaterialSearchView secondSearchView, TextView hintText,
                              TextView countText) {
        // No null checks: a null argument leaves its field null.
        this.headerLayout = headerLayout;
        this.root = root;
        this.cancelButton = cancelButton;
        this.searchButton = searchButton;
        this.resultsPanel = resultsPanel;
        this.historyPanel = historyPanel;
        this.overlay = overlay;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.recentList = recentList;
        this.suggestionList = suggestionList;
        this.resultList = resultList;
        this.favoriteList = favoriteList;
        this.searchView = searchView;
        this.secondSearchView = secondSearchView;
        this.hintText = hintText;
        this.countText = countText;
    }
}
