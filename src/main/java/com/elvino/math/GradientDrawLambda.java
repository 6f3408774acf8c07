package com.elvino.math;

public final class GradientDrawLambda extends LambdaBase implements SingleArgFunction {
    public final long endColor;
    public final long startColor;

    public GradientDrawLambda(long startColor, long endColor) {
        super(1);
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-CachedDrawScope argument throws ClassCastException. The border is drawn as a
        // ProgressArc from startColor to endColor.
        CachedDrawScope scope = (CachedDrawScope) obj;
        return scope.onDraw(new CanvasBorderDrawer(new ProgressArc(), this.startColor, this.endColor));
    }
}
