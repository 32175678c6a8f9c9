/*
 * Runs a foreground service that keeps a floating bar on screen. When the bar asks to open the
 * panel, the service hides the bar, refreshes the control-center panel from current system
 * settings and adds the panel full-screen to the window manager. A receiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS hides the panel on the home or recent-apps key. Clients bound
 * through LocalBinder restyle the bar with setWindowAlpha, setWindowColor, setWindowShape and
 * setWindowSize. Each of these does nothing unless the bar is shown. onDestroy unregisters the
 * receiver and hides any window still shown.
 */
package com.prinovik.ioscontrolcenter.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.floatwindow.ControlCenterWindow;
import app.floatwindow.FloatBarWindow;
import app.floatwindow.FloatWindow;

import com.prinovik.ioscontrolcenter.R;

/**
 * 通过悬浮窗后台服务启动
 */
public class FloatWindowService extends Service {

    /**
     * Created and shown in onCreate; the set* methods write its fields and layout parameters
     * directly.
     */
    public FloatBarWindow floatBar;
    /**
     * Constructed in onCreate but put on screen only by the bar's onOpenPanel callback.
     */
    public ControlCenterWindow controlPanel;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy.
     */
    public CloseDialogReceiver closeReceiver = null;

    /**
     * Returned by onBind so that clients in the same process can get this service instance and
     * call its set* methods.
     */
    public class LocalBinder extends Binder {
        public FloatWindowService getService() {
            return FloatWindowService.this;
        }
    }

    /**
     * The panel's window listener: it knows the service, so hiding the panel can show the bar
     * again.
     */
    public class HideListener implements FloatWindow.WindowListener {
        public final FloatWindowService service = FloatWindowService.this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String title = this.getString(R.string.app_name);
        String text = "Service Running";
        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // From API 26, a notification needs a registered channel before it can be used with
        // startForeground, so the channel "1" is created and attached first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "1";
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(id, "service", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(id);
        }
        Notification notification = builder.build();
        // Notification id 1 is independent of the channel id "1" above.
        startForeground(1, notification);
        //实例化
        floatBar = new FloatBarWindow(this);
        // Only the bar appears at start; the panel is created below but stays off screen.
        floatBar.show();

        controlPanel = new ControlCenterWindow(this);

        floatBar.actionListener = new FloatBarWindow.ActionListener() {
            @Override
            public void onOpenPanel() {
                // The bar is hidden first, so the bar and the panel are never shown together.
                floatBar.hide();
                // 用当前系统状态刷新控制中心后再显示
                ControlCenterWindow panel = controlPanel;
                // Airplane, ringer, mute and roaming are always reset to off here rather than read
                // from the system.
                panel.airplaneOn = false;
                panel.airplaneButton.setChecked(panel.airplaneOn);
                panel.wifiOn = ((WifiManager) panel.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
                panel.wifiButton.setChecked(panel.wifiOn);
                // getDefaultAdapter returns null on devices without Bluetooth, which reads as off.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                panel.bluetoothOn = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
                panel.bluetoothButton.setChecked(panel.bluetoothOn);
                // rotationOn is true when auto-rotate is off: a setting of 0 gives true and 1
                // gives false. A missing setting defaults to 0 and so also reads as on.
                panel.rotationOn = Settings.System.getInt(panel.context.getApplicationContext().getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
                panel.rotationButton.setChecked(panel.rotationOn);
                panel.ringerOn = false;
                panel.ringerButton.setChecked(panel.ringerOn);
                ContentResolver contentResolver = panel.context.getContentResolver();
                int brightness;
                // This getInt has no default and throws when the setting is absent; the brightness
                // then falls back to 0.
                try {
                    brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    brightness = 0;
                }
                panel.brightness = brightness;
                panel.brightnessProgress.setProgress(panel.brightness);
                panel.volume = ((AudioManager) panel.context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                // The max is set before the progress, so a current volume above the bar's earlier
                // max is not clamped. For example, volume 12 with a stream max of 15 shows as 12
                // of 15.
                panel.volumeProgress.setMax(((AudioManager) panel.context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                panel.volumeProgress.setProgress(panel.volume);
                panel.muteOn = false;
                panel.muteButton.setChecked(panel.muteOn);
                panel.roamingOn = false;
                panel.roamingButton.setChecked(panel.roamingOn);
                // These writes go to the panel's own layoutParams object, which addView uses
                // below: full screen, anchored at the left and centred vertically, at offset 0,0.
                WindowManager.LayoutParams params = panel.layoutParams;
                params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.x = 0;
                params.y = 0;
                // An already attached view is removed first, because the window manager refuses to
                // add a view that is already added.
                if (panel.shown) {
                    panel.windowManager.removeView(panel.view);
                }
                panel.windowManager.addView(panel.view, panel.layoutParams);
                // shown records that the view is attached; the receiver and onDestroy check it
                // before hiding the panel.
                panel.shown = true;
            }
        };

        // Hiding the panel brings the bar back through this listener.
        controlPanel.listener = new HideListener();

        //初始化
        closeReceiver = new CloseDialogReceiver();
        // The system sends this broadcast with a "reason" extra, which the receiver uses to tell
        // the home key from the recent-apps key.
        IntentFilter intentCloseDialog = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeReceiver, intentCloseDialog);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder, but every one of them returns this same service.
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then builds both windows again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册Home键定义Dialog广播接收器
        unregisterReceiver(closeReceiver);
        //关闭浮窗
        if (floatBar != null && floatBar.shown) {
            floatBar.hide();
        }
        // The panel may never have been opened, in which case shown is false and it is left alone.
        if (controlPanel != null && controlPanel.shown) {
            controlPanel.hide();
        }
    }

    public class CloseDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                // A missing reason extra does nothing; only "homekey" and "recentapps" hide the
                // panel, and any other reason leaves it as it is.
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if (reason.equals("homekey")) {
                        //按Home键会进入此处，隐藏控制中心
                        if (controlPanel != null && controlPanel.shown) {
                            controlPanel.hide();
                        }
                    } else if (reason.equals("recentapps")) {
                        //最近任务键的逻辑处理
                        if (controlPanel != null && controlPanel.shown) {
                            controlPanel.hide();
                        }
                    }
                }
            }
        }
    }

