/*
 * Drawing lambda with two modes chosen by variant. Variant 0 adds a draw-behind step to a cache
 * draw scope, built from a ProgressArc with the color and fraction. Any other variant draws a
 * horizontal progress bar directly on a canvas: a faded full-width track, then a solid line whose
 * length follows the fraction.
 */
package com.elvino.math;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShadowDrawer extends Lambda implements Function1 {
    public final int variant;
    public final float fraction;
    public final long color;

    public ShadowDrawer(long j, float f, int i) {
        super(1);
        this.variant = i;
        this.color = j;
        this.fraction = f;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.color;
        float f = this.fraction;
        switch (this.variant) {
            case 0:
                CacheDrawScope drawWithCache = (CacheDrawScope) obj;
                Intrinsics.checkNotNullParameter(drawWithCache, "$this$drawWithCache");
                return drawWithCache.onDrawBehind(new BackgroundDrawBehind(new ProgressArc(), j, f));
            default:
                DrawScope Canvas = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                // The track uses the same color at 18% alpha.
                long copyWithAlpha = DrawScopeCalls.copyWithAlpha(j, 0.18f);
                // 2 is both the horizontal inset, converted to pixels, at each end and the divisor
                // that centers the lines vertically.
                float f2 = 2;
                long Offset = OffsetKt.Offset(DrawScopeCalls.toPx(Canvas, f2), DrawScopeCalls.height(DrawScopeCalls.size(Canvas)) / f2);
                // Both lines use a stroke of 3 converted to pixels.
                float strokeWidth = DrawScopeCalls.toPx(Canvas, 3);
                // Track across the full width, then the filled part scaled by the fraction
                DrawScopeCalls.drawLine(Canvas, copyWithAlpha, Offset, OffsetKt.Offset(DrawScopeCalls.width(DrawScopeCalls.size(Canvas)) - DrawScopeCalls.toPx(Canvas, f2), DrawScopeCalls.height(DrawScopeCalls.size(Canvas)) / f2), strokeWidth, 1);
                long Offset2 = OffsetKt.Offset(DrawScopeCalls.toPx(Canvas, f2), DrawScopeCalls.height(DrawScopeCalls.size(Canvas)) / f2);
                float strokeWidth2 = DrawScopeCalls.toPx(Canvas, 3);
                // The end x is (width minus inset) times the fraction, so the inset is scaled as
                // well. Example: width 200 and inset 4 give a track from 4 to 196; with fraction
                // 0.5 the filled line runs from 4 to 98.
                DrawScopeCalls.drawLine(Canvas, j, Offset2, OffsetKt.Offset((DrawScopeCalls.width(DrawScopeCalls.size(Canvas)) - DrawScopeCalls.toPx(Canvas, f2)) * f, DrawScopeCalls.height(DrawScopeCalls.size(Canvas)) / f2), strokeWidth2, 1);
                return Unit.INSTANCE;
        }
    }
}
