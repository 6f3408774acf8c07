// Compile-time stand-in for com.jaygoo.widget.RangeSeekBar (the RangeSeekBar library, which no registry
// serves): only the members the app calls. A single-thumb slider over 0..1: with steps set, the thumb
// snaps to the nearest of steps + 1 positions, each drawn with the steps drawable and its tick-mark text
// below; a drag reports the value to the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private int steps;
    private Drawable stepsDrawable;
    private CharSequence[] tickMarkTextArray;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The thumb's value, 0..1; with steps, the nearest step. */
    public void setProgress(float value) {
        progress = snap(value);
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = Math.max(0, steps);
        progress = snap(progress);
        invalidate();
    }

    public void setStepsDrawableId(int drawableId) {
        stepsDrawable = drawableId == 0 ? null : getContext().getDrawable(drawableId);
        invalidate();
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float snap(float value) {
        float clamped = Math.max(0f, Math.min(1f, value));
        return steps > 0 ? Math.round(clamped * steps) / (float) steps : clamped;
    }

    private float trackStart() {
        return getPaddingLeft() + getHeight() / 4f;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - getHeight() / 4f - trackStart());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 3f;
        float start = trackStart();
        float width = trackWidth();
        paint.setColor(0xFFD0D0D0);
        paint.setStrokeWidth(getHeight() / 16f);
        canvas.drawLine(start, y, start + width, y, paint);
        paint.setColor(0xFF3D5AFE);
        canvas.drawLine(start, y, start + width * progress, y, paint);
        int half = (int) (getHeight() / 12f);
        for (int i = 0; i <= steps && steps > 0; i++) {
            float x = start + width * i / steps;
            if (stepsDrawable != null) {
                stepsDrawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                stepsDrawable.draw(canvas);
            }
            if (tickMarkTextArray != null && i < tickMarkTextArray.length) {
                String text = String.valueOf(tickMarkTextArray[i]);
                paint.setColor(0xFF000000);
                canvas.drawText(text, x - paint.measureText(text) / 2f, getHeight() * 0.9f, paint);
            }
        }
        paint.setColor(0xFF3D5AFE);
        canvas.drawCircle(start + width * progress, y, getHeight() / 6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) listener.onStartTrackingTouch(this, true);
        }
        if (action != MotionEvent.ACTION_CANCEL) {
            float value = snap((event.getX() - trackStart()) / trackWidth());
            if (value != progress) {
                progress = value;
                invalidate();
                if (listener != null) listener.onRangeChanged(this, progress, progress, true);
            }
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }
}
