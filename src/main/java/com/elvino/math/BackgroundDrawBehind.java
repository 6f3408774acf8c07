package com.elvino.math;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundDrawBehind extends Lambda implements Function1 {
    public final long color;
    public final float alpha;
    public final ProgressArc painter;

    public BackgroundDrawBehind(final ProgressArc painter, final long color, final float alpha) {
        super(1);
        this.painter = painter;
        this.color = color;
        this.alpha = alpha;
    }

    /**
     * Every draw overwrites the shared painter's background and cornerRadius before drawing, so the
     * painter reflects only the latest call.
     */
    @Override
    public final Object invoke(final Object o) {
        final DrawScope mLiElement = (DrawScope) o;
        Intrinsics.checkNotNullParameter(mLiElement, "$this$onDrawBehind");
        final ProgressArc painter = this.painter;
        painter.background = DrawScopeCalls.color(this.color);
        // The alpha is passed to the painter as its corner radius.
        painter.cornerRadius = this.alpha;
        painter.draw(mLiElement);
        return Unit.INSTANCE;
    }
}
