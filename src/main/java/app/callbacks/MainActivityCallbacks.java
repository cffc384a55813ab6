/*
 * Forwards each callback of the Uptb.COX and Uptb.nuF_2 interfaces, with its result and any list,
 * to a static MainActivity handler together with the stored activity.
 */
package app.callbacks;

import com.evtara.allinonevideodownloader.activities.MainActivity;

import java.util.List;

public final class MainActivityCallbacks implements Uptb.COX, Uptb.nuF_2 {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    public final void Aux(Uptb.cOP_2 result, List list) {
        MainActivity.onItemsUpdated(this.activity, result, list);
    }

    public final void aUx(Uptb.cOP_2 result, List list) {
        MainActivity.onItemsLoaded(this.activity, result, list);
    }

    public final void aux(Uptb.cOP_2 result) {
        MainActivity.onResultReceived(this.activity, result);
    }
}
