/*
 * Shows an overlay panel of quick toggles, shortcut buttons and two sliders on top of other apps.
 * FloatWindow's constructor inflates the layout, builds the window parameters and calls initViews,
 * which wires every control to onClick or to a slider listener. Each toggle keeps its own boolean
 * that drives the button's checked state. Some toggles also push the change to a system service,
 * while others only open a settings screen. Hiding the panel removes the view and brings the
 * owning service's float bar back.
 */
package app.floatwindow;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import app.torch.TorchController;
import lib.common.android.app.util.ActivityPicker;

import com.prinovik.ioscontrolcenter.R;
import com.prinovik.ioscontrolcenter.service.FloatWindowService;
import com.prinovik.ioscontrolcenter.view.rectprogress.RectProgress;

public class ControlCenterWindow extends FloatWindow implements View.OnClickListener {
  public RadioButton airplaneButton;
  public RadioButton roamingButton;
  public RadioButton wifiButton;
  public RadioButton bluetoothButton;
  public RadioButton rotationButton;
  public RadioButton ringerButton;
  public RadioButton muteButton;
  public ImageView alarmButton;
  public ImageView cameraButton;
  public ImageView settingsButton;
  public RectProgress brightnessProgress;
  public RectProgress volumeProgress;
  public RelativeLayout musicLayout;
  public int brightness;
  public int volume;

  /**
   * Toggle states held by the panel itself: they start false, and each click flips one and mirrors
   * it onto its button before any system call is made.
   */
  public boolean airplaneOn;
  public boolean roamingOn;
  public boolean wifiOn;
  public boolean bluetoothOn;
  public boolean rotationOn;
  public boolean muteOn;
  public boolean ringerOn;

  public ControlCenterWindow(Context c) {
    super(c);
  }

  /**
   * Uses the same window setup as FloatWindow but leaves out FLAG_NOT_FOCUSABLE, so the panel can
   * take key focus and the back/menu listener in initViews receives keys.
   */
  @Override
  public WindowManager.LayoutParams createLayoutParams() {
    layoutParams = new WindowManager.LayoutParams();
    // Before Android O overlays use TYPE_SYSTEM_ALERT; from O on, apps must use
    // TYPE_APPLICATION_OVERLAY.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
    layoutParams.format = PixelFormat.RGBA_8888;
    // Touches outside the panel are reported to it and, with NOT_TOUCH_MODAL, still passed on to
    // the windows behind.
    layoutParams.flags =
      WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    return layoutParams;
  }

  @Override
  public int getLayoutId() {
    return R.layout.float_control_center;
  }

