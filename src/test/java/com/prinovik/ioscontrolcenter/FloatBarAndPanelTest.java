/*
 * Robolectric tests drive the floating edge bar and the full-screen control panel through a
 * FloatWindowService that each test starts with TestSupport. Values saved with ActivityPicker
 * before the start set the bar's side, length, colour and alpha. Touches dispatched straight to
 * the bar's view open the panel, which is then read from the service's controlPanel field.
 * Visibility is checked two ways: through the panel's shown flag, and through whether a view is
 * among those the shadow window manager holds. System state is set through shadows before the
 * panel opens, and after each click the same shadows are read back.
 */
package com.prinovik.ioscontrolcenter;

import static com.prinovik.ioscontrolcenter.TestSupport.app;
import static com.prinovik.ioscontrolcenter.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.floatwindow.ControlCenterWindow;
import app.floatwindow.FloatBarWindow;
import app.torch.TorchController;

import com.prinovik.ioscontrolcenter.service.FloatWindowService;
import com.prinovik.ioscontrolcenter.view.rectprogress.RectProgress;

import lib.common.android.app.util.ActivityPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatBarAndPanelTest {
    /**
     * Reports whether the view is currently among the views added to the window manager, as its
     * Robolectric shadow records them. This tells a bar that was taken off the screen apart from
     * one that is merely covered.
     */
    private static boolean onScreen(View view) {
        ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews().contains(view);
    }

    /**
     * Sends one event whose down time and event time are both now, with no meta state. A gesture
     * is built from consecutive calls in DOWN, MOVE, UP order.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Opens the panel with a tap on the bar. */
    private static ControlCenterWindow openPanel(FloatWindowService service) {
        service.floatBar.view.performClick();
        idle(1000);
        return service.controlPanel;
    }

    @Test
    public void barShowsTheSavedSideLengthColourAndAlpha() {
        ActivityPicker.setParam(app(), "bar_fangxian", 3);
        ActivityPicker.setParam(app(), "bar_y", 400);
        ActivityPicker.setParam(app(), "bar_color", Color.BLUE);
        ActivityPicker.setParam(app(), "bar_alpha", 128);
        FloatBarWindow bar = TestSupport.startBarService().floatBar;
        assertTrue(onScreen(bar.view));
        // Side 3 puts the bar on the right edge. The saved 400 becomes the height, which is the
        // length along that edge, and the thickness is a fixed 5 dp converted by the bar's own
        // dpToPx.
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, bar.layoutParams.gravity);
        assertEquals(bar.dpToPx(5), bar.layoutParams.width);
        assertEquals(400, bar.layoutParams.height);
        GradientDrawable background = (GradientDrawable) bar.view.getBackground();
        assertEquals(Color.BLUE, background.getColor().getDefaultColor());
        assertEquals(128, background.getAlpha());
    }

    @Test
    public void tapHidesTheBarAndOpensThePanel() {
        FloatWindowService service = TestSupport.startBarService();
        // A down and an up at the same point, with no move between them, count as a tap and open
        // the panel.
        touch(service.floatBar.view, MotionEvent.ACTION_DOWN, 2, 20);
        touch(service.floatBar.view, MotionEvent.ACTION_UP, 2, 20);
        idle(1000);
        ControlCenterWindow panel = service.controlPanel;
        assertFalse(onScreen(service.floatBar.view));
        assertTrue(panel.shown);
        assertTrue(onScreen(panel.view));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, panel.layoutParams.width);
        // No side was saved before the start, yet side 1 is stored by now. The read uses a default
        // of 0, so a missing value would fail this check.
        assertEquals(1, ActivityPicker.getParam(app(), "bar_fangxian", 0));
    }

    private static void swipe(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void onlyASwipeAwayFromTheBarsEdgeOpensThePanel() {
        FloatWindowService service = TestSupport.startBarService();
        // side, a start on the bar, and the direction away from the edge
        float[][] sides = {{1, 2, 20, 1, 0}, {2, 20, 2, 0, -1}, {3, 2, 20, -1, 0}};
        for (float[] s : sides) {
            // The side is changed on the running service, and the bar view is looked up again
            // afterwards, so the swipes reach whichever view is current.
            service.setWindowShape((int) s[0]);
            View bar = service.floatBar.view;
            // This is a 40 px swipe toward the edge. For side 1 it runs from (2, 20) to (-38, 20),
            // and it must not open the panel.
            swipe(bar, s[1], s[2], s[1] - 40 * s[3], s[2] - 40 * s[4]);
            // This is an 80 px swipe along the edge, so the axes are swapped. Side 1 goes from (2,
            // 20) to (2, 100), and side 2 goes from (20, 2) to (100, 2). The panel must stay
            // closed here too.
            swipe(bar, s[1], s[2], s[1] + 80 * Math.abs(s[4]), s[2] + 80 * Math.abs(s[3]));
            assertFalse(service.controlPanel.shown);
            // Only the away swipe opens the panel. For side 3 this runs from (2, 20) to (-38, 20),
            // the same move that is rejected for side 1.
            swipe(bar, s[1], s[2], s[1] + 40 * s[3], s[2] + 40 * s[4]);
            assertTrue(service.controlPanel.shown);
            // hide() both closes the panel and puts the bar back, and the next row's swipes rely
            // on that.
            service.controlPanel.hide();
            assertTrue(onScreen(service.floatBar.view));
        }
    }

    @Test
    public void openingRefreshesEveryToggleAndSliderFromTheSystem() {
        FloatWindowService service = TestSupport.startBarService();
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // The system state is changed after the service starts but before the panel opens. The
        // checked states below can therefore only come from a refresh done at opening.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.System.putInt(app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);

        ControlCenterWindow panel = openPanel(service);
        assertTrue(panel.wifiButton.isChecked());
        assertTrue(panel.bluetoothButton.isChecked());
        // rotationButton reads checked while ACCELEROMETER_ROTATION is 0, that is, while
        // auto-rotation is off.
        assertTrue(panel.rotationButton.isChecked());
        assertFalse(panel.airplaneButton.isChecked() || panel.roamingButton.isChecked()
                || panel.ringerButton.isChecked() || panel.muteButton.isChecked());
        // Brightness uses the 0–255 range of SCREEN_BRIGHTNESS, while the volume slider takes its
        // maximum from the music stream.
        assertEquals(255, panel.brightnessProgress.max);
        assertEquals(120, panel.brightnessProgress.currentProgress);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), panel.volumeProgress.max);
        assertEquals(7, panel.volumeProgress.currentProgress);

        panel.hide();
        // When no Bluetooth adapter is reported, reopening still works, and the Bluetooth toggle
        // reads unchecked instead of keeping its earlier checked state.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        openPanel(service);
        assertTrue(panel.shown);
        assertFalse(panel.bluetoothButton.isChecked());
    }

    @Test
    public void togglesSwitchWifiBluetoothRotationRingerAndTorch() {
        FloatWindowService service = TestSupport.startBarService();
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Settings.System.putInt(app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        // Policy access is granted because the ringer click below sets RINGER_MODE_SILENT, and the
        // platform ties switching to silent to that access.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // A camera "0" with default characteristics gives the torch a device to switch. The shared
        // singleton's cameraManager is cleared so the torch is not tied to a manager obtained
        // before that camera was added.
        TorchController.SingletonHolder.INSTANCE.cameraManager = null;
        ControlCenterWindow panel = openPanel(service);

        // Each toggle starts from the opposite of the state its click should produce: Wi-Fi and
        // Bluetooth off, and rotation set to 1.
        panel.wifiButton.performClick();
        assertTrue(wifi.isWifiEnabled());
        panel.bluetoothButton.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        panel.rotationButton.performClick();
        assertEquals(0, Settings.System.getInt(app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        panel.ringerButton.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
        // muteButton drives the torch, whatever its name suggests. The first click turns camera
        // "0"'s torch on and the second turns it off. These toggles leave the panel open.
        panel.muteButton.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        panel.muteButton.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertTrue(panel.shown);
    }

    @Test
    public void pageTogglesAndShortcutsHideThePanelAndOpenTheirPages() {
        FloatWindowService service = TestSupport.startBarService();
        // Each case pairs a view id inside the panel with the action of the activity it must
        // start. The music player entry is a container, not a button, and is matched by a literal
        // action string.
        Object[][] cases = {
                {R.id.btn_airplaneMode, Settings.ACTION_AIRPLANE_MODE_SETTINGS},
                {R.id.btn_roaming, Settings.ACTION_DATA_ROAMING_SETTINGS},
                {R.id.btn_ringerEnabled, Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS},
                {R.id.container_musicPlayer, "android.intent.action.MUSIC_PLAYER"},
                {R.id.btn_settings, Settings.ACTION_SETTINGS},
                {R.id.btn_alarm, AlarmClock.ACTION_SET_ALARM},
                {R.id.btn_camera, MediaStore.ACTION_IMAGE_CAPTURE},
        };
        for (Object[] c : cases) {
            ControlCenterWindow panel = openPanel(service);
            panel.view.findViewById((int) c[0]).performClick();
            assertFalse(panel.shown);
            assertTrue(onScreen(service.floatBar.view));
            // Activities started by the service are recorded on its application's shadow.
            // FLAG_ACTIVITY_NEW_TASK is needed because a service is not an activity context.
            Intent page = shadowOf(service.getApplication()).getNextStartedActivity();
            assertEquals(c[1], page.getAction());
            assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    public void slidersSetBrightnessAndMusicVolume() {
        FloatWindowService service = TestSupport.startBarService();
        ControlCenterWindow panel = openPanel(service);
        RectProgress brightness = panel.brightnessProgress;
        // A DOWN at the top (y = 0) sets 255 at once. A move to half the height gives 128, which
        // is 255 / 2 = 127.5 rounded up, so higher touches give larger values.
        touch(brightness, MotionEvent.ACTION_DOWN, 5, 0);
        assertEquals(255, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        touch(brightness, MotionEvent.ACTION_MOVE, 5, brightness.getHeight() / 2f);
        assertEquals(128, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));

        RectProgress volume = panel.volumeProgress;
        touch(volume, MotionEvent.ACTION_DOWN, 5, 0);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void topAreaBackMenuHomeAndRecentsHideThePanelAndBringTheBarBack() {
        FloatWindowService service = TestSupport.startBarService();
        ControlCenterWindow panel = openPanel(service);
        panel.view.findViewById(R.id.ctrlcenter_top).performClick();
        assertFalse(panel.shown);
        assertTrue(onScreen(service.floatBar.view));

        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU}) {
            openPanel(service);
            // Focus is requested first because a view group hands key events only to itself when
            // focused or to its focused child.
            panel.view.requestFocus();
            panel.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertFalse(panel.shown);
        }
        for (String reason : new String[]{"homekey", "recentapps", "assist"}) {
            openPanel(service);
            // The reason extra names what closed the system dialogs. "homekey" and "recentapps"
            // close the panel and restore the bar. "assist" leaves the panel open and the bar off
            // screen.
            app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            idle(100);
            assertEquals(reason.equals("assist"), panel.shown);
            assertEquals(!reason.equals("assist"), onScreen(service.floatBar.view));
        }
    }
}
