/*
 * Animates a value across a list of keyframes. setProgress clamps a progress into the wrapper's
 * start-delay and end range, stores it, and notifies registered listeners when the wrapper reports
 * a change. getValue maps that progress to the current keyframe's local progress, applies its
 * interpolator or its separate x and y interpolators, and asks the subclass to build the value.
 * The last computed value is cached and reused only while no value callback is set.
 */
package com.elvino.math;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public KeyframeValueCallback valueCallback;
    public final KeyframesWrapper keyframesWrapper;
    public final ArrayList listeners = new ArrayList<>(1);
    public boolean isDiscrete = false;
    public float progress = 0.0f;
    public Object cachedValue = null;
    /**
     * A value of -1 means start and end progress have not yet been read from the wrapper; both are
     * filled lazily and then kept.
     */
    public float startProgress = -1.0f;
    public float endProgress = -1.0f;

    public BaseKeyframeAnimation(List list) {
        // An empty list gets an empty wrapper, one keyframe a single-keyframe wrapper, and
        // anything longer the multi-keyframe wrapper; the choice is fixed for the life of the
        // animation.
        this.keyframesWrapper = list.isEmpty() ? new EmptyKeyframesWrapper(null) : list.size() == 1 ? new SingleKeyframeWrapper(list) : new MultiKeyframeWrapper(list);
    }

    public final void addUpdateListener(KeyframeListener listener) {
        this.listeners.add(listener);
    }

    public final KeyframeData getCurrentKeyframe() {
        return this.keyframesWrapper.getCurrentKeyframe();
    }

    public float getEndProgress() {
        float endProgress;
        // The wrapper is asked once; later calls return the stored end progress.
        if (this.endProgress == -1.0f) {
            endProgress = this.keyframesWrapper.getEndProgress();
            this.endProgress = endProgress;
        }
        return this.endProgress;
    }

    public final float getInterpolatedCurrentKeyframeProgress() {
        KeyframeData currentKeyframe = getCurrentKeyframe();
        // Null or static keyframes give 0, so no interpolator is consulted.
        if (currentKeyframe == null || currentKeyframe.isStatic()) {
            return 0.0f;
        }
        return currentKeyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public final float getLinearCurrentKeyframeProgress() {
        // Discrete animations report 0 local progress regardless of position.
        if (this.isDiscrete) {
            return 0.0f;
        }
        KeyframeData currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        // Maps global progress into the keyframe's own span, e.g. progress 0.5 in a keyframe from
        // 0.25 to 0.75 gives (0.5 - 0.25) / (0.75 - 0.25) = 0.5.
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public Object getValue() {
        TimeInterpolator xInterpolator;
        Object obj;
        TimeInterpolator yInterpolator;
        float linearCurrentKeyframeProgress = getLinearCurrentKeyframeProgress();
        // Without a callback, the wrapper may declare the value unchanged at this progress, and
        // the last computed value is returned.
        if (this.valueCallback == null && this.keyframesWrapper.isCachedValueEnabled(linearCurrentKeyframeProgress)) {
            return this.cachedValue;
        }
        KeyframeData currentKeyframe = getCurrentKeyframe();
        // The split x/y path is taken only when both per-axis interpolators exist; otherwise the
        // keyframe's single interpolator drives getValueForKeyframe.
        if (currentKeyframe.xInterpolator == null || (xInterpolator = currentKeyframe.xInterpolator) == null || (yInterpolator = currentKeyframe.yInterpolator) == null) {
            obj = getValueForKeyframe(currentKeyframe, getInterpolatedCurrentKeyframeProgress());
        } else {
            obj = getValueSplit(currentKeyframe, linearCurrentKeyframeProgress, xInterpolator.getInterpolation(linearCurrentKeyframeProgress), yInterpolator.getInterpolation(linearCurrentKeyframeProgress));
        }
        this.cachedValue = obj;
        return obj;
    }

    public abstract Object getValueForKeyframe(KeyframeData keyframe, float keyframeProgress);

    public Object getValueSplit(KeyframeData keyframe, float linearProgress, float xProgress, float yProgress) {
        // Subclasses whose keyframes carry per-axis interpolators must override this; the default
        // rejects the call.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((KeyframeListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(float value) {
        KeyframesWrapper wrapper = this.keyframesWrapper;
        // With no keyframes, progress is never stored and listeners are never notified.
        if (wrapper.isEmpty()) {
            return;
        }
        if (this.startProgress == -1.0f) {
            this.startProgress = wrapper.getStartDelayProgress();
        }
        // Values below the start are raised to it and values above the end lowered, e.g. with a
        // range of 0.2 to 0.8, 0.1 becomes 0.2 and 0.9 becomes 0.8.
        if (value < this.startProgress) {
            if (this.startProgress == -1.0f) {
                this.startProgress = wrapper.getStartDelayProgress();
            }
            value = this.startProgress;
        } else if (value > getEndProgress()) {
            value = getEndProgress();
        }
        // An unchanged progress stops here, so listeners are not notified again for the same
        // value.
        if (value == this.progress) {
            return;
        }
        this.progress = value;
        // Listeners fire only when the wrapper reports that the new progress changes the value.
        if (wrapper.isValueChanged(value)) {
            notifyListeners();
        }
    }

    public final void setValueCallback(KeyframeValueCallback callback) {
        KeyframeValueCallback previous = this.valueCallback;
        if (previous != null) {
            previous.getClass();
        }
        this.valueCallback = callback;
    }
}
