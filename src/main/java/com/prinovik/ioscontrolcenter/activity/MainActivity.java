/*
 * Main screen. A switch starts or stops FloatWindowService and starts in the state the service is
 * in, three buttons open SettingActivity only while that service runs, and two others open a
 * policy page or a one-time rating dialog. On creation it walks a chain of grants (camera
 * permission, then overlay permission, then system-settings write access) and prompts only for the
 * first missing one. Each permission result or settings return re-checks the chain and prompts for
 * the next gap, and declining a prompt shows it again. Back shows an exit dialog whose exit path
 * shows an ad before finishing.
 */
package com.prinovik.ioscontrolcenter.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import lib.common.android.app.util.ActivityPicker;

import com.applib.ratedialog.RatingBar;
import com.control.center.touch.veugr.ADAdapter;
import com.control.center.touch.veugr.ADSize;
import com.flurry.android.FlurryConfig;
import com.prinovik.ioscontrolcenter.R;
import com.prinovik.ioscontrolcenter.dialog.Exit_Dialog;
import com.prinovik.ioscontrolcenter.service.FloatWindowService;
import com.suke.widget.SwitchButton;

import app.common.base.listener.RateActionListener;
import app.common.base.util.RomUtil;
import app.rate.dialog.RateDialog;

import kotlin.jvm.functions.Function0;

public class MainActivity extends BaseActivity {

    /**
     * Service on/off switch, bound by MainActivity_ViewBinding.
     */
    public SwitchButton tb;
    /**
     * Container the native banner is loaded into in setupViews.
     */
    public LinearLayout llAd;
    public Exit_Dialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupViews() {
        // Cancel does nothing. Exit hands the insert_main ad to ADAdapter and finishes only inside
        // the callback passed with it.
        exitDialog = new Exit_Dialog(this, new Exit_Dialog.ActionListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onExit() {
                ADAdapter.showThenDoSth("insert_main", new Function0<Object>() {
                    @Override
                    public Object invoke() {
                        finish();
                        return null;
                    }
                });
            }
        });
        ADAdapter.loadBanner("native_main", ADSize.SMALL, llAd);

