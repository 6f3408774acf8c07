/*
 * Produces a keyframe's value at a given progress. With an interpolator, it passes the start time,
 * the end time and both values, using Float.MAX_VALUE for a missing end time and the start value
 * for a missing end value. Without one, it returns the start value, except at progress exactly 1
 * with an end value present, where it returns the end value.
 */
package com.elvino.math;

public final class ObjectKeyframeEvaluator extends KeyframeEvaluatorBase {

    @Override
    public final Object evaluate(KeyframeState keyframe, float progress) {
        Object value = keyframe.startValue;
        Interpolator interpolator = this.interpolator;
        if (interpolator != null) {
            float startTime = keyframe.startTime;
            Float endTime = keyframe.endTime;
            float endTimeValue = endTime == null ? Float.MAX_VALUE : endTime.floatValue();
            AnimationValue startValue = (AnimationValue) value;
            Object endValue = keyframe.endValue;
            value = interpolator.interpolate(startTime, endTimeValue, startValue, endValue == null ? startValue : (AnimationValue) endValue, progress, getDuration(), duration);
        } else if (progress == 1.0f) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                return (AnimationValue) endValue;
            }
        }
        return (AnimationValue) value;
    }
}
