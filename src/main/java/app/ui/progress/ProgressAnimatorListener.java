/*
 * Pushes each animation frame's value into a RectProgress: it sets currentProgress, recomputes the
 * rect and requests a redraw.
 */
package app.ui.progress;

import android.animation.ValueAnimator;

import com.prinovik.ioscontrolcenter.view.rectprogress.RectProgress;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final RectProgress progress;

  public ProgressAnimatorListener(RectProgress progress){
    this.progress = progress;
  }
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast expects Integer values, as from ValueAnimator.ofInt; a float animator would throw
    // ClassCastException here.
    progress.currentProgress = (int)animation.getAnimatedValue();
    progress.updateRect();
    progress.invalidate();
  }
}
