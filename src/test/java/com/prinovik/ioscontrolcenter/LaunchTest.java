/*
 * Checks the splash screen's timed hand-off: it ignores Back, and once about three seconds pass on
 * the main looper it starts MainActivity and finishes itself, not before.
 */
package com.prinovik.ioscontrolcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prinovik.ioscontrolcenter.activity.MainActivity;
import com.prinovik.ioscontrolcenter.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensMainAfterThreeSecondsAndIgnoresBack() {
        WelcomeActivity splash = Robolectric.setupActivity(WelcomeActivity.class);
        splash.onBackPressed();
        // 2900 ms is just short of the delay, and 200 ms more make 3100 ms, so the hand-off is
        // pinned between those two times. The earlier Back press must not have finished the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