    /**
     * GradientDrawable alpha runs from 0 to 255. The value is stored on the bar so that
     * setWindowShape keeps it when it rebuilds the background; while the bar is hidden, the value
     * is not stored either.
     */
    public void setWindowAlpha(int input) {
        if (floatBar != null && floatBar.shown && floatBar.view != null) {
            floatBar.alpha = input;
            floatBar.background.setAlpha(input);
            floatBar.view.setBackground(floatBar.background);
            floatBar.windowManager.updateViewLayout(floatBar.view, floatBar.view.getLayoutParams());
        }
    }

    public void setWindowColor(int input) {
        if (floatBar != null && floatBar.shown && floatBar.view != null) {
            // Stored as well as applied, because setWindowShape builds a new drawable from
            // floatBar.color.
            floatBar.color = input;
            floatBar.background.setColor(input);
            floatBar.view.setBackground(floatBar.background);
            floatBar.windowManager.updateViewLayout(floatBar.view, floatBar.view.getLayoutParams());
        }
    }

    /**
     * Direction 1 docks the bar at the left edge, 2 at the bottom and 3 at the right. Any other
     * value only stores direction and gives a square-cornered background without changing the
     * layout. direction is stored even when the view is null.
     */
    public void setWindowShape(int input) {
        if (floatBar != null && floatBar.shown) {
            floatBar.direction = input;
            if (floatBar.view != null) {
                // A fresh drawable is built so that the previous direction's corner radii do not
                // carry over; it copies the stored color and alpha.
                floatBar.background = new GradientDrawable();
                floatBar.background.setColor(floatBar.color);
                floatBar.background.setAlpha(floatBar.alpha);
                if (input == 1) {
                    floatBar.layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    // On a side edge the thin side is the width. barX goes through dpToPx, while
                    // barY is used as given. For example, dpToPx(barX)=30 and barY=200 give 30
                    // wide by 200 tall, and direction 2 swaps this to 200 by 30.
                    floatBar.layoutParams.width = Math.min(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                    floatBar.layoutParams.height = Math.max(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                    // Radii come in x,y pairs for the top-left, top-right, bottom-right and
                    // bottom-left corners. Here the two right corners are rounded by 20dp and the
                    // left corners stay square against the screen edge.
                    floatBar.background.setCornerRadii(new float[]{0, 0, floatBar.dpToPx(20), floatBar.dpToPx(20), floatBar.dpToPx(20), floatBar.dpToPx(20), 0, 0});
                } else if (input == 2) {
                    floatBar.layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    floatBar.layoutParams.width = Math.max(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                    floatBar.layoutParams.height = Math.min(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                    // At the bottom edge only the two top corners are rounded.
                    floatBar.background.setCornerRadii(new float[]{floatBar.dpToPx(20), floatBar.dpToPx(20), floatBar.dpToPx(20), floatBar.dpToPx(20), 0, 0, 0, 0});
                } else if (input == 3) {
                    floatBar.layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    floatBar.layoutParams.width = Math.min(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                    floatBar.layoutParams.height = Math.max(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                    // At the right edge only the top-left and bottom-left corners are rounded.
                    floatBar.background.setCornerRadii(new float[]{floatBar.dpToPx(20), floatBar.dpToPx(20), 0, 0, 0, 0, floatBar.dpToPx(20), floatBar.dpToPx(20)});
                }
                floatBar.view.setBackground(floatBar.background);
                floatBar.windowManager.updateViewLayout(floatBar.view, floatBar.view.getLayoutParams());
            }
        }
    }

    public void setWindowSize(int input) { //set the barY
        if (floatBar != null && floatBar.shown && floatBar.view != null) {
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) floatBar.view.getLayoutParams();
            // The size follows the same min/max rules as setWindowShape, but the background and
            // its corners are kept as they are.
            floatBar.barY = input;
            if (floatBar.direction == 1) {
                floatBar.layoutParams.width = Math.min(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                floatBar.layoutParams.height = Math.max(floatBar.dpToPx(floatBar.barX), floatBar.barY);
            } else if (floatBar.direction == 2) {
                floatBar.layoutParams.width = Math.max(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                floatBar.layoutParams.height = Math.min(floatBar.dpToPx(floatBar.barX), floatBar.barY);
            } else if (floatBar.direction == 3) {
                floatBar.layoutParams.width = Math.min(floatBar.dpToPx(floatBar.barX), floatBar.barY);
                floatBar.layoutParams.height = Math.max(floatBar.dpToPx(floatBar.barX), floatBar.barY);
            }
            // A direction outside 1 to 3 leaves the size unchanged, but the layout is still
            // refreshed with the stored barY.
            floatBar.windowManager.updateViewLayout(floatBar.view, p);
        }
    }
}
