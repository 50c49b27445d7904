/*
 * Robolectric tests of WelcomeActivity's first-launch slides, which depend on PrefManager's stored
 * flag. On a first launch the pager shows four slides, each with a dot coloured by slide index
 * from array_dot_active or array_dot_inactive. Next advances one slide, and the last slide
 * relabels next as start and hides skip. Start or skip opens MainActivity and clears the flag.
 * When the flag is already false, creation alone leads straight to MainActivity.
 */
package com.dordevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Common ending check: MainActivity started, the welcome screen finishing, and the flag stored
     * as false so the slides are skipped next time.
     */
    private static void assertOpensMain(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(new PrefManager(activity).isFirstTimeLaunch());
    }

    private static int dotColor(LinearLayout dots, int index) {
        // Each dot is a TextView whose text colour shows whether it marks the current slide.
        return ((TextView) dots.getChildAt(index)).getCurrentTextColor();
    }

    /** The first launch shows four slides with dots; next walks them, start and skip open MainActivity. */
    @Test
    public void firstLaunchWalksTheSlides() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        LinearLayout dots = welcome.findViewById(R.id.layoutDots);
        Button next = welcome.findViewById(R.id.btn_next);
        Button skip = welcome.findViewById(R.id.btn_skip);
        int[] active = welcome.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = welcome.getResources().getIntArray(R.array.array_dot_inactive);

        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        // Colours follow the current slide: on slide 0 the current dot takes active[0] and the
        // others take inactive[0].
        assertEquals(active[0], dotColor(dots, 0));
        assertEquals(inactive[0], dotColor(dots, 1));

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(active[1], dotColor(dots, 1));
        // After moving to slide 1, the old dot takes inactive[1], the new slide's inactive colour,
        // not inactive[0].
        assertEquals(inactive[1], dotColor(dots, 0));
        assertEquals(View.VISIBLE, skip.getVisibility());

        // Two more taps reach index 3, the last of the four slides.
        next.performClick();
        next.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(welcome.getString(R.string.start), next.getText().toString());
        assertEquals(View.GONE, skip.getVisibility());
        // Walking through the slides leaves the flag set; only leaving for MainActivity clears it.
        assertTrue(new PrefManager(welcome).isFirstTimeLaunch());

        next.performClick();
        assertOpensMain(welcome);

        // Resets the flag so a second activity shows the slides again and skip can be checked.
        new PrefManager(welcome).setFirstTimeLaunch(true);
        WelcomeActivity again = Robolectric.setupActivity(WelcomeActivity.class);
        ((Button) again.findViewById(R.id.btn_skip)).performClick();
        assertOpensMain(again);
    }

    /** Once the slides were seen, MainActivity opens at once. */
    @Test
    public void laterLaunchOpensMainAtOnce() {
        new PrefManager(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);

        // Only create() is run, so the redirect must happen during creation.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();

        assertOpensMain(welcome);
    }
}
