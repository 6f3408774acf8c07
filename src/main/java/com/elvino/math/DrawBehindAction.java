package com.elvino.math;

import kotlin.Unit;

/**
 * Draw-behind callback on a shared ProgressArc. Variant 0 leaves the arc's offset alone; any other
 * variant sets it to 18 before drawing.
 */
public final class DrawBehindAction extends LambdaBase implements a93 {

    public final int variant;
    public final ProgressArc arc;
    public final AnimatedColor color;

    public DrawBehindAction(ProgressArc progressArc, AnimatedColor animatedColor, int i){
        super(1);
        this.variant = i;
        this.arc = progressArc;
        this.color = animatedColor;
    }

    public final void drawBehind(g92 drawScope) {
        int i = this.variant;
        ProgressArc progressArc = this.arc;
        AnimatedColor animatedColor = this.color;
        switch (i) {
            case 0:
                ls8.F(drawScope, "$this$onDrawBehind");
                // The color is read at draw time, not in the constructor, so each draw uses the
                // current animated value.
                long j = ((ColorValue) animatedColor.getValue()).value;
                progressArc.startBrush = new ColorValue(j);
                progressArc.draw(drawScope);
                return;
            default:
                ls8.F(drawScope, "$this$onDrawBehind");
                long j2 = ((ColorValue) animatedColor.getValue()).value;
                progressArc.startBrush = new ColorValue(j2);
                // This is written on every draw, so any startOffset set elsewhere is overwritten
                // here.
                progressArc.startOffset = 18;
                progressArc.draw(drawScope);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                drawBehind((g92) obj);
                return Unit.INSTANCE;
            default:
                drawBehind((g92) obj);
                return Unit.INSTANCE;
        }
    }
}