        // The switch state is set before the listener is attached, so restoring it neither starts
        // nor stops the service.
        if (isFloatServiceRunning()) {
            tb.setChecked(true);
        }else {
            tb.setChecked(false);
        }
        tb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning on starts the service only if it is not already running; turning off
                // stops it directly.
                if (isChecked) {
                    startFloatService(MainActivity.this);
                } else {
                    stopService(new Intent(MainActivity.this, FloatWindowService.class));
                }
            }
        });

        // Start of the grant chain, with camera first. If camera is held it checks overlay and
        // then write-settings, showing at most one prompt. The remaining steps continue from
        // onRequestPermissionsResult and onActivityResult.
        if (!hasCameraPermission()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3333);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    showOverlayDialog();
                } else {
                    if (!canWriteSettings()) {
                        showWriteSettingsDialog();
                    }
                }
            } else {
                // below android m
                if (!ActivityPicker.checkLegacyOverlayPermission(this)) {
                    // Before API 23 the overlay grant is checked through ActivityPicker's legacy
                    // check instead of Settings.
                    showOverlayDialog();
                } else {
                    if (!canWriteSettings()) {
                        showWriteSettingsDialog();
                    }
                }
            }
        }

    }

    /**
     * Runtime permissions exist from API 23; earlier versions get camera at install, so this
     * returns true.
     */
    public final boolean hasCameraPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            return result == PackageManager.PERMISSION_GRANTED;

        } else {
            return true;
        }
    }

    /**
     * Scans every running service that ActivityManager reports and matches it by
     * FloatWindowService's full class name.
     */
    public final boolean isFloatServiceRunning() {
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatWindowService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing while the service already runs. From API 26 it uses startForegroundService, and
     * earlier it uses startService.
     */
    public static void startFloatService(MainActivity mainActivity) {
        if (!mainActivity.isFloatServiceRunning()) {
            Intent floatService = new Intent(mainActivity, FloatWindowService.class);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mainActivity.activity.startForegroundService(floatService);
            } else {
                mainActivity.activity.startService(floatService);
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
    }


    /**
     * Write-settings access needs a grant only from API 23, so on earlier versions this returns
     * true.
     */
    public final boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Settings.System.canWrite(this)) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Click target for all five views wired in MainActivity_ViewBinding. Ids not matched by a case
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_doc:
                Uri uri = Uri.parse("https://docs.example/document/privacy-policy");
                // Opens the policy page in whichever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

                break;
            case R.id.tb_rate:
                // Gated twice: by the remote boolean rate_star_key, which defaults to false, and
                // by RATE_KEY in RateSP. RATE_KEY is set once the dialog shows, so the dialog
                // appears at most once until app data is cleared.
                if(!FlurryConfig.getInstance().getBoolean("rate_star_key", false)){
                    return;
                }else {
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("RateSP", Context.MODE_PRIVATE);
                    if (!preferences.getBoolean("RATE_KEY", false)) {
                        RateDialog dialog = new RateDialog(MainActivity.this, com.applib.ratedialog.R.style.RateDialogStyle);
                        dialog.rateListener = new RateActionListener(MainActivity.this);
                        RatingBar ratingBar = dialog.ratingBar;
                        if (ratingBar != null) {
                            // Stars are reset to zero before the dialog shows.
                            ratingBar.setRating(0.0f);
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                            preferences.edit().putBoolean("RATE_KEY", true).apply();
                        }
                    }
                }
                break;
            // All three buttons lead to SettingActivity, which applies changes only through the
            // running service. Otherwise a short turn_on_bar toast is shown.
            case R.id.btn_3:
            case R.id.btn_2:
            case R.id.btn_1:
                if (isFloatServiceRunning()) {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, R.string.turn_on_bar, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back never finishes directly; it only shows the exit dialog if it is not already
        // showing.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 3333 is the camera request from setupViews. A denial leads to the app-settings
            // dialog, while a grant continues to overlay and then write-settings, as in
            // setupViews.
            case 3333:
                if (!hasCameraPermission()) {
                    showPermissionSettingsDialog();
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(this)) {
                            showOverlayDialog();
                        } else {
                            if (!canWriteSettings()) {
                                showWriteSettingsDialog();
                            }
                        }
                    } else {
                        // below android m
                        if (!ActivityPicker.checkLegacyOverlayPermission(this)) {
                            showOverlayDialog();
                        } else {
                            if (!canWriteSettings()) {
                                showWriteSettingsDialog();
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Asks the user to grant camera access in system settings. OK opens a vendor permission-editor
     * intent when RomUtil's romName equals its ROM_MIUI constant, and the app details screen
     * otherwise, both with request code 333. Cancel shows this dialog again.
     */
    public final void showPermissionSettingsDialog() {
        showConfirmDialog(getString(R.string.permission_camera_msg), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Activity activity = MainActivity.this;
                if (TextUtils.equals(RomUtil.getInstance().romName, RomUtil.ROM_MIUI)) {
                    Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    localIntent.putExtra("extra_pkgname", activity.getPackageName());
                    // The vendor intent is started only if some activity resolves it; otherwise
                    // nothing opens and no result comes back.
                    if (activity.getPackageManager().queryIntentActivities(localIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                        activity.startActivityForResult(localIntent, 333);
                    }
                } else {
                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(localIntent, 333);
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                promptPermissionSettings(MainActivity.this);
            }
        });

    }

    /**
     * Static forwarders that the anonymous cancel listeners call to show the same dialog again.
     */
    public static void promptWriteSettings(MainActivity activity) {
        activity.showWriteSettingsDialog();
    }

    public static void promptPermissionSettings(MainActivity activity) {
        activity.showPermissionSettingsDialog();
    }

    public static void promptOverlayPermission(MainActivity activity) {
        activity.showOverlayDialog();
    }
    /**
     * Shows only on API 23 and later, since earlier versions need no grant. OK opens the system
     * write-settings page for this package with request code 222, and Cancel shows the dialog
     * again.
     */
    public final void showWriteSettingsDialog() {

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            showConfirmDialog(getString(R.string.write_setting_dialog_msg), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 222);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    promptWriteSettings(MainActivity.this);
                }
            });
        }
    }


    /**
     * Shows only on API 23 and later; below that it shows nothing. OK opens the overlay-permission
     * page for this package with request code 111, and Cancel shows the dialog again.
     */
    public final void showOverlayDialog() {

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            showConfirmDialog(getString(R.string.overlay_permission_dialog_msg), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 111);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    promptOverlayPermission(MainActivity.this);
                }
            });
        }
    }

    /**
     * Each code first re-checks the grant it asked for and prompts again if it is still missing.
     * It then checks the other two in a fixed order and prompts for the first one missing. The
     * early returns mean all three grants are held.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 111 returns from the overlay page; the check then moves to camera, then
            // write-settings.
            case 111:
                if (ActivityPicker.hasOverlayPermission(this)) {

                    if (hasCameraPermission()) {
                        if (canWriteSettings()) {
                            return;
                        } else {
                            showWriteSettingsDialog();
                        }
                    } else {
                        showPermissionSettingsDialog();
                    }
                } else {
                    showOverlayDialog();
                }
                break;
            // 222 returns from the write-settings page; the check then moves to camera, then
            // overlay.
            case 222:
                if (canWriteSettings()) {

                    if (hasCameraPermission()) {
                        if (ActivityPicker.hasOverlayPermission(this)) {
                            return;
                        } else {
                            showOverlayDialog();
                        }
                    } else {
                        showPermissionSettingsDialog();
                    }
                } else {
                    showWriteSettingsDialog();
                }
                break;
            // 333 returns from the app or vendor permission screen for camera; the check then
            // moves to overlay, then write-settings.
            case 333:
                if (hasCameraPermission()) {

                    if (ActivityPicker.hasOverlayPermission(this)) {
                        if (canWriteSettings()) {
                            return;
                        } else {
                            showWriteSettingsDialog();
                        }

                    } else {
                        showOverlayDialog();
                    }
                } else {
                    showPermissionSettingsDialog();
                }
                break;
        }
    }




}
