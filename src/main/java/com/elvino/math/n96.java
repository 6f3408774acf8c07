/*
 * Keyframe that also keeps an android Path from its start point to its end point. The constructor
 * copies the wrapped keyframe's values into the superclass and then calls updatePath. updatePath
 * uses keyframe.o and keyframe.p as control-point offsets.
 */
package com.elvino.math;

import android.graphics.Path;
import android.graphics.PointF;

public final class n96 extends hd4 {
    public Path path;
    public final hd4 keyframe;

    public n96(AnimationComposition composition, hd4 keyframe) {
        super(composition, (PointF) keyframe.b, (PointF) keyframe.c, keyframe.d, keyframe.e, keyframe.f, keyframe.g, keyframe.h);
        this.keyframe = keyframe;
        updatePath();
    }

    public final void updatePath() {
        boolean z;
        Object obj = this.c;
        Object obj2 = this.b;
        if (obj == null || obj2 == null || !((PointF) obj2).equals(((PointF) obj).x, ((PointF) obj).y)) {
            z = false;
        } else {
            z = true;
        }
        // No path is built while start and end points coincide.
        if (obj2 != null && obj != null && !z) {
            PointF startPoint = (PointF) obj2;
            PointF endPoint = (PointF) obj;
            PointF cp1 = this.keyframe.o;
            PointF cp2 = this.keyframe.p;
            PathMeasureCache pathMeasureCache = PathHelpers.measureCache;
            Path path = new Path();
            path.moveTo(startPoint.x, startPoint.y);
            // Offsets are relative: cp1 is added to the start and cp2 to the end, e.g. start
            // (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3) give controls (2,3) and (8,3); a null or
            // all-zero pair draws a straight line.
            if (cp1 != null && cp2 != null && (cp1.length() != 0.0f || cp2.length() != 0.0f)) {
                path.cubicTo(cp1.x + startPoint.x, cp1.y + startPoint.y, cp2.x + endPoint.x, cp2.y + endPoint.y, endPoint.x, endPoint.y);
            } else {
                path.lineTo(endPoint.x, endPoint.y);
            }
            this.path = path;
        }
    }
}
