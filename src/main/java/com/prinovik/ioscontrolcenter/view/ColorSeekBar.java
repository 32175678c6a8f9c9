/*
 * Both bars share one geometry: positions map linearly onto the width inset by a thumb radius at
 * each end, so position 0 centres the thumb one radius from the left edge and 100 one radius from
 * the right. The colour bar's hue feeds the alpha bar's gradient, so the alpha bar is rebuilt from
 * getColor on every draw. A gesture picks its bar once, on ACTION_DOWN.
 */
package com.prinovik.ioscontrolcenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour bar above an alpha bar, each with a thumb at a position from 0 to MAX_POSITION. Along
 * the colour bar the hue goes round from red; along the alpha bar the picked colour fades from
 * opaque (255) to clear (0). Dragging a thumb reports both positions and the picked colour.
 */
public class ColorSeekBar extends View {
    public static final int MAX_POSITION = 100;
    /**
     * There are seven evenly spaced stops with red at both ends, so halfway along the gradient is
     * CYAN. getColor agrees: position 50 gives hue 50 × 359 / 100 = 179.5.
     */
    public static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    public int colorBarPosition;
    public int alphaBarPosition;
    /**
     * This is kept for the whole gesture, so a drag that wanders into the other half keeps moving
     * the bar it started on.
     */
    public boolean draggingAlpha;
    public ColorChangeListener colorChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is read once at construction; the thumb radius and the default height scale by it.
     */
    public final float density = getResources().getDisplayMetrics().density;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = clamp(position);
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = clamp(position);
        invalidate();
    }

    /** The opaque colour under the colour bar's thumb. */
    public int getColor() {
        return Color.HSVToColor(new float[]{colorBarPosition * 359f / MAX_POSITION, 1f, 1f});
    }

    public int getAlphaValue() {
        // Integer division rounds the product down. Position 0 gives 255, 100 gives 0, and 50
        // gives 255 − 12750 / 100 = 255 − 127 = 128.
        return 255 - alphaBarPosition * 255 / MAX_POSITION;
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        colorChangeListener = listener;
    }

    /**
     * Every stored position passes through here, so any touch or caller value ends up within
     * 0..MAX_POSITION.
     */
    public static int clamp(int position) {
        return Math.max(0, Math.min(MAX_POSITION, position));
    }

    public float thumbRadius() {
        return 10 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec. The height asks for 80dp, and resolveSize yields to
        // an exact spec or a smaller at-most spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (80 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float right = getWidth() - r;
        float half = getHeight() / 2f;
        // The colour bar is centred at a quarter of the height and the alpha bar at three
        // quarters. Each gradient spans the inset width, so its ends sit under the thumb centres
        // at 0 and 100.
        drawBar(canvas, new LinearGradient(r, 0, right, 0, HUES, null, Shader.TileMode.CLAMP), half / 2, colorBarPosition);
        int color = getColor();
        // color & 0x00FFFFFF keeps the RGB and zeroes the alpha, so the bar fades the picked hue
        // from opaque to clear.
        drawBar(canvas, new LinearGradient(r, 0, right, 0, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP), half * 1.5f, alphaBarPosition);
    }

    public void drawBar(Canvas canvas, Shader shader, float centerY, int position) {
        float r = thumbRadius();
        paint.setShader(shader);
        // Each bar is one thumb radius thick, centred on centerY.
        canvas.drawRect(r, centerY - r / 2, getWidth() - r, centerY + r / 2, paint);
        // The shader must be cleared for setColor to show. The thumb is drawn twice, as a white
        // fill and then a dark grey ring. The style is set back to FILL so the next bar's rect is
        // filled.
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(r + position * (getWidth() - 2 * r) / MAX_POSITION, centerY, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(r + position * (getWidth() - 2 * r) / MAX_POSITION, centerY, r, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingAlpha = event.getY() > getHeight() / 2f;
        }
        float r = thumbRadius();
        // This inverts the thumb formula, and max(1, …) avoids a zero or negative divisor when the
        // view is narrower than two radii. For example, with width 220 and radius 10, x = 110
        // gives (110 − 10) × 100 / 200 = 50.
        int position = clamp(Math.round((event.getX() - r) * MAX_POSITION / Math.max(1f, getWidth() - 2 * r)));
        if (draggingAlpha) {
            setAlphaBarPosition(position);
        } else {
            setColorBarPosition(position);
        }
        // This fires on every touch event, even when nothing moved. It passes the colour without
        // the alpha value.
        if (colorChangeListener != null) {
            colorChangeListener.onColorChange(colorBarPosition, alphaBarPosition, getColor());
        }
        // Consuming ACTION_DOWN is what makes the later MOVE events of the gesture arrive here.
        return true;
    }

    public interface ColorChangeListener {
        void onColorChange(int colorBarPosition, int alphaBarPosition, int color);
    }
}