  /**
   * Runs from the FloatWindow constructor, before this class's constructor body; the fields here
   * carry no initializers, so the references stored now are kept.
   */
  @Override
  public void initViews() {
    airplaneButton = view.findViewById(R.id.btn_airplaneMode);
    roamingButton = view.findViewById(R.id.btn_roaming);
    wifiButton = view.findViewById(R.id.btn_wifi);
    bluetoothButton = view.findViewById(R.id.btn_bluetooth);
    rotationButton = view.findViewById(R.id.btn_rotation);
    ringerButton = view.findViewById(R.id.btn_ringerEnabled);
    muteButton = view.findViewById(R.id.btn_muteEnabled);

    settingsButton = view.findViewById(R.id.btn_settings);
    alarmButton = view.findViewById(R.id.btn_alarm);
    cameraButton = view.findViewById(R.id.btn_camera);

    brightnessProgress = view.findViewById(R.id.pro_brightness);
    volumeProgress = view.findViewById(R.id.pro_volume);
    musicLayout = view.findViewById(R.id.container_musicPlayer);

    // The top area acts as a dismiss target: onClick hides the panel for it.
    view.findViewById(R.id.ctrlcenter_top).setOnClickListener(this);
    airplaneButton.setOnClickListener(this);
    roamingButton.setOnClickListener(this);
    wifiButton.setOnClickListener(this);
    bluetoothButton.setOnClickListener(this);
    rotationButton.setOnClickListener(this);
    ringerButton.setOnClickListener(this);
    muteButton.setOnClickListener(this);
    settingsButton.setOnClickListener(this);
    alarmButton.setOnClickListener(this);
    cameraButton.setOnClickListener(this);
    musicLayout.setOnClickListener(this);
    // Writes the slider value straight into the system screen_brightness setting, then notifies
    // observers of that setting's URI so they are told of the change.
    brightnessProgress.setChangedListener(new RectProgress.ChangedListener() {
      @Override
      public void onChanged(int n, int extra) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = android.provider.Settings.System.getUriFor("screen_brightness");
        android.provider.Settings.System.putInt(resolver, "screen_brightness", n);
        resolver.notifyChange(uri, null);
      }
    });
    // The slider value is used directly as the music stream's volume index; FLAG_PLAY_SOUND plays
    // the feedback tone.
    volumeProgress.setChangedListener(new RectProgress.ChangedListener() {
      @Override
      public void onChanged(int progress, int extra) {
        AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
          AudioManager.FLAG_PLAY_SOUND);
      }
    });

    // Focus in touch mode lets the view receive key events while shown; returning false below
    // leaves each key unconsumed for other handlers.
    view.setFocusableInTouchMode(true);
    view.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
          || keyCode == KeyEvent.KEYCODE_MENU)
          hide();
        return false;
      }
    });
  }

  /**
   * The panel must be attached, since removeView throws for a view the window manager does not
   * hold. When set, listener must be a FloatWindowService.HideListener; after removal the
   * service's float bar is shown again, which re-reads its saved settings and re-adds it.
   */
  public void hide() {
    if (view != null) {
      windowManager.removeView(view);
      shown = false;
      if (listener != null) {
        FloatBarWindow fb = ((FloatWindowService.HideListener) listener).service.floatBar;
        if (fb != null) {
          fb.show();
        }
      }
    }
  }

  /**
   * Dispatches on the clicked view's id. Every case that opens another screen hides the panel
   * first, so the overlay does not cover the started activity.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ctrlcenter_top:
        hide();
        break;
      case R.id.btn_airplaneMode:
        // Only the button changes here; the mode itself is left to the user on the airplane mode
        // settings screen, and errors such as no activity for the intent are dropped.
        airplaneOn = !airplaneOn;
        airplaneButton.setChecked(airplaneOn);

        hide();
        try {
          Intent intent = new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      case R.id.btn_roaming:
        // As with airplane mode, the flag only drives the button and the user changes roaming on
        // the settings screen.
        roamingOn = !roamingOn;
        roamingButton.setChecked(roamingOn);

        hide();
        try {
          Intent intent = new Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      case R.id.btn_wifi:
        wifiOn = !wifiOn;
        wifiButton.setChecked(wifiOn);

        // Calls setWifiEnabled only when the wanted state differs from the radio's. For example,
        // wifiOn now true with the radio off enables it, while wifiOn true with the radio already
        // on does nothing.
        try {
          Context appContext = context.getApplicationContext();
          boolean wantEnabled = wifiOn;
          WifiManager wifiManager =
            (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
          boolean isEnabled = wifiManager.isWifiEnabled();
          if ((isEnabled) && (!wantEnabled)) {
            wifiManager.setWifiEnabled(false);
          } else if ((!isEnabled) && (wantEnabled)) {
            wifiManager.setWifiEnabled(true);
          }
        } catch (Exception e) {
        }
        break;
      case R.id.btn_bluetooth:
        bluetoothOn = !bluetoothOn;
        bluetoothButton.setChecked(bluetoothOn);

        // Same compare-then-switch pattern as Wi-Fi, using the default Bluetooth adapter.
        try {
          boolean wantEnabled = bluetoothOn;
          BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
          boolean isEnabled = bluetoothAdapter.isEnabled();
          if ((isEnabled) && (!wantEnabled)) {
            bluetoothAdapter.disable();
          } else if ((!isEnabled) && (wantEnabled)) {
            bluetoothAdapter.enable();
          }
        } catch (Exception e) {
          // Without an adapter or the right to switch it, the toggle goes back.
          bluetoothOn = !bluetoothOn;
          bluetoothButton.setChecked(bluetoothOn);
        }
        break;
      case R.id.btn_rotation:
        rotationOn = !rotationOn;
        rotationButton.setChecked(rotationOn);

        // rotationOn true means orientation should be locked, that is, accelerometer_rotation set
        // to 0; a missing setting reads as 0. For example, autoRotate 1 with wantLocked true
        // writes 0, and autoRotate 0 with wantLocked false writes 1; matching states write
        // nothing.
        try {
          Context appContext = context.getApplicationContext();
          boolean wantLocked = rotationOn;
          int autoRotate = android.provider.Settings.System.getInt(
            appContext.getContentResolver(), "accelerometer_rotation", 0);

          if (autoRotate == 1 && wantLocked) {
            android.provider.Settings.System.putInt(appContext.getContentResolver(),
              "accelerometer_rotation", 0);
          } else if (autoRotate == 0 && (!wantLocked)) {
            android.provider.Settings.System.putInt(appContext.getContentResolver(),
              "accelerometer_rotation", 1);
          }
        } catch (Exception e) {
        }
        break;
      case R.id.btn_ringerEnabled:
        try {
          // From Android M, notification policy access is checked before the ringer mode changes.
          // Without it the flag is left alone, and the panel hides and opens the access settings.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context appContext = context.getApplicationContext();
            NotificationManager mNotificationManager =
              (NotificationManager) appContext.getSystemService(
                Context.NOTIFICATION_SERVICE);
            if (mNotificationManager.isNotificationPolicyAccessGranted()) {
              AudioManager audioManager =
                (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
              ringerOn = !ringerOn;
              ringerButton.setChecked(ringerOn);

              // A checked ringer button means silent mode; unchecked means normal.
              if (ringerOn)
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
              else
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            } else {
              hide();
              Intent intent = new Intent(
                android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(intent);
            }
          } else {
            AudioManager audioManager =
              (AudioManager) context.getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);
            ringerOn = !ringerOn;
            ringerButton.setChecked(ringerOn);
            if (ringerOn) audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            else audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
          }
        } catch (Exception e) {
        }
        break;
      case R.id.btn_muteEnabled:
        // This button drives the torch. TorchController.turnOn throws IllegalStateException on
        // failure, which the catch below turns into a revert, while turnOff swallows its own
        // errors, so switching off never reverts. Before M, a device without a flash makes turnOn
        // return quietly and the button stays checked.
        muteOn = !muteOn;
        muteButton.setChecked(muteOn);

        try {
          if (muteOn) {  //手电筒
            TorchController.SingletonHolder.INSTANCE.turnOn(context);
          } else {
            TorchController.SingletonHolder.INSTANCE.turnOff(context);
          }
        } catch (Exception e) {
          // The torch could not be lit, so the toggle goes back off.
          muteOn = !muteOn;
          muteButton.setChecked(muteOn);
        }
        break;
      // If no app handles the music player action, startActivity throws and the catch drops it,
      // leaving the panel hidden.
      case R.id.container_musicPlayer:
        hide();
        try {
          Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      case R.id.btn_settings:
        hide();
        try {
          ActivityPicker.openSettings(context);
        } catch (Exception e) {
        }
        break;
      case R.id.btn_alarm:
        hide();
        try {
          Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      // Starts image capture with no output extra; the catch drops the error when no app can
      // handle it.
      case R.id.btn_camera:
        hide();
        try {
          Intent intent = new Intent();
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
          intent.addCategory(Intent.CATEGORY_DEFAULT);
          context.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      default:
        break;
    }
  }

}
