/*
 * Draw-behind callback with two variants in one class. Each call reads the current color from the
 * State, stores it as the arc's background and draws the arc into the given scope. Variant 0
 * leaves the corner radius alone, and every other variant also sets it to 18 before drawing.
 * invoke fits the Function1 signature by casting its argument to DrawScope and returning Unit.
 */
package com.elvino.math;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawBehindAction extends Lambda implements Function1 {

    public final int variant;
    public final ProgressArc arc;
    public final State color;

    public DrawBehindAction(ProgressArc progressArc, State animatedColor, int i){
        super(1);
        this.variant = i;
        this.arc = progressArc;
        this.color = animatedColor;
    }

    public final void drawBehind(DrawScope drawScope) {
        int i = this.variant;
        ProgressArc progressArc = this.arc;
        State animatedColor = this.color;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
                // The color is read from the State on every draw, so an animated value is picked
                // up each frame without building a new callback.
                long j = DrawScopeCalls.value((Color) animatedColor.getValue());
                progressArc.background = DrawScopeCalls.color(j);
                progressArc.draw(drawScope);
                return;
            default:
                Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawBehind");
                long j2 = DrawScopeCalls.value((Color) animatedColor.getValue());
                progressArc.background = DrawScopeCalls.color(j2);
                // This is written on every draw, so any cornerRadius set elsewhere is overwritten
                // here.
                progressArc.cornerRadius = 18;
                progressArc.draw(drawScope);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches end in drawBehind, which switches on variant again to choose what is
        // drawn.
        switch (this.variant) {
            case 0:
                drawBehind((DrawScope) obj);
                return Unit.INSTANCE;
            default:
                drawBehind((DrawScope) obj);
                return Unit.INSTANCE;
        }
    }
}
