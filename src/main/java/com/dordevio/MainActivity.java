/*
 * Hosts the app's navigation drawer and swaps fragments into the flContent container. onCreate
 * sets up analytics, ads, the toolbar and the drawer toggle, and on a first creation puts an
 * ItemListFragment in the container. A drawer menu pick either replaces the container's fragment
 * and adds that change to the back stack, or hands off to outside activities through view and
 * share intents, and then closes the drawer. onBackPressed closes an open drawer first, and
 * otherwise pops the back stack and finishes the activity once that stack is empty.
 */
package com.dordevio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.dordevio.content.ItemContent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ItemListFragment.OnListFragmentInteractionListener {


    private InterstitialAd interstitialAd;
    private FirebaseAnalytics firebaseAnalytics;
    private int adInterval = 1000 * 30;

    /**
     * ItemListFragment.onAttach throws unless its host implements this listener, so this method
     * must exist. Its body is empty, so list item interactions passed up here cause no action.
     */
    @Override
    public void onListFragmentInteraction(ItemContent.Item item) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each fragment pick uses replace plus addToBackStack, so Back undoes the swap and shows
        // the previous fragment in flContent again.
        if (id == R.id.nav_camera) {
            CameraFragment fragment = new CameraFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).addToBackStack(null).commit();
        } else if (id == R.id.nav_gallery) {
            GalleryFragment fragment = new GalleryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).addToBackStack(null).commit();

        } else if (id == R.id.nav_slideshow) {
            // The two store entries send a URI with ACTION_VIEW, and the system picks which
            // installed app handles it.
            String url = "https://play.google.com/store/apps/developer?id=ExampleDev&hl=pt_BR";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else if (id == R.id.propaganda) {
            String url = "https://play.google.com/store/apps/details?id=com.exampledev_canto_do_trinca_ferro_hd_pro";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        } else if (id == R.id.nav_share) {
            // Builds a plain-text ACTION_SEND with a subject and a message carrying a store link,
            // and wraps it in a chooser so the user picks the sharing app each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT, "Compartilhando aplicativo");
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT, "Esse aplicativo dos cantos de pássaros eu uso e recomendo, é incrível!: https://play.google.com/store/apps/details?id=com.exampledev_canto_do_cardeal_hd");
            startActivity(Intent.createChooser(
                    sendIntent, "Compartilhando aplicativo incrível"));

        } else if (id == R.id.nav_home) {
            ItemListFragment fragment = new ItemListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).addToBackStack(null).commit();
        }

        // This runs for every pick, including ids not matched above. Returning true keeps the item
        // shown as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back only closes an open drawer and does nothing else in that case.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);

        }else {

            super.onBackPressed();
            // The first ItemListFragment is itself on the back stack, so popping it leaves
            // flContent empty, and finishing at a count of 0 avoids showing that empty container.
            // Example: the list (1 entry), then Camera (2); Back pops to 1, Back again pops to 0
            // and the activity finishes.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) finish();



        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The Mobile Ads SDK is initialized before any ad request made in this method.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        setSupportActionBar(toolbar);

        // Added on the first creation only; a recreated activity gets its fragments back from
        // savedInstanceState.
        ItemListFragment fragment = new ItemListFragment();
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).addToBackStack(null).commit();

        // Two separate banner views in the layout each load their own request.
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);

        AdView ad = (AdView) findViewById(R.id.myBannerAdView);

        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(request);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Wires the toolbar's navigation button to open and close the drawer. syncState makes the
        // indicator match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Routes drawer menu clicks to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }


}
