/*
 * Inflates the main screen, whose root is a DrawerLayout, and binds its banner slider, bottom
 * navigation bar, navigation drawer, toolbar and view pager. inflate checks each required child in
 * order and throws, naming the first missing ID. Otherwise it builds the binding, passing the same
 * root DrawerLayout for both drawerLayout and root.
 */
package app.binding;

import all.free.video.downloader.video.downloader.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.SliderView;

import me.ibrahimsn.lib.SmoothBottomBar;

import app.checks.NullChecks;

public final class MainActivityBinding {

    public final DrawerLayout drawerLayout;
    public final SliderView bannerSlider;
    public final SmoothBottomBar bottomBar;
    /**
     * When built through inflate this is the same object as drawerLayout.
     */
    public final DrawerLayout root;
    public final NavigationView navigationView;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public MainActivityBinding(DrawerLayout drawerLayout,
                                SliderView bannerSlider,
                                SmoothBottomBar bottomBar,
                                DrawerLayout root,
                                NavigationView navigationView,
                                Toolbar toolbar,
                                ViewPager viewPager) {
        this.drawerLayout = drawerLayout;
        this.bannerSlider = bannerSlider;
        this.bottomBar = bottomBar;
        this.root = root;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        int id;

        // Any break leaves the block with id set and skips the return, landing on the throw below.
        // Checks run top to bottom, so the earliest missing view in this order is the one
        // reported.
        missingId:
        {
            // The app bar must be present, but the binding does not store it.
            AppBarLayout appBar = (AppBarLayout) NullChecks.findChildViewById(rootView, R.id.appbar);
            if (appBar == null) {
                id = R.id.appbar;
                break missingId;
            }

            SliderView bannerContainer = (SliderView) NullChecks.findChildViewById(rootView, R.id.banner_container);
            if (bannerContainer == null) {
                id = R.id.banner_container;
                break missingId;
            }

            SmoothBottomBar bottomBar = (SmoothBottomBar) NullChecks.findChildViewById(rootView, R.id.bottomNavBar);
            if (bottomBar == null) {
                id = R.id.bottomNavBar;
                break missingId;
            }

            // Cast without a lookup because the inflated root itself is the drawer. A different
            // root type throws ClassCastException here, before the navigation view is checked.
            DrawerLayout rootDrawer = (DrawerLayout) rootView;

            NavigationView navigationView = (NavigationView) NullChecks.findChildViewById(rootView, R.id.navigation_view);
            if (navigationView == null) {
                id = R.id.navigation_view;
                break missingId;
            }

            Toolbar toolbar = (Toolbar) NullChecks.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            ViewPager viewPager = (ViewPager) NullChecks.findChildViewById(rootView, R.id.viewpager);
            if (viewPager == null) {
                id = R.id.viewpager;
                break missingId;
            }

            return new MainActivityBinding(rootDrawer, bannerContainer, bottomBar,
                    rootDrawer, navigationView, toolbar, viewPager);
        }

        // For example, a missing toolbar yields a message ending in the app package followed by
        // ":id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
