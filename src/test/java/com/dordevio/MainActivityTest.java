/*
 * Robolectric tests of MainActivity's drawer screen. setUp builds a resumed activity. The helpers
 * read the fragment in flContent, open the drawer, pick a menu item and advance the main looper
 * until the drawer's slide ends. The tests cover the song list and its taps, page items that swap
 * fragments, items that start other activities, back handling, recreation, the ad banners and the
 * options menu. Started activities come from the activity shadow's queue, so each check consumes
 * the next queued intent in order.
 */
package com.dordevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        // setupActivity runs create, start and resume, so the initial list fragment is already in
        // flContent.
        main = Robolectric.setupActivity(MainActivity.class);
        drawer = main.findViewById(R.id.drawer_layout);
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private RecyclerView list() {
        // The list page's root view is the RecyclerView itself; this cast holds only while the
        // list page is shown.
        return (RecyclerView) content().getView();
    }

    /** Runs the frames that the drawer's slide needs; the host draws none by itself. */
    private void settle() {
        // Sixty 16 ms frames cover roughly one second, long enough for the close animation.
        // computeScroll advances the drawer's scroller on each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Intent select(int id) {
        // Opening without animation makes the drawer open at once, so the selection handler has an
        // open drawer to close.
        drawer.openDrawer(Gravity.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settle();
        // Null when the chosen item started no activity, as with the page items.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list in flContent shows the eight songs. */
    @Test
    public void listShowsTheSongs() {
        RecyclerView list = list();
        assertTrue(content() instanceof ItemListFragment);
        // Eight is the size of ItemContent.ITEMS, and the first row must show that list's first
        // title.
        assertEquals(8, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Açoite", first.getText().toString());
    }

    /** A tap on a row opens PlayerActivity on that row's song. */
    @Test
    public void tapOpensPlayerOnThatSong() {
        RecyclerView list = list();
        // Two different rows show that the extra follows the tapped row rather than a fixed value.
        for (int row : new int[]{1, 3}) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
            // -1 is a position no song has, so a missing extra fails the check.
            assertEquals(row, started.getIntExtra("audio", -1));
        }
    }

    /** The page items put their fragment into flContent and close the drawer. */
    @Test
    public void drawerPagesReplaceTheContent() {
        select(R.id.nav_camera);
        assertTrue(content() instanceof CameraFragment);
        // Read after settle, because the drawer closes with an animation.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        select(R.id.nav_gallery);
        assertTrue(content() instanceof GalleryFragment);
        select(R.id.nav_home);
        assertTrue(content() instanceof ItemListFragment);
    }

    /** The store items open their links. */
    @Test
    public void drawerLinksOpenTheStore() {
        // Each store item must fire ACTION_VIEW with its own fixed store link.
        Intent developer = select(R.id.nav_slideshow);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev&hl=pt_BR",
                developer.getDataString());
        Intent app = select(R.id.propaganda);
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.exampledev_canto_do_trinca_ferro_hd_pro",
                app.getDataString());
    }

    /** Share offers a chooser over a plain text message. */
    @Test
    public void drawerShareOpensAChooser() {
        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Compartilhando aplicativo", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Esse aplicativo"));
    }

    /** Back closes an open drawer first, then returns from a page, then finishes. */
    @Test
    public void backClosesTheDrawerThenGoesBackThenFinishes() {
        select(R.id.nav_gallery);
        drawer.openDrawer(Gravity.START, false);
        // The first back only closes the open drawer and leaves the gallery page in place.
        main.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        // The second back returns from the gallery to the list.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(content() instanceof ItemListFragment);
        // The third back, from the list, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A recreated screen keeps its one list and back stack entry. */
    @Test
    public void recreationKeepsOneList() {
        // recreate() destroys and rebuilds the activity. A single back stack entry shows that the
        // restored list was not added a second time.
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertTrue(content() instanceof ItemListFragment);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The ad banners stand in place and show. */
    @Test
    public void adBannersShow() {
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(main.findViewById(R.id.adView).isShown());
        assertTrue(main.findViewById(R.id.myBannerAdView).isShown());
    }

    /** The options menu inflates. */
    @Test
    public void optionsMenuInflates() {
        // A PopupMenu provides a real Menu without needing an action bar; its null anchor is never
        // shown.
        assertTrue(main.onCreateOptionsMenu(new PopupMenu(main, null).getMenu()));
    }
}
