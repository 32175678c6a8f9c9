/*
 * Base for the overlay windows: the constructor inflates the subclass's layout, fetches the window
 * manager from the application context, builds window parameters and then calls initViews.
 * Subclasses attach and remove view through windowManager with layoutParams and keep shown in step
 * with whether it is attached.
 */
package app.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public abstract class FloatWindow {

  public Context context;
  public View view;
  public WindowManager windowManager;
  public WindowManager.LayoutParams layoutParams;
  public WindowListener listener;
  public boolean shown = false;

  /**
   * getLayoutId and initViews run here, before any subclass constructor body or field initializer,
   * so overrides must not rely on the subclass's own initialized fields. Inflating with a null
   * parent drops the layout root's own layout params, so the window's size comes from layoutParams
   * instead.
   */
  public FloatWindow(Context c) {
    this.context = c;
    view = LayoutInflater.from(context).inflate(getLayoutId(), null);
    if (windowManager == null) {
      windowManager = (WindowManager) context.getApplicationContext()
        .getSystemService(Context.WINDOW_SERVICE);
    }
    createLayoutParams();
    initViews();
  }

  public abstract int getLayoutId();


  public abstract void initViews();

  /**
   * Stores its result in layoutParams as well as returning it, and the constructor uses only the
   * field. FLAG_NOT_FOCUSABLE keeps key events going to the app underneath.
   */
  public WindowManager.LayoutParams createLayoutParams() {
    layoutParams = new WindowManager.LayoutParams();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
      | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
      | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
      | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
      | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    return layoutParams;
  }


  /**
   * Has no methods; both subclasses cast it to FloatWindowService.HideListener to reach the
   * service.
   */
  public interface WindowListener {

  }

}
