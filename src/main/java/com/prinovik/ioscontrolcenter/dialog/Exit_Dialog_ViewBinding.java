package com.prinovik.ioscontrolcenter.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinovik.ioscontrolcenter.R;

/**
 * Binds the ad container and both buttons of Exit_Dialog; every view looked up is required, so a
 * missing id fails at bind time.
 */
public class Exit_Dialog_ViewBinding implements Unbinder {
  public Exit_Dialog target;

  public View view2131230995;

  public View view2131230993;

  @UiThread
  public Exit_Dialog_ViewBinding(final Exit_Dialog target, View source) {
    this.target = target;

    View view;
    target.llAdDialog = Utils.findRequiredViewAsType(source, R.id.ll_ad_dialog, "field 'llAdDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button3, "method 'onViewClicked'");
    view2131230995 = view;
    // Debouncing drops rapid repeat clicks, so one tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Exit_Dialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdDialog = null;

    // Click listeners are cleared so the views no longer hold the dialog.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
