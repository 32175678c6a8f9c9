/*
 * Robolectric tests for the bar settings screen, opened over a running FloatWindowService through
 * TestSupport.openSettings. Each change is checked three ways: the value stored through
 * ActivityPicker, the live bar's layout or background, and the state a newly opened screen
 * restores. Back and the bar_gray view must each finish the screen.
 */
package com.prinovik.ioscontrolcenter;

import static com.prinovik.ioscontrolcenter.TestSupport.app;
import static com.prinovik.ioscontrolcenter.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;

import app.floatwindow.FloatBarWindow;

import com.prinovik.ioscontrolcenter.activity.SettingActivity;
import com.prinovik.ioscontrolcenter.service.FloatWindowService;
import com.prinovik.ioscontrolcenter.view.ColorSeekBar;

import lib.common.android.app.util.ActivityPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * A tap at one point: DOWN, then UP 10 ms later with no move. That is enough for ColorSeekBar
     * to take the value under the point.
     */
    private static void drag(ColorSeekBar bar, float x, float y) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void changesAreSavedAppliedToTheLiveBarAndRestoredOnReopen() {
        FloatWindowService service = TestSupport.startBarService();
        FloatBarWindow bar = service.floatBar;
        SettingActivity settings = TestSupport.openSettings(service);
        assertTrue(settings.rbLeft.isChecked());

        // Choosing bottom stores side 2 and moves the live bar to BOTTOM | CENTER_HORIZONTAL
        // without restarting the service.
        settings.rbBottom.performClick();
        assertEquals(2, ActivityPicker.getParam(app(), "bar_fangxian", 0));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bar.layoutParams.gravity);

        // The length grows from a fifth of the screen width by up to a third of it.
        assertEquals(320, settings.screenWidth);
        settings.sbSize.setProgress(50);
        // On a 320 px screen, a fifth is 64 and a third is about 106.7. Half of that at progress
        // 50 adds 53, giving 117. On the bottom edge this length is the bar's width.
        assertEquals(64 + 53, ActivityPicker.getParam(app(), "bar_y", 0));
        assertEquals(117, bar.layoutParams.width);

        ColorSeekBar colors = settings.sbColor;
        // A tap at mid width, a quarter of the way down, picks a colour other than red. That
        // colour is saved and set on the live background.
        drag(colors, colors.getWidth() / 2f, colors.getHeight() / 4f);
        int picked = colors.getColor();
        assertTrue(picked != Color.RED);
        assertEquals(picked, ActivityPicker.getParam(app(), "bar_color", 0));
        assertEquals(picked, ((GradientDrawable) bar.view.getBackground()).getColor().getDefaultColor());
        // A tap at the right end, three quarters of the way down, sets alpha to 0, both in storage
        // and on the live background.
        drag(colors, colors.getWidth(), colors.getHeight() * 3 / 4f);
        assertEquals(0, ActivityPicker.getParam(app(), "bar_alpha", -1));
        assertEquals(0, bar.background.getAlpha());

        SettingActivity reopened = TestSupport.openSettings(service);
        assertTrue(reopened.rbBottom.isChecked());
        assertEquals(50, reopened.sbSize.getProgress());
        // The reopened screen shows the saved colour position, alphaBarPosition at MAX_POSITION
        // for the alpha 0 just stored, and the picked colour.
        assertEquals(colors.colorBarPosition, reopened.sbColor.colorBarPosition);
        assertEquals(ColorSeekBar.MAX_POSITION, reopened.sbColor.alphaBarPosition);
        assertEquals(picked, reopened.sbColor.getColor());
    }

    @Test
    public void backAndBarGrayLeaveTheScreen() {
        FloatWindowService service = TestSupport.startBarService();
        SettingActivity settings = TestSupport.openSettings(service);
        settings.onBackPressed();
        idle(100);
        assertTrue(settings.isFinishing());

        // A fresh screen is opened for the second check because the first one is already
        // finishing.
        SettingActivity other = TestSupport.openSettings(service);
        other.findViewById(R.id.bar_gray).performClick();
        idle(100);
        assertTrue(other.isFinishing());
    }
}
