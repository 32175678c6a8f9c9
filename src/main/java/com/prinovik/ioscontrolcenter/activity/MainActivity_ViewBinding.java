/*
 * ButterKnife binding for MainActivity. The constructor looks up the switch and the banner
 * container by id into the activity's fields. It wires five clickable views to
 * MainActivity.onViewClicked and keeps each one so unbind can detach its listener. Unbind clears
 * all of these and may run only once.
 */
package com.prinovik.ioscontrolcenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.prinovik.ioscontrolcenter.R;
import com.suke.widget.SwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity target;

  public View btn3View;

  public View btn1View;

  public View btn2View;

  public View tbRateView;

  public View tbDocView;

  /**
   * The findRequired lookups throw when an id is missing or of the wrong type, naming the field or
   * method in the message. The layout must therefore contain all seven ids.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", SwitchButton.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onViewClicked'");
    btn3View = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. It passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onViewClicked'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onViewClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_rate, "method 'onViewClicked'");
    tbRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_doc, "method 'onViewClicked'");
    tbDocView = view;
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
    MainActivity target = this.target;
    // A second unbind throws. The target is cleared first, and BaseActivity calls unbind once,
    // from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.llAd = null;

    // Listeners are removed so these views stop holding the activity through them.
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    tbRateView.setOnClickListener(null);
    tbRateView = null;
    tbDocView.setOnClickListener(null);
    tbDocView = null;
  }
}
