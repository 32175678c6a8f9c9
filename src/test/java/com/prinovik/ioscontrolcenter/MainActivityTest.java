/*
 * Robolectric tests for the main screen. They cover starting and stopping FloatWindowService from
 * its switch, the chain of permission requests run when the screen opens, the privacy, rating and
 * bar-settings buttons, and the exit dialog on Back. Dialogs are read through
 * TestSupport.latestDialog, so a check that no new dialog appeared compares against the one seen
 * before. Started activities and services come from the activity's shadow. Activity results are
 * fed back with receiveResult to move the permission flow along.
 */
package com.prinovik.ioscontrolcenter;

import static com.prinovik.ioscontrolcenter.TestSupport.app;
import static com.prinovik.ioscontrolcenter.TestSupport.idle;
import static com.prinovik.ioscontrolcenter.TestSupport.latestDialog;
import static com.prinovik.ioscontrolcenter.TestSupport.message;
import static com.prinovik.ioscontrolcenter.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import app.rate.dialog.RateDialog;

import com.flurry.android.FlurryConfig;
import com.prinovik.ioscontrolcenter.activity.MainActivity;
import com.prinovik.ioscontrolcenter.activity.SettingActivity;
import com.prinovik.ioscontrolcenter.dialog.Exit_Dialog;
import com.prinovik.ioscontrolcenter.service.FloatWindowService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        // System properties last for the whole JVM, so this one is cleared after each test to keep
        // a value set during one test out of the next.
        System.clearProperty(FlurryConfig.FILE_PROPERTY);
    }

    /**
     * Presses one of the DialogInterface.BUTTON_* buttons of an androidx AlertDialog, then calls
     * idle(100) before the caller reads the next dialog or intent.
     */
    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        idle(100);
    }

    /**
     * Consumes the next activity started for a result, or returns null when none is left, so a
     * later call sees only later starts.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void switchStartsAndStopsTheBarService() {
        MainActivity main = startMain().get();
        // With no service running, the switch starts unchecked. Checking it starts
        // FloatWindowService, and unchecking it stops the service.
        assertFalse(main.tb.isChecked());
        main.tb.setChecked(true);
        idle(1000);
        assertEquals(FloatWindowService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.tb.setChecked(false);
        idle(1000);
        assertEquals(FloatWindowService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void switchShowsTheRunningServiceOnCreate() {
        // When the service is already marked running before the activity starts, the switch shows
        // checked and no service start is recorded.
        TestSupport.setServiceRunning(true);
        MainActivity main = startMain().get();
        idle(1000);
        assertTrue(main.tb.isChecked());
        assertNull(shadowOf(main).getNextStartedService());
    }

    private static void setWriteSettings(Context context, int mode) {
        // Sets the WRITE_SETTINGS app op for the app's own uid and package. That op's mode decides
        // whether the app may write system settings.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, context.getApplicationInfo().uid, context.getPackageName(), mode);
    }

    @Test
    public void permissionWalkAsksCameraThenOverlayThenWriteSettings() {
        // Write access is refused up front so the walk reaches its last step. Camera permission is
        // asked first, with request code 3333.
        setWriteSettings(app(), AppOpsManager.MODE_ERRORED);
        MainActivity main = startMain().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(3333, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(3333, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog overlay = latestDialog();
        assertEquals(main.getString(R.string.overlay_permission_dialog_msg), message(overlay).toString());
        // Declining the overlay dialog does not end the walk: a new dialog instance with the same
        // message appears at once. Accepting opens the overlay settings page for a result under
        // code 111.
        click(overlay, DialogInterface.BUTTON_NEGATIVE);
        Dialog again = latestDialog();
        assertNotSame(overlay, again);
        assertEquals(main.getString(R.string.overlay_permission_dialog_msg), message(again).toString());
        click(again, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult page = nextForResult(main);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.intent.getAction());
        assertEquals(111, page.requestCode);

        // Overlay permission is granted before the result comes back, so the walk moves on to the
        // write-settings dialog and page, under code 222.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_OK, null);
        Dialog write = latestDialog();
        assertEquals(main.getString(R.string.write_setting_dialog_msg), message(write).toString());
        click(write, DialogInterface.BUTTON_POSITIVE);
        page = nextForResult(main);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.intent.getAction());
        assertEquals(222, page.requestCode);

        // Once write access is allowed and its result returns, neither a new dialog nor a further
        // page follows, so the walk is complete.
        setWriteSettings(main, AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_OK, null);
        assertSame(write, latestDialog());
        assertNull(nextForResult(main));
    }

    @Test
    public void deniedCameraOpensAppDetailsOrTheMiuiEditor() {
        MainActivity main = startMain().get();
        // A denied camera result shows the camera explanation dialog. Its positive button opens
        // this app's details page, addressed by a package: URI, under code 333.
        main.onRequestPermissionsResult(3333, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog denied = latestDialog();
        assertEquals(main.getString(R.string.permission_camera_msg), message(denied).toString());
        click(denied, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult page = nextForResult(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.intent.getAction());
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), page.intent.getData());
        assertEquals(333, page.requestCode);

        // Returning from the details page without the permission asks again. With the vendor UI
        // version property set and the vendor permission editor resolvable, the positive button
        // now opens that editor instead. It passes the package name in extra_pkgname, under the
        // same code 333.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.miui.securitycenter";
        info.activityInfo.name = "PermissionsEditorActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(editor, info);
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        page = nextForResult(main);
        assertEquals("miui.intent.action.APP_PERM_EDITOR", page.intent.getAction());
        assertEquals(main.getPackageName(), page.intent.getStringExtra("extra_pkgname"));
        assertEquals(333, page.requestCode);
    }

    @Test
    public void privacyPolicyOpensThePolicyAddress() {
        MainActivity main = startMain().get();
        // The document button opens the policy address as a plain ACTION_VIEW intent, with the
        // address as its data string.
        main.findViewById(R.id.tb_doc).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://docs.example/document/privacy-policy", intent.getDataString());
    }

    @Test
    public void ratingDialogShowsOnceAndOnlyWhenTheRemoteFlagIsOn() {
        MainActivity main = startMain().get();
        // The dialog seen before any click is the baseline. With the remote flag off, the rate
        // button shows nothing new.
        Dialog before = latestDialog();
        main.findViewById(R.id.tb_rate).performClick();
        idle(100);
        assertSame(before, latestDialog());

        // With rate_star_key true, the dialog opens with zero stars. RATE_KEY in the RateSP
        // preferences is already true while it shows, before any rating is given.
        TestSupport.useRemoteConfig("{\"rate_star_key\": true}");
        main.findViewById(R.id.tb_rate).performClick();
        idle(100);
        RateDialog rate = (RateDialog) latestDialog();
        assertTrue(rate.isShowing());
        assertEquals(0f, rate.ratingBar.getRating(), 0f);
        assertTrue(main.getSharedPreferences("RateSP", Context.MODE_PRIVATE).getBoolean("RATE_KEY", false));

        // Five stars: a touch at the bar's right end.
        long now = SystemClock.uptimeMillis();
        // x is width - 1 so the touch lands on the last pixel inside the bar. y is the bar's
        // vertical middle.
        float x = rate.ratingBar.getWidth() - 1, y = rate.ratingBar.getHeight() / 2f;
        rate.ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rate.ratingBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(5f, rate.ratingBar.getRating(), 0f);
        // Five stars close the dialog and open this app's store listing through a market: URI.
        assertFalse(rate.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        // With RATE_KEY already set, another click shows no new dialog, so the latest dialog is
        // still the first one.
        main.findViewById(R.id.tb_rate).performClick();
        idle(100);
        assertSame(rate, latestDialog());
    }

    @Test
    public void lowRatingOnlyClosesTheDialog() {
        MainActivity main = startMain().get();
        // The dialog is built and shown directly, and the listener is called with 3 stars,
        // bypassing touch. That rating only dismisses the dialog and starts no activity.
        RateDialog rate = new RateDialog(main, com.applib.ratedialog.R.style.RateDialogStyle);
        rate.show();
        new app.common.base.listener.RateActionListener(main).onRate(rate, 3f);
        assertFalse(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void barSettingsOpenOnlyWhileTheServiceRuns() {
        MainActivity main = startMain().get();
        // With no running service, btn_1 shows the turn_on_bar toast and opens nothing. Once
        // TestSupport marks the service running, btn_3 opens SettingActivity.
        main.findViewById(R.id.btn_1).performClick();
        idle(100);
        assertEquals(main.getString(R.string.turn_on_bar), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        TestSupport.setServiceRunning(true);
        main.findViewById(R.id.btn_3).performClick();
        idle(100);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsCancelOrExit() {
        MainActivity main = startMain().get();
        main.onBackPressed();
        Exit_Dialog exit = (Exit_Dialog) latestDialog();
        assertTrue(exit.isShowing());
        // Back shows Exit_Dialog, and its llAdDialog holds no child views here.
        assertEquals(0, exit.llAdDialog.getChildCount());

        // button2 only dismisses the dialog. The next Back shows the same Exit_Dialog instance
        // again, and button3 finishes the activity.
        exit.findViewById(R.id.button2).performClick();
        idle(100);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.button3).performClick();
        idle(100);
        assertTrue(main.isFinishing());
    }
}
