/*
 * Draw lambda with two modes, chosen by which constructor built it. Mode 0 paints a horizontal
 * progress bar: a full-width track line in colorTop, overlaid by a colorBottom line whose length
 * follows a progress supplier. Mode 1 restyles a shared ProgressArc with the two colours and fixed
 * corner and border values, then lets it draw itself. Both invoke and draw branch on mode, and
 * payload holds either the supplier or the arc to match.
 */
package com.elvino.math;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasBorderDrawer extends Lambda implements Function1 {
    public final int mode;
    public CanvasBorderDrawer(long colorTop, Function0 progress, long colorBottom) {
        super(1);
        this.mode = 0;
        this.colorTop = colorTop;
        this.payload = progress;
        this.colorBottom = colorBottom;
    }

    public CanvasBorderDrawer(ProgressArc progressArc, long colorTop, long colorBottom) {
        super(1);
        this.mode = 1;
        this.payload = progressArc;
        this.colorTop = colorTop;
        this.colorBottom = colorBottom;
    }

    public final long colorBottom;
    public final long colorTop;
    public final Object payload;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                draw((DrawScope) obj);
                return Unit.INSTANCE;
            default:
                draw((DrawScope) obj);
                return Unit.INSTANCE;
        }
    }

    public final void draw(DrawScope drawScope) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The track runs from 5 units left of the canvas to 5 units past its width, at
                // height 2 with stroke 4, each value passed through toPx.
                DrawScopeCalls.drawLine(drawScope, this.colorTop, OffsetKt.Offset(-DrawScopeCalls.toPx(drawScope, 5f), DrawScopeCalls.toPx(drawScope, 2f)), OffsetKt.Offset(DrawScopeCalls.width(DrawScopeCalls.size(drawScope)) + DrawScopeCalls.toPx(drawScope, 5f), DrawScopeCalls.toPx(drawScope, 2f)), DrawScopeCalls.toPx(drawScope, 4f), 1);
                long offset = OffsetKt.Offset(-DrawScopeCalls.toPx(drawScope, 5f), DrawScopeCalls.toPx(drawScope, 2f));
                // The progress line ends at progress × (width + 10) − 5 in pixels. If toPx leaves
                // values unchanged and the width is 100, progress 0.5 ends at 50, and progress 1
                // ends at 105, the same point as the track's end.
                long offset2 = OffsetKt.Offset((((Number) ((Function0) this.payload).invoke()).floatValue() * (DrawScopeCalls.width(DrawScopeCalls.size(drawScope)) + DrawScopeCalls.toPx(drawScope, 10f))) + (-DrawScopeCalls.toPx(drawScope, 5f)), DrawScopeCalls.toPx(drawScope, 2f));
                long j = this.colorBottom;
                DrawScopeCalls.drawLine(drawScope, j, offset, offset2, DrawScopeCalls.toPx(drawScope, 4f), 1);
                return;
            default:
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
                ProgressArc progressArc = (ProgressArc) this.payload;
                // The arc's fields are overwritten on every draw call, so any values set on it
                // elsewhere are replaced here.
                progressArc.background = DrawScopeCalls.color(this.colorTop);
                progressArc.border = DrawScopeCalls.color(this.colorBottom);
                progressArc.cornerRadius = 1;
                progressArc.borderWidth = 24;
                progressArc.draw(drawScope);
                return;
        }
    }
}
