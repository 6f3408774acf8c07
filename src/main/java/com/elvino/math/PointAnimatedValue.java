/*
 * Combines two float keyframe animations into one animated PointF. Setting progress through j
 * forwards it to both child animations, caches their current values in point and notifies every
 * registered listener. getPoint supplies both the current value and the per-keyframe value. It
 * returns the cached coordinates unless a per-axis ValueCallback is set and that axis's child has
 * a current keyframe, in which case the callback's result replaces that coordinate.
 */
package com.elvino.math;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;

public final class PointAnimatedValue extends r70 {

    public final r70 xAnimation;

    public final r70 yAnimation;

    public ValueCallback xValueCallback;

    public ValueCallback yValueCallback;

    public final PointF point;

    /**
     * Reused output: getPoint returns this same instance on every call, so a caller that keeps a
     * point must copy it.
     */
    public final PointF mixedPoint;

    public PointAnimatedValue(FloatKeyframeAnimator xAnimation, FloatKeyframeAnimator yAnimation) {
        // The empty keyframe list means values come only from the two child animations.
        super(Collections.emptyList());
        this.point = new PointF();
        this.mixedPoint = new PointF();
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Must run after both children are assigned, because j dereferences them; it seeds point
        // from the inherited progress field d.
        j(this.d);
    }

    @Override
    public final Object f() {
        return getPoint(0.0f);
    }

    @Override
    public final Object g(KeyframeEntry keyframe, float f) {
        return getPoint(f);
    }

    @Override
    public final void j(float f) {
        r70 xAnimation = this.xAnimation;
        xAnimation.j(f);
        r70 yAnimation = this.yAnimation;
        yAnimation.j(f);
        PointF pointF = this.point;
        pointF.set(((Float) xAnimation.f()).floatValue(), ((Float) yAnimation.f()).floatValue());
        int i = 0;
        while (true) {
            ArrayList listeners = this.a;
            if (i < listeners.size()) {
                ((ValueChangeListener) listeners.get(i)).onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    public final PointF getPoint(float f) {
        Float xValue;
        Float yValue = null;
        ValueCallback xCallback = this.xValueCallback;
        if (xCallback != null) {
            r70 xAnimation = this.xAnimation;
            KeyframeEntry keyframe = xAnimation.b();
            if (keyframe != null) {
                float interpolatedCurrentKeyframeProgress = xAnimation.d();
                // A keyframe without an end frame passes its start frame as both start and end.
                Float endFrame = keyframe.endFrame;
                float startFrame = keyframe.startFrame;
                xValue = (Float) xCallback.evaluate(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) keyframe.startValue, (Float) keyframe.endValue, f, f, interpolatedCurrentKeyframeProgress);
            } else {
                xValue = null;
            }
        } else {
            xValue = null;
        }
        if (this.yValueCallback != null) {
            r70 yAnimation = this.yAnimation;
            KeyframeEntry keyframe2 = yAnimation.b();
            if (keyframe2 != null) {
                float interpolatedCurrentKeyframeProgress2 = yAnimation.d();
                Float endFrame2 = keyframe2.endFrame;
                ValueCallback yCallback = this.yValueCallback;
                float startFrame2 = keyframe2.startFrame;
                yValue = (Float) yCallback.evaluate(startFrame2, endFrame2 == null ? startFrame2 : endFrame2.floatValue(), (Float) keyframe2.startValue, (Float) keyframe2.endValue, f, f, interpolatedCurrentKeyframeProgress2);
            }
        }
        PointF pointF = this.point;
        PointF pointF2 = this.mixedPoint;
        // Example: with only yValueCallback set and returning 5, the result is (point.x, 5).
        if (xValue == null) {
            pointF2.set(pointF.x, 0.0f);
        } else {
            pointF2.set(xValue.floatValue(), 0.0f);
        }
        if (yValue == null) {
            pointF2.set(pointF2.x, pointF.y);
        } else {
            pointF2.set(pointF2.x, yValue.floatValue());
        }
        return pointF2;
    }
}
