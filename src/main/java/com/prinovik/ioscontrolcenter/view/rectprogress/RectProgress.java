/*
 * Keeps two values: progress, the target, and currentProgress, what the fill shows. updateRect
 * turns currentProgress into progressRect, which onDraw paints over the grey background.
 * setProgress moves currentProgress toward progress through an animator and a
 * ProgressAnimatorListener. A touch sets both values at once and cancels any running animation, so
 * the two can't fight.
 */
package com.prinovik.ioscontrolcenter.view.rectprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.progress.ProgressAnimatorListener;

/**
 * A rectangular slider filled from the bottom up to its progress, from 0 to max; max starts at
 * 255, the system brightness range. setProgress animates the fill; a drag sets the progress at
 * once and reports it to the ChangedListener.
 */
public class RectProgress extends View {
    public int max = 255;
    public int progress;
    public int currentProgress;
    public final Rect progressRect = new Rect();
    public final Paint backgroundPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public ValueAnimator animator;
    public ChangedListener changedListener;

    public RectProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.DKGRAY);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        // max is kept at least 1 because updateRect and onTouchEvent divide by it. Both values are
        // cut down so neither ever exceeds the new max.
        this.max = Math.max(1, max);
        progress = Math.min(progress, this.max);
        currentProgress = Math.min(currentProgress, this.max);
        updateRect();
        invalidate();
    }

    public void setProgress(int value) {
        progress = Math.max(0, Math.min(max, value));
        if (animator != null) animator.cancel();
        // The animation starts from the value shown, so a call during an animation carries on from
        // where the fill is now.
        animator = ValueAnimator.ofInt(currentProgress, progress);
        animator.setDuration(300);
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    public void setChangedListener(ChangedListener listener) {
        changedListener = listener;
    }

    /** Fits the filled part to currentProgress. */
    public void updateRect() {
        int height = getHeight();
        // The top is measured from the bottom. With height 200, max 255 and currentProgress 128,
        // the top is 200 − 25600 / 255 = 200 − 100 = 100.
        progressRect.set(0, height - height * currentProgress / max, getWidth(), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect depends on the size, so it is recomputed here. Before layout, getHeight is 0
        // and the rect is empty.
        updateRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        canvas.drawRect(progressRect, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = Math.max(1, getHeight());
        // Touching at the bottom gives 0 and at the top gives max; a drag beyond the view is
        // clamped. The max(1, …) on height keeps the divisor above 0.
        int value = Math.max(0, Math.min(max, Math.round((height - event.getY()) * max / height)));
        if (animator != null) animator.cancel();
        // This comparison is made before progress is overwritten, so the listener hears only real
        // changes.
        boolean changed = value != progress;
        progress = value;
        currentProgress = value;
        updateRect();
        invalidate();
        if (changed && changedListener != null) {
            // The percentage uses integer division, so 128 of 255 gives 12800 / 255 = 50.
            changedListener.onChanged(value, value * 100 / max);
        }
        return true;
    }

    public interface ChangedListener {
        /** The new progress, and the same as a percentage of max. */
        void onChanged(int progress, int percent);
    }
}
