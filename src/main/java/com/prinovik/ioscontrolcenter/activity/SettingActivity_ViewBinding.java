/*
 * ButterKnife binding for SettingActivity. The constructor fills the activity's radio group, radio
 * buttons, both seek bars and banner container by id, and routes bar_gray clicks to onViewClicked.
 * Unbind clears those fields and the listener, and it may run only once.
 */
package com.prinovik.ioscontrolcenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.prinovik.ioscontrolcenter.R;
import com.prinovik.ioscontrolcenter.view.ColorSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {

  public SettingActivity target;

  public View barGrayView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws. The activity layout
   * must therefore provide all eight ids with matching view types.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.sbSize = Utils.findRequiredViewAsType(source, R.id.sb_size, "field 'sbSize'", SeekBar.class);
    target.sbColor = Utils.findRequiredViewAsType(source, R.id.sb_color, "field 'sbColor'", ColorSeekBar.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'rbBottom'", RadioButton.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bar_gray, "method 'onViewClicked'");
    barGrayView = view;
    // The clicked view is not passed on because onViewClicked takes no argument. Debouncing drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.sbSize = null;
    target.sbColor = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.rbBottom = null;
    target.llAd = null;

    // Detaching the listener stops bar_gray from holding the activity.
    barGrayView.setOnClickListener(null);
    barGrayView = null;
  }
}
