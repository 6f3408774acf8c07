/*
 * Implements Drawable.Callback in three modes picked by kind. Kind 0 forwards scheduling to an
 * optional wrapped callback, and kind 1 forwards invalidation and scheduling to a DrawableHolder.
 * Any other kind treats target as a DrawableState and posts scheduled runnables on a Handler taken
 * from DrawableTimer. The no-argument constructor selects kind 0 with a null target, so every
 * callback does nothing until target is set.
 */
package com.elvino.math;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final int kind;
    public Object target;

    public DrawableCallbackAdapter() {
        this.kind = 0;
    }

    public DrawableCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable d) {
        switch (this.kind) {
            case 0:
                // Invalidation is not forwarded in this mode.
                return;
            case 1:
                ((DrawableHolder) this.target).invalidateSelf();
                return;
            default:
                ls8.F(d, "d");
                // Adding one to the counter in U gives observers a new value on each invalidation,
                // and X then receives a Padding built from the long that DrawableTimer.a computes
                // from P.
                DrawableState drawableState = (DrawableState) this.target;
                drawableState.U.setValue(Integer.valueOf(((Number) drawableState.U.getValue()).intValue() + 1));
                DrawableState drawableState2 = (DrawableState) this.target;
                long size = DrawableTimer.a(drawableState2.P);
                drawableState2.X.setValue(new Padding(size));
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable d, Runnable what, long when) {
        switch (this.kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(d, what, when);
                    return;
                }
                return;
            case 1:
                ((DrawableHolder) this.target).scheduleSelf(what, when);
                return;
            default:
                ls8.F(d, "d");
                ls8.F(what, "what");
                ((Handler) DrawableTimer.a.getValue()).postAtTime(what, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable d, Runnable what) {
        switch (this.kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(d, what);
                    return;
                }
                return;
            case 1:
                ((DrawableHolder) this.target).unscheduleSelf(what);
                return;
            default:
                ls8.F(d, "d");
                ls8.F(what, "what");
                ((Handler) DrawableTimer.a.getValue()).removeCallbacks(what);
                return;
        }
    }
}
