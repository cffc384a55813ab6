/*
 * Builds a fixed list of six supported sites, each with a display name, a favicon address and two
 * "true" flags, and shows it in one vertical RecyclerView created in code, with ContentListAdapter
 * rendering the rows.
 */
package com.evtara.allinonevideodownloader.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ContentListAdapter;

import com.evtara.allinonevideodownloader.models.RecDisplayAllWebsitesModel;

import java.util.ArrayList;

/** Lists the sites the app downloads from. */
public class AllSupportedApps extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * Returns a new list on every call, in display order; the two trailing "true" strings are
     * passed as given as the model's third and fourth constructor arguments.
     */
    public static ArrayList<RecDisplayAllWebsitesModel> supportedSites() {
        ArrayList<RecDisplayAllWebsitesModel> sites = new ArrayList<>();
        sites.add(new RecDisplayAllWebsitesModel("Facebook", "https://www.facebook.com/favicon.ico", "true", "true"));
        sites.add(new RecDisplayAllWebsitesModel("Instagram", "https://www.instagram.com/favicon.ico", "true", "true"));
        sites.add(new RecDisplayAllWebsitesModel("TikTok", "https://www.tiktok.com/favicon.ico", "true", "true"));
        sites.add(new RecDisplayAllWebsitesModel("Triller", "https://triller.co/favicon.ico", "true", "true"));
        sites.add(new RecDisplayAllWebsitesModel("MX TakaTak", "https://www.mxtakatak.com/favicon.ico", "true", "true"));
        sites.add(new RecDisplayAllWebsitesModel("WhatsApp status", "https://www.whatsapp.com/favicon.ico", "true", "true"));
        return sites;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView is the whole content view, so no layout file is involved; its layout
        // manager is set first so it can lay out items once the adapter arrives.
        setContentView(recyclerView);
        recyclerView.setAdapter(new ContentListAdapter(this, this, supportedSites()));
    }
}
