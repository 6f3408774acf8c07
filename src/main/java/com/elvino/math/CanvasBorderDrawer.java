package com.elvino.math;

import kotlin.Unit;

/**
 * Mode 0, from the first constructor, draws a full track and then a progress bar read from the
 * supplier. Mode 1 sets up the given ProgressArc and draws it.
 */
public final class CanvasBorderDrawer extends LambdaBase implements a93 {
    public final int mode;
    public CanvasBorderDrawer(long colorTop, ZeroArgFunction progress, long colorBottom) {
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
        // Both cases are identical because draw dispatches on mode itself.
        switch (this.mode) {
            case 0:
                draw((g92) obj);
                return Unit.INSTANCE;
            default:
                draw((g92) obj);
                return Unit.INSTANCE;
        }
    }

    public final void draw(g92 drawScope) {
        switch (this.mode) {
            case 0:
                ls8.F(drawScope, "$this$Canvas");
                f92.f(drawScope, this.colorTop, DelayHelper.offset(-drawScope.P(5f), drawScope.P(2f)), DelayHelper.offset(Padding.width(drawScope.e()) + drawScope.P(5f), drawScope.P(2f)), drawScope.P(4f), 1, 480);
                long offset = DelayHelper.offset(-drawScope.P(5f), drawScope.P(2f));
                // End x is progress × (width + P(10)) − P(5). If P returns its input and width is
                // 100, 0.5 gives 50, 0 gives −5 (zero length) and 1 gives 105, matching the track.
                long offset2 = DelayHelper.offset((((Number) ((ZeroArgFunction) this.payload).invoke()).floatValue() * (Padding.width(drawScope.e()) + drawScope.P(10f))) + (-drawScope.P(5f)), drawScope.P(2f));
                long j = this.colorBottom;
                f92.f(drawScope, j, offset, offset2, drawScope.P(4f), 1, 480);
                return;
            default:
                ls8.F(drawScope, "$this$onDrawBehind");
                ProgressArc progressArc = (ProgressArc) this.payload;
                // Brushes and offsets are overwritten on every draw, so earlier values on the arc
                // never persist.
                progressArc.startBrush = new t81(this.colorTop);
                progressArc.endBrush = new t81(this.colorBottom);
                progressArc.startOffset = 1;
                progressArc.endOffset = 24;
                progressArc.draw(drawScope);
                return;
        }
    }
}
