/*
 * Groups the views of a panel screen under a RelativeLayout root. They include top and bottom
 * panels, a select-all check box, a search field with its container, an overlay frame and many
 * LinearLayout sections. There are also two progress bars, two cards, four RecyclerViews, an
 * empty-state panel, a header label and a WebView. Callers find every view and pass it in; the
 * constructor stores each in a final field and does no inflation or checking of its own.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every field is public and final, so the set of views is fixed once built; binding different
 * views takes a new instance.
 */
public final class MainPanelBinding {

    public final RelativeLayout root;
    public final CardView adCard;
    public final RelativeLayout topPanel;
    public final RelativeLayout bottomPanel;
    public final CheckBox selectAllCheck;
    public final EditText searchInput;
    public final LinearLayout searchContainer;
    public final FrameLayout overlayFrame;
    public final LinearLayout filterPanel;
    public final LinearLayout sortPanel;
    public final LinearLayout viewModePanel;
    public final LinearLayout actionPanel;
    public final LinearLayout toolPanel;
    public final LinearLayout footerPanel;
    public final LinearLayout extraPanel;
    public final LinearLayout sidePanel;
    public final LinearLayout bannerPanel;
    public final LinearLayout infoPanel;
    public final LinearLayout statusPanel;
    /**
     * Two independent ProgressBar references; nothing here links either one to a particular list
     * or panel.
     */
    public final ProgressBar progressA;
    public final ProgressBar progressB;
    public final CardView resultCard;
    /**
     * The four RecyclerViews are stored as bare references, so adapters and layout managers have
     * to be attached by the code using the binding.
     */
    public final RecyclerView itemList;
    public final RecyclerView pageList;
    public final RecyclerView thumbList;
    public final RecyclerView tagList;
    public final LinearLayout emptyPanel;
    public final TextView headerText;
    /**
     * Only the reference is kept; no WebView settings or clients are configured here.
     */
    public final WebView contentWebView;
    public final LinearLayout bottomBarPanel;

    /**
     * The thirty arguments map one to one, in the same order, onto the thirty fields. Fourteen of
     * them are LinearLayouts, so swapping two still compiles but binds the wrong views, and call
     * sites must keep this exact order.
     */
    public MainPanelBinding(RelativeLayout root, CardView adCard, RelativeLayout topPanel,
                             RelativeLayout bottomPanel, CheckBox selectAllCheck,
                             EditText searchInput, LinearLayout searchContainer,
                             FrameLayout overlayFrame, LinearLayout filterPanel,
                             LinearLayout sortPanel, LinearLayout viewModePanel,
                             LinearLayout actionPanel, LinearLayout toolPanel,
                             LinearLayout footerPanel, LinearLayout extraPanel,
                             LinearLayout sidePanel, LinearLayout bannerPanel,
                             LinearLayout infoPanel, LinearLayout statusPanel,
                             ProgressBar progressA, ProgressBar progressB,
                             CardView resultCard, RecyclerView itemList,
                             RecyclerView pageList, RecyclerView thumbList,
                             RecyclerView tagList, LinearLayout emptyPanel,
                             TextView headerText, WebView contentWebView,
                             LinearLayout bottomBarPanel) {
        this.root = root;
        this.adCard = adCard;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.selectAllCheck = selectAllCheck;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.overlayFrame = overlayFrame;
        this.filterPanel = filterPanel;
        this.sortPanel = sortPanel;
        this.viewModePanel = viewModePanel;
        this.actionPanel = actionPanel;
        this.toolPanel = toolPanel;
        this.footerPanel = footerPanel;
        this.extraPanel = extraPanel;
        this.sidePanel = sidePanel;
        this.bannerPanel = bannerPanel;
        this.infoPanel = infoPanel;
        this.statusPanel = statusPanel;
        this.progressA = progressA;
        this.progressB = progressB;
        this.resultCard = resultCard;
        this.itemList = itemList;
        this.pageList = pageList;
        this.thumbList = thumbList;
        this.tagList = tagList;
        this.emptyPanel = emptyPanel;
        this.headerText = headerText;
        this.contentWebView = contentWebView;
        this.bottomBarPanel = bottomBarPanel;
    }
}
