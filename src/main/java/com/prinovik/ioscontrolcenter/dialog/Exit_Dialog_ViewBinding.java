/*
 * Connects an Exit_Dialog to its inflated views: it assigns llAdDialog and puts click listeners on
 * button3 and button2 that forward to the dialog's onViewClicked. unbind undoes all of this. The
 * source view must contain all three ids, because the required-view lookups fail otherwise.
 */
package com.prinovik.ioscontrolcenter.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinovik.ioscontrolcenter.R;

public class Exit_Dialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already released.
   */
  public Exit_Dialog target;

  public View button3View;

  public View button2View;

  @UiThread
  public Exit_Dialog_ViewBinding(final Exit_Dialog target, View source) {
    this.target = target;

    View view;
    target.llAdDialog = Utils.findRequiredViewAsType(source, R.id.ll_ad_dialog, "field 'llAdDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button3, "method 'onViewClicked'");
    button3View = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Exit_Dialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdDialog = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous classes.
    button3View.setOnClickListener(null);
    button3View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
