package com.prinovik.ioscontrolcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.flurry.android.FlurryConfig;
import com.prinovik.ioscontrolcenter.activity.MainActivity;
import com.prinovik.ioscontrolcenter.activity.SettingActivity;
import com.prinovik.ioscontrolcenter.activity.WelcomeActivity;
import com.prinovik.ioscontrolcenter.service.FloatWindowService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share: the app's start, the main looper, dialogs and the remote config file. */
final class TestSupport {
    private TestSupport() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The app's start: the launcher activity, then the screen it opens after the splash, with its
     * permission request taken off the list of started activities.
     */
    static ActivityController<MainActivity> startMain() {
        // Butterknife's debounce flag is static; a test that ends between a click and its reset
        // would leave it off for the next one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        WelcomeActivity splash = Robolectric.setupActivity(WelcomeActivity.class);
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    /**
     * The bar switch turned on from the app's start, and the service created from the intent that
     * the switch sent, as the system would.
     */
    static FloatWindowService startBarService() {
        MainActivity main = startMain().get();
        main.tb.setChecked(true);
        idle(1000);
        Intent intent = shadowOf(main).getNextStartedService();
        setServiceRunning(true);
        return Robolectric.buildService(FloatWindowService.class, intent).create().startCommand(0, 1).get();
    }

    /** The running bar service, and the settings screen opened from the main screen and bound to it. */
    static SettingActivity openSettings(FloatWindowService service) {
        shadowOf(service.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FloatWindowService.class), service.onBind(new Intent()));
        MainActivity main = TestSupport.startMain().get();
        main.findViewById(R.id.btn_2).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(100);
        return settings;
    }

    /** What the system's running-services list tells MainActivity. */
    static void setServiceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app(), FloatWindowService.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static CharSequence message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    /** Points the remote config stand-in at a file holding this JSON. */
    static void useRemoteConfig(String json) {
        try {
            File file = File.createTempFile("remote-config", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty(FlurryConfig.FILE_PROPERTY, file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
