/*
 * Settings screen for the floating bar. It binds to FloatWindowService and restores the saved
 * side, color, alpha and size into its controls. On each change it stores the new value through
 * ActivityPicker.setParam and pushes it to the service. Changes are ignored until the binding
 * delivers the service. Leaving by back or bar_gray shows the insert_setting ad before finishing.
 */
package com.prinovik.ioscontrolcenter.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import lib.common.android.app.util.ActivityPicker;

import com.control.center.touch.veugr.ADAdapter;
import com.control.center.touch.veugr.ADSize;
import com.prinovik.ioscontrolcenter.R;
import com.prinovik.ioscontrolcenter.service.FloatWindowService;
import com.prinovik.ioscontrolcenter.view.ColorSeekBar;

import kotlin.jvm.functions.Function0;

public class SettingActivity extends BaseActivity {

    public RadioGroup rg;

    public SeekBar sbSize;
    public ColorSeekBar sbColor;

    public RadioButton rbLeft;
    public RadioButton rbRight;

    public RadioButton rbBottom;

    /**
     * Saved control positions, stored separately from the values they produce so the controls can
     * be restored.
     */
    public int colorPosition;
    public int alphaPosition;
    public int sizePosition;

    /**
     * Null until onServiceConnected runs. Every listener checks it, so input made before the
     * connection is neither saved nor applied.
     */
    public FloatWindowService floatService;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder holds only for an in-process binding of FloatWindowService.
            FloatWindowService.LocalBinder localBinder = (FloatWindowService.LocalBinder) service;
            floatService = localBinder.getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    public int screenWidth;
    /**
     * Side code: 1 is left (the default), 2 is bottom and 3 is right, for both the radio buttons
     * and setWindowShape.
     */
    public int direction;
    public int color;
    public int alpha;
    public int barY;
    public LinearLayout llAd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void setupViews() {
        ADAdapter.loadBanner("native_setting", ADSize.SMALL, llAd);
        Intent intent = new Intent(this, FloatWindowService.class);

        // BIND_AUTO_CREATE creates the service if needed; onDestroy releases this binding.
        this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        screenWidth = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        direction = ActivityPicker.getParam(this, "bar_fangxian", 1);
        color = ActivityPicker.getParam(this, "bar_color", Color.RED);
        alpha = ActivityPicker.getParam(this, "bar_alpha", 255);
        // The default size is a fifth of the screen width, so 1080 gives 216, the same value size
        // progress 0 produces.
        barY = ActivityPicker.getParam(this, "bar_y", (int) (screenWidth / 5.0F));

        colorPosition = ActivityPicker.getParam(this, "postion_color", 0);
        alphaPosition = ActivityPicker.getParam(this, "postion_alpha", 0);
        sizePosition = ActivityPicker.getParam(this, "postion_size", 0);
       // Controls are restored here, before loadData attaches their listeners, so restoring
       // triggers no writes or service calls.
       switch (direction) {
            case 3:
                rbRight.setChecked(true);
                break;
            case 2:
                rbBottom.setChecked(true);
                break;
            case 1:
                rbLeft.setChecked(true);
                break;
        }
        sbColor.setColorBarPosition(colorPosition);
        sbColor.setAlphaBarPosition(alphaPosition);
        sbSize.setProgress(sizePosition);

    }

    @Override
    public void loadData() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_bottom:
                        if (floatService != null) {
                            ActivityPicker.setParam(SettingActivity.this, "bar_fangxian", 2);
                            floatService.setWindowShape(2);
                        }
                        break;
                    case R.id.rb_right:
                        if (floatService != null) {
                            ActivityPicker.setParam(SettingActivity.this, "bar_fangxian", 3);
                            floatService.setWindowShape(3);
                        }
                        break;
                    case R.id.rb_left:
                        if (floatService != null) {
                            ActivityPicker.setParam(SettingActivity.this, "bar_fangxian", 1);
                            floatService.setWindowShape(1);
                        }
                        break;
                }
            }
        });

        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (floatService != null) {
                    // Size grows from a fifth of the width by up to a third of it. With width
                    // 1080, progress 0 gives 216, progress 50 gives 216 + 180 = 396, and progress
                    // 100 gives 576.
                    barY = (int)(screenWidth / 5.0F) + (int)((progress * 1.0f) / 100 * screenWidth /3);
                    ActivityPicker.setParam(SettingActivity.this, "bar_y", barY);
                    ActivityPicker.setParam(SettingActivity.this, "postion_size", progress);
                    floatService.setWindowSize(barY);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbColor.setOnColorChangeListener(new ColorSeekBar.ColorChangeListener() {
            @Override
            public void onColorChange(int colorSeekPosition, int alphaSeekPosition, int newColor) {
                if (floatService != null) {
                    // Color and alpha are each compared with the last stored value, so only the
                    // part that changed is applied and saved.
                    if (sbColor.getColor() != color) {
                        color = sbColor.getColor();
                        floatService.setWindowColor(color);
                        ActivityPicker.setParam(SettingActivity.this, "bar_color", color);
                        ActivityPicker.setParam(SettingActivity.this, "postion_color", colorSeekPosition);
                    }

                    if (sbColor.getAlphaValue() != alpha) {
                        alpha = sbColor.getAlphaValue();
                        floatService.setWindowAlpha(alpha);
                        ActivityPicker.setParam(SettingActivity.this, "bar_alpha", alpha);
                        ActivityPicker.setParam(SettingActivity.this, "postion_alpha", alphaSeekPosition);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the bindService call in setupViews.
        SettingActivity.this.unbindService(serviceConnection);
    }

    /**
     * Bound to bar_gray; it takes the same ad-then-finish path as back.
     */
    public void onViewClicked() {
        ADAdapter.showThenDoSth("insert_setting", new Function0<Object>() {
            @Override
            public Object invoke() {
                finish();
                return null;
            }
        });

    }

    /**
     * Back does not finish directly; finish runs only in the callback passed to ADAdapter.
     */
    @Override
    public void onBackPressed() {
        ADAdapter.showThenDoSth("insert_setting", new Function0<Object>() {
            @Override
            public Object invoke() {
                finish();
                return null;
            }
        });

    }
}
