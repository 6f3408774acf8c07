/*
 * Animation evaluator with two modes chosen at construction: type 0 interpolates Rect edges, and
 * any other type interpolates arrays of path nodes. In path mode, pathPoints is a reusable output
 * buffer that is returned from each call, so callers get the same mutated array across frames.
 */
package com.elvino.math;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class PathOrRectEvaluator implements TypeEvaluator {
    public final int evaluatorType;

    public PathDataNode[] pathPoints;

    public PathOrRectEvaluator(int i) {
        evaluatorType = i;
    }

    @Override
    public final Object evaluate(float f, Object ex, Object target) {
        switch (evaluatorType) {
            case 0:
                Rect startRect = (Rect) ex;
                Rect endRect = (Rect) target;
                int i = startRect.left;
                // Each edge moves linearly and the step is truncated toward zero; e.g. a left edge
                // going from 0 to 10 at f = 0.25 gives 2.
                int i2 = i + ((int) ((endRect.left - i) * f));
                int i3 = startRect.top;
                int i4 = i3 + ((int) ((endRect.top - i3) * f));
                int i5 = startRect.right;
                int i6 = i5 + ((int) ((endRect.right - i5) * f));
                int i7 = startRect.bottom;
                int i8 = i7 + ((int) ((endRect.bottom - i7) * f));
                Rect rect2 = (Rect) (Object) pathPoints;
                if (rect2 == null) {
                    return new Rect(i2, i4, i6, i8);
                }
                rect2.set(i2, i4, i6, i8);
                return (Rect) (Object) pathPoints;
            default:
                PathDataNode[] startNodes = (PathDataNode[]) ex;
                PathDataNode[] endNodes = (PathDataNode[]) target;
                // Both endpoints must be compatible node arrays; otherwise interpolation is
                // refused with IllegalArgumentException.
                if (!ArrayCopies.areCompatible(startNodes, endNodes)) {
                    throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
                }
                // The buffer is rebuilt as a deep copy of the start nodes only when it does not
                // match them, so later frames reuse the same node objects.
                if (!ArrayCopies.areCompatible(pathPoints, startNodes)) {
                    pathPoints = ArrayCopies.deepCopy(startNodes);
                }
                for (int pos = 0; pos < startNodes.length; pos++) {
                    PathDataNode node = pathPoints[pos];
                    PathDataNode startNode = startNodes[pos];
                    PathDataNode endNode = endNodes[pos];
                    node.getClass();
                    // The node type is copied from the start node, so the end node's type does not
                    // affect the output.
                    node.type = startNode.type;
                    int j = 0;
                    while (true) {
                        float[] startValues = startNode.values;
                        if (j >= startValues.length) {
                            break;
                        }
                        // Each value blends as (1 - f)*start + f*end; e.g. start 4 and end 8 at f
                        // = 0.5 give 6.
                        float startPart = (1.0f - f) * startValues[j];
                        float value = (endNode.values[j] * f) + startPart;
                        node.values[j] = value;
                        j++;
                    }
                }
                return pathPoints;
        }
    }
}
