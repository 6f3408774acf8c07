/*
 * Animates a point along the path stored in each keyframe by turning the progress fraction into a
 * distance along that path and returning the point there. A null path falls back to the keyframe's
 * start value, and a value callback, when set, may supply the point instead.
 */
package com.elvino.math;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeAnimation extends BaseKeyframeAnimation {
    public final float[] positionBuffer;
    public final PathMeasure pathMeasure;
    public PathKeyframe lastKeyframe;
    /**
     * This point is returned by getValue and overwritten on the next call, so callers that keep it
     * must copy it.
     */
    public final PointF reusablePoint = new PointF();

    public PathKeyframeAnimation(List list) {
        super(list);
        float[] fArr = new float[2];
        this.positionBuffer = fArr;
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        PointF value;
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            value = (PointF) keyframe.startValue;
        } else {
            LottieValueCallback valueCallback = this.valueCallback;
            if (valueCallback != null) {
                value = (PointF) valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, getLinearCurrentKeyframeProgress(), f, this.progress);
                // A null result from the callback falls through to path measurement.
                if (value != null) {
                    return value;
                }
            }
            // The path is measured again only when the keyframe changes, which saves that work
            // across frames of the same keyframe.
            if (this.lastKeyframe != pathKeyframe) {
                this.pathMeasure.setPath(path, false);
                this.lastKeyframe = pathKeyframe;
            }
            // Example: a 200-unit path at fraction 0.25 gives distance 50. PathMeasure pins the
            // distance to the path's length, and the tangent is null because only the position is
            // needed.
            this.pathMeasure.getPosTan(this.pathMeasure.getLength() * f, this.positionBuffer, null);
            value = this.reusablePoint;
            value.set(this.positionBuffer[0], this.positionBuffer[1]);
        }
        return value;
    }
}
