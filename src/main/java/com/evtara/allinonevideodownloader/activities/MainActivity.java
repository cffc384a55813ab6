/*
 * Hosts the app's main screen: a ViewPager of six fragments, a bottom bar whose selections go to
 * TabSelectListener, a navigation drawer, an auto-cycling banner slider and a billing connection.
 * The link from extra "myinstaurl" is stored in mydata and passed under the same key to the
 * download fragment. Drawer items jump to pages 3 to 5 or start other screens and the floating
 * download service. The static methods take the activity or dialog as an argument; the billing
 * ones only log response codes and list sizes.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;

import app.billing.BillingClient;
import app.binding.MainActivityBinding;
import app.callbacks.ActionClickListener;
import app.callbacks.BillingSetupListener;
import app.callbacks.FragmentTabAdapter;
import app.callbacks.MainActivityCallbacks;
import app.callbacks.TabSelectListener;
import app.media.ui.BrowseFragment;
import app.media.ui.DownloadedFilesFragment;
import app.media.ui.InstaGalleryFragment;
import app.media.ui.SongsScreen;

import com.evtara.allinonevideodownloader.extraFeatures.TikTokWebview;
import com.evtara.allinonevideodownloader.facebookstorysaver.FacebookPrivateWebview;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.services.FloatingWidgetDownload;

import java.util.List;

/**
 * Main screen: drawer, toolbar, banner slider and three pages (download, Instagram, gallery)
 * switched by the bottom bar. A link in extra "myinstaurl" goes to the download page.
 */
public class MainActivity extends AppCompatActivity {
    public MainActivityBinding binding;
    public BillingClient billingClient;
    /**
     * The incoming link, null when the intent carried none; read once in onCreate to build the
     * download fragment's arguments.
     */
    public String mydata;
    // True while a system screen the app opened is in front; no app-open ad then.
    public boolean perm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.toolbar.setNavigationIcon(R.drawable.ic_appicon);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 1));
        // Must run before the Bundle below is filled, since the bundle takes mydata's value at
        // that moment.
        setmydata(getIntent().getStringExtra("myinstaurl"));

        DownloadMainFragment downloadFragment = new DownloadMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("myinstaurl", mydata);
        downloadFragment.setArguments(bundle);
        // Page order fixes the indexes openDrawerItem uses: 0 Download, 1 Instagram, 2 Gallery, 3
        // Browse, 4 Downloaded files, 5 Songs.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(downloadFragment, "Download");
        adapter.addFragment(new BlankFragment(), "Instagram");
        adapter.addFragment(new InstaGalleryFragment(), "Gallery");
        adapter.addFragment(new BrowseFragment(), "Browse");
        adapter.addFragment(new DownloadedFilesFragment(), "Downloaded files");
        adapter.addFragment(new SongsScreen(), "Songs");
        binding.viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so from page 0 pages 0, 1 and 2
        // stay created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.bottomBar.setOnItemSelected(new TabSelectListener(this));
        binding.bannerSlider.startAutoCycle();
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            openDrawerItem(item.getItemId());
            // The drawer closes after any item, and returning true marks the item as selected.
            binding.drawerLayout.closeDrawers();
            return true;
        });

        // Both calls use the same client; queryAvaliableProducts relies on billingClient existing,
        // so it may only run after onCreate.
        billingClient = new BillingClient(this, new MainActivityCallbacks(this));
        billingClient.startConnection(new BillingSetupListener(this));
    }

    /** Drawer entries: the pages past the bottom bar's three, and the screens nothing else opens. */
    public void openDrawerItem(int id) {
        // Ids are tested in order; any id not matched earlier reaches the last two branches, which
        // open the overlay-permission settings screen while drawing over other apps is not allowed
        // and otherwise start the FloatingWidgetDownload service.
        if (id == R.id.nav_browse) binding.viewPager.setCurrentItem(3);
        else if (id == R.id.nav_files) binding.viewPager.setCurrentItem(4);
        else if (id == R.id.nav_songs) binding.viewPager.setCurrentItem(5);
        else if (id == R.id.nav_private) startActivity(new Intent(this, FacebookPrivateWebview.class));
        else if (id == R.id.nav_tiktok) startActivity(new Intent(this, TikTokWebview.class));
        else if (!Settings.canDrawOverlays(this)) startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        else startService(new Intent(this, FloatingWidgetDownload.class));
    }

    public boolean getPerm() {
        return perm;
    }

    public void setPerm(boolean perm) {
        this.perm = perm;
    }

    /** Keeps the link the download page starts with. */
    public void setmydata(String link) {
        this.mydata = link;
    }

    /**
     * Products are queried with a fresh MainActivityCallbacks, then purchases with no callback
     * passed here.
     */
    public void queryAvaliableProducts() {
        billingClient.queryProducts(new MainActivityCallbacks(this));
        billingClient.queryPurchases();
    }

    /** Toolbar navigation button: opens the drawer. */
    public static void handleViewClick(MainActivity activity, View view) {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * dismiss closes the dialog without firing its cancel listener.
     */
    public static void onDialogButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * cancel, unlike dismiss, also fires the dialog's cancel listener before closing it.
     */
    public static void onAlternateDialogButtonClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static void onDialogButtonClick(Dialog dialog, MainActivity activity, View view) {
        dialog.dismiss();
    }

    public static void onDialogPrimaryClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDialogSecondaryClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** Purchases changed; nothing is sold, so nothing unlocks. */
    public static void onItemsUpdated(MainActivity activity, Uptb.cOP_2 result, List purchases) {
        Log.v("TAG_INAPP", "purchases " + result.responseCode + " " + purchases.size());
    }

    /**
     * Logs the response code and product count; products must be non-null.
     */
    public static void onItemsLoaded(MainActivity activity, Uptb.cOP_2 result, List products) {
        Log.v("TAG_INAPP", "products " + result.responseCode + " " + products.size());
    }

    public static void onResultReceived(MainActivity activity, Uptb.cOP_2 result) {
        Log.v("TAG_INAPP", "acknowledged " + result.responseCode);
    }
}
