/*
 * Draws an optional filled background and an optional outline into a Compose DrawScope. Corners
 * are square when cornerRadius is zero and rounded otherwise. Both radius and border width go
 * through DrawScopeCalls.toPx before use, and a null color skips that layer.
 */
package com.elvino.math;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressArc {
    /**
     * Both colors start null; the fill and the border are each drawn only once their color is set.
     */
    public Color background;
    public Color border;
    public float cornerRadius;
    public float borderWidth;

    public ProgressArc() {
        this.cornerRadius = 0;
        // By default the corners are square and the border width is 1.
        this.borderWidth = 1;
    }

    public final void draw(DrawScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Color background = this.background;
        Color border = this.border;
        float borderWidth = this.borderWidth;
        if (background != null) {
            float cornerRadius = this.cornerRadius;
            // An exact zero radius takes the plain rectangle path; any other value, even a tiny
            // one, draws rounded corners.
            if (cornerRadius == 0.0f) {
                DrawScopeCalls.drawRect(scope, DrawScopeCalls.value(background));
            } else {
                DrawScopeCalls.drawRoundRect(scope, DrawScopeCalls.value(background), CornerRadiusKt.CornerRadius(DrawScopeCalls.toPx(scope, cornerRadius), DrawScopeCalls.toPx(scope, this.cornerRadius)));
            }
        }
        // A width of zero pixels skips the border even when a border color is set.
        float strokeWidth = DrawScopeCalls.toPx(scope, borderWidth);
        if (border != null && strokeWidth != 0.0f) {
            if (Float.compare(this.cornerRadius, 0) == 0) {
                DrawScopeCalls.drawRect(scope, DrawScopeCalls.value(border), DrawScopeCalls.stroke(strokeWidth));
            } else {
                long radius = CornerRadiusKt.CornerRadius(DrawScopeCalls.toPx(scope, this.cornerRadius), DrawScopeCalls.toPx(scope, this.cornerRadius));
                Stroke stroke = DrawScopeCalls.stroke(strokeWidth);
                // Inset by half the stroke so the rounded border stays within the bounds.
                float halfStroke = strokeWidth / 2;
                long topLeft = OffsetKt.Offset(halfStroke, halfStroke);
                // For example, a 100×40 area with strokeWidth 4 draws a 96×36 outline at (2,2), so
                // the outer edge of the stroke sits on the bounds.
                long size = SizeKt.Size(DrawScopeCalls.width(DrawScopeCalls.size(scope)) - strokeWidth, DrawScopeCalls.height(DrawScopeCalls.size(scope)) - strokeWidth);
                DrawScopeCalls.drawRoundRect(scope, DrawScopeCalls.value(border), topLeft, size, radius, stroke);
            }
        }
    }
}
