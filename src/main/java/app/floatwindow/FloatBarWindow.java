/*
 * Shows a thin coloured bar on the left, bottom or right screen edge that opens the control panel.
 * Its look and place come from saved parameters: show reads them with defaults, builds a rounded
 * background and (re)adds the view, and hide writes the current values back. A tap, or a swipe
 * away from the bar's edge, calls the ActionListener's onOpenPanel. Direction 1, 2 and 3 mean
 * left, bottom and right.
 */
package app.floatwindow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import lib.common.android.app.util.ActivityPicker;

import com.prinovik.ioscontrolcenter.R;
import com.prinovik.ioscontrolcenter.service.FloatWindowService;

public class FloatBarWindow extends FloatWindow {

  public int direction;
  public int color;
  public int alpha;
  /**
   * barX is converted from dp and barY is used as pixels; show takes the smaller as the side
   * across the edge and the larger as the side along it.
   */
  public int barX;
  public int barY;
  public GradientDrawable background;
  public ActionListener actionListener;

  public FloatBarWindow(Context c) {
    super(c);
  }

  @Override
  public int getLayoutId() {
    return R.layout.float_bar;
  }

  /**
   * Rounds to the nearest pixel using the system display density. For example, 20 dp at density
   * 2.75 gives 55 + 0.5, cast down to 55, and 5 dp at 2.625 gives 13.125 + 0.5, cast to 13.
   */
  public final int dpToPx(int dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  @Override
  public void initViews() {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (actionListener != null) {
          actionListener.onOpenPanel();
        }
      }
    });
    // Only the down and up points count, with no minimum distance, so any whole-pixel movement
    // away from the edge opens the panel.
    view.setOnTouchListener(new View.OnTouchListener() {
      float downX;
      float downY;

      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            downX = motionEvent.getX();
            downY = motionEvent.getY();
            break;
          case MotionEvent.ACTION_UP:

            // The lift is measured from where the finger went down, so a positive X on a left bar
            // means a swipe to its right.
            int diffX = (int) (motionEvent.getX() - downX);
            int diffY = (int) (motionEvent.getY() - downY);
            switch (FloatBarWindow.this.direction) {
              case 1:
                if (diffX > 0) {
                  if (actionListener != null) {
                    actionListener.onOpenPanel();
                  }
                }
                break;
              case 2:
                if (diffY < 0) {
                  if (actionListener != null) {
                    actionListener.onOpenPanel();
                  }
                }
                break;
              case 3:
                if (diffX < 0) {
                  if (actionListener != null) {
                    actionListener.onOpenPanel();
                  }
                }
                break;
              default:
                break;
            }

            break;
          default:
            break;
        }
        // Returning false lets the click listener fire as well, so a tap can trigger onOpenPanel.
        return false;
      }
    });

  }

  /**
   * Saves the bar's settings under the keys show reads, so the next show restores the same bar;
   * the listener cast has the same HideListener requirement as the panel's hide.
   */
  public void hide() {
    if (view != null) {
      windowManager.removeView(view);
      shown = false;
      ActivityPicker.setParam(context, "bar_fangxian", direction);
      ActivityPicker.setParam(context, "bar_x", barX);
      ActivityPicker.setParam(context, "bar_y", barY);
      ActivityPicker.setParam(context, "bar_color", color);
      ActivityPicker.setParam(context, "bar_alpha", alpha);
      if (listener != null) {
        FloatBarWindow fb = ((FloatWindowService.HideListener) listener).service.floatBar;
        if (fb != null) {
          fb.show();
        }
      }
    }
  }

  public void show() {
    // First-run defaults are left edge, red, fully opaque, 5 dp across, and a fifth of the display
    // width along the edge, e.g. 216 px on a 1080 px wide display.
    direction = ActivityPicker.getParam(context, "bar_fangxian", 1);
    color = ActivityPicker.getParam(context, "bar_color", Color.RED);
    alpha = ActivityPicker.getParam(context, "bar_alpha", 255);
    barX = ActivityPicker.getParam(context, "bar_x", 5);
    barY = ActivityPicker.getParam(context, "bar_y",
        (int) (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay().getWidth() / 5F));
    //动态生成 圆角背景view
    background = new GradientDrawable();
    background.setColor(color);
    background.setAlpha(alpha);
    // Corner radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only
    // the two corners facing into the screen get 20 dp. For example, a left bar at density 2 with
    // defaults gets width min(10, 216) = 10 px and height 216 px.
    switch (direction) {
      case 1:
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        layoutParams.width = Math.min(dpToPx(barX), barY);
        layoutParams.height = Math.max(dpToPx(barX), barY);
        background.setCornerRadii(
            new float[]{0, 0, dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20), 0, 0});
        break;
      case 2:
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        layoutParams.width = Math.max(dpToPx(barX), barY);
        layoutParams.height = Math.min(dpToPx(barX), barY);
        background.setCornerRadii(
            new float[]{dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20), 0, 0, 0, 0});
        break;
      case 3:
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.width = Math.min(dpToPx(barX), barY);
        layoutParams.height = Math.max(dpToPx(barX), barY);
        background.setCornerRadii(
            new float[]{dpToPx(20), dpToPx(20), 0, 0, 0, 0, dpToPx(20), dpToPx(20)});
        break;
      // Any other direction leaves gravity and size untouched; on a first show that is the
      // MATCH_PARENT size the LayoutParams constructor sets.
      default:
        break;
    }
    view.setBackground(background);
    // Offsets stay zero, so gravity alone places the bar against its edge.
    layoutParams.x = 0;
    layoutParams.y = 0;
    // A shown bar is removed before being re-added, because addView of an attached view throws;
    // this lets show be called again to apply new settings.
    if (shown) {
      windowManager.removeView(view);
    }
    windowManager.addView(view, layoutParams);
    shown = true;
  }

  public interface ActionListener {
    void onOpenPanel();
  }
}
