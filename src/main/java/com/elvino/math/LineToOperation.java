/*
 * Path operation that, when applied, draws a straight line from the path's current point to the
 * stored coordinates. A null path is rejected by the Kotlin parameter check.
 */
package com.elvino.math;

import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

public final class LineToOperation implements PathShape {
    public final float pointX;
    public final float pointY;

    public LineToOperation(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final void applyToPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "path");
        path.lineTo(this.pointX, this.pointY);
    }
}
