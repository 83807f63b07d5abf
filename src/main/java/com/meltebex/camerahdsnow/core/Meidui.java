/*
 * A horizontal drag bar over the integer range min to max. onTouchEvent turns finger travel into a
 * clamped value, redraws, and notifies the ScrollingListener. onDraw draws eleven grey ticks, a
 * blue marker and the number. setDegreeRange clamps the current value into a new range;
 * setCurrentDegrees stores the value as given.
 */
package com.meltebex.camerahdsnow.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.collage.app.widget.ScrollingListener;

/** The editor's degree bar: a ruler over a range; a sideways drag moves the value inside it. */
public class Meidui extends View {
    private ScrollingListener scrollingListener;
    /**
     * The range defaults to 0 to 100. downValue and downX store where the current gesture began.
     */
    private int min, max = 100, current, downValue;
    private float downX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Meidui(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    public void setCurrentDegrees(int degrees) {
        current = degrees;
        invalidate();
    }

    public void setDegreeRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Narrowing the range pulls the value inside it: with 80 and a new range of 0 to 50, the
        // value becomes 50.
        current = Math.max(min, Math.min(max, current));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action other than down (move, up or cancel) is measured from the start of the
        // gesture, so values do not pile up over many moves. Example: range 0 to 100, width 400,
        // down at value 10, finger 200 pixels right gives 10 + round(200 × 100 / 400) = 60, then
        // clamped to the range.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downValue = current;
        } else {
            // The bar's whole width spans the range.
            int value = Math.max(min, Math.min(max,
                    downValue + Math.round((event.getX() - downX) * (max - min) / getWidth())));
            // The listener hears only real changes, so small moves that round to the same value
            // send nothing.
            if (value != current) {
                setCurrentDegrees(value);
                if (scrollingListener != null) {
                    scrollingListener.onScroll(value);
                }
            }
        }
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight();
        paint.setColor(Color.GRAY);
        for (int tick = 0; tick <= 10; tick++) {
            canvas.drawLine(width * tick / 10, height * .7f, width * tick / 10, height, paint);
        }
        // max(1, …) avoids dividing by zero when min equals max; the marker then sits at the left
        // edge.
        float x = width * (current - min) / Math.max(1, max - min);
        paint.setColor(0xFF1565C0);
        canvas.drawLine(x, height * .5f, x, height, paint);
        // The label's centre is kept one text size from each edge, so the centred number is not
        // clipped at either end.
        canvas.drawText(String.valueOf(current), Math.max(paint.getTextSize(), Math.min(width - paint.getTextSize(), x)),
                height * .4f, paint);
    }
}
