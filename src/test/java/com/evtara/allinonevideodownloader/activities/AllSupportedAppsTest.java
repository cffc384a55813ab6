/*
 * Checks the supported-sites screen. The adapter the screen builds must use view type 0 and hold
 * six site entries in a fixed order. The row binder must show the status icon only for a "false"
 * status and hide rows whose last flag is "false". One holder is rebound across positions to prove
 * that a hidden row becomes visible again on rebind.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import app.callbacks.ContentListAdapter;
import app.callbacks.WebsiteViewHolder;

import com.evtara.allinonevideodownloader.models.RecDisplayAllWebsitesModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllSupportedAppsTest {

    @Test
    public void listsTheSupportedSites() {
        AllSupportedApps activity = Robolectric.buildActivity(AllSupportedApps.class).create().get();
        // Reads the adapter's fields directly, so a different adapter class on the list fails this
        // cast.
        ContentListAdapter adapter = (ContentListAdapter) activity.recyclerView.getAdapter();
        assertEquals(0, adapter.viewType);
        ArrayList<String> names = new ArrayList<>();
        for (Object item : adapter.items) names.add(((RecDisplayAllWebsitesModel) item).getWebsitename());
        // The comparison is on a list, so both the names and their order must match.
        assertEquals(java.util.Arrays.asList("Facebook", "Instagram", "TikTok", "Triller", "MX TakaTak", "WhatsApp status"), names);
    }

    @Test
    public void statusIconShowsOnlyForFalseAndRowsNotShownAreHidden() {
        AllSupportedApps activity = Robolectric.buildActivity(AllSupportedApps.class).create().get();
        ArrayList<RecDisplayAllWebsitesModel> items = new ArrayList<>();
        // The third argument drives the status icon and the fourth the row's visibility, as the
        // assertions below show; the image paths point at files that do not exist.
        items.add(new RecDisplayAllWebsitesModel("Up", "file:///none/up.png", "true", "true"));
        items.add(new RecDisplayAllWebsitesModel("Down", "file:///none/down.png", "false", "true"));
        items.add(new RecDisplayAllWebsitesModel("Hidden", "file:///none/hidden.png", "false", "false"));
        ContentListAdapter adapter = new ContentListAdapter(activity, activity, items);
        // A bare FrameLayout is enough as parent; view type 0 matches the screen's own adapter.
        WebsiteViewHolder holder = (WebsiteViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("Up", holder.titleView.getText().toString());
        assertEquals(View.INVISIBLE, holder.statusView.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Down", holder.titleView.getText().toString());
        assertEquals(View.VISIBLE, holder.statusView.getVisibility());
        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        // Rebinding position 0 onto the holder that position 2 hid must set itemView back to
        // VISIBLE, or a recycled hidden row would stay hidden.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }
}
