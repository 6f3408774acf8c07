package com.elvino.math;

import kotlin.Unit;

public final class BackgroundDrawBehind extends LambdaBase implements OneArgFunction {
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
     * Every draw overwrites the shared painter's startBrush and startOffset before drawing, so the
     * painter reflects only the latest call.
     */
    @Override
    public final Object invoke(final Object o) {
        final DrawingScope mLiElement = (DrawingScope) o;
        NullChecks.checkParameterNotNull(mLiElement, "$this$onDrawBehind");
        final ProgressArc painter = this.painter;
        painter.startBrush = new ComposeColor(this.color);
        // The alpha is passed to the painter as its start offset.
        painter.startOffset = this.alpha;
        painter.draw(mLiElement);
        return Unit.INSTANCE;
    }
}
