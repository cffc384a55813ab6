/*
 * Clears the search filter on a BlankFragment's list adapter by filtering with an empty query, as
 * an Action0 whose invoke() always returns UnitValue.INSTANCE; any failure, such as a null
 * adapter, is printed and swallowed.
 */
package app.media.ui;

import app.actions.Action0;
import app.functions.LambdaBase;
import app.holders.SearchableListAdapter;
import app.values.UnitValue;

import com.evtara.allinonevideodownloader.fragments.BlankFragment;

public final class FilterTask extends LambdaBase implements Action0 {
    public final BlankFragment fragment;

    @Override
    public final Object invoke() {
        try {
            SearchableListAdapter adapter = this.fragment.listAdapter;

            adapter.getFilter().filter("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return UnitValue.INSTANCE;
    }

    public FilterTask(BlankFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
