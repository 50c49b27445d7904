/*
 * Checks the launch path. The package manager's launcher intent must name SplashActivity, and
 * creating SplashActivity alone must start WelcomeActivity and finish the splash.
 */
package com.dordevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The launcher intent starts SplashActivity, which opens WelcomeActivity and finishes. */
    @Test
    public void launcherOpensWelcomeAndFinishes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dordevio");
        // Resolved from the manifest's launcher intent filter.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Only create() is run, so the hand-off to WelcomeActivity must happen during creation.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
