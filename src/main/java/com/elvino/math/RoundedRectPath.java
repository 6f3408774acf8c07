/*
 * Wraps a rounded rectangle and, at construction, builds a PathShape only when the four corners do
 * not all share the same radii. Equality and hashing use the rounded rectangle alone, so the
 * stored path has no effect on identity.
 */
package com.elvino.math;

public final class RoundedRectPath extends AppUiUtils {
    public final RoundedCorners roundRect;
    public final PathShape path;

    public RoundedRectPath(RoundedCorners roundRect) {
        this.roundRect = roundRect;
        long topLeft = roundRect.topLeft;
        float topLeftX = CornerRadiusUtils.x(topLeft);
        long topRight = roundRect.topRight;
        boolean sameX = topLeftX == CornerRadiusUtils.x(topRight);
        long bottomLeft = roundRect.bottomLeft;
        long bottomRight = roundRect.bottomRight;
        // The x radii and the y radii are each compared across all four corners. All corners 8 by
        // 8 leave path null, while one 8 by 4 corner among 8 by 8 corners builds a path.
        boolean allSameX = sameX
                && CornerRadiusUtils.x(topRight) == CornerRadiusUtils.x(bottomRight)
                && CornerRadiusUtils.x(bottomRight) == CornerRadiusUtils.x(bottomLeft);
        boolean allSameY = CornerRadiusUtils.y(topLeft) == CornerRadiusUtils.y(topRight)
                && CornerRadiusUtils.y(topRight) == CornerRadiusUtils.y(bottomRight)
                && CornerRadiusUtils.y(bottomRight) == CornerRadiusUtils.y(bottomLeft);
        PathShape path;
        // A path is only needed when the corners differ.
        if (!(allSameX && allSameY)) {
            path = androidx.compose.ui.graphics.a.g();
            path.addRoundRect(roundRect);
        } else {
            // path is null when all corners match, so anything reading path must handle null.
            path = null;
        }
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoundedRectPath)) {
            return false;
        } else {
            RoundedCorners otherRoundRect = ((RoundedRectPath) other).roundRect;
            if (!CommonUtils.areEqual(this.roundRect, otherRoundRect)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.roundRect.hashCode();
    }
}
