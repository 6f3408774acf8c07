package com.elvino.math;

import androidx.compose.ui.draw.CacheDrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GradientDrawLambda extends Lambda implements Function1 {
    public final long endColor;
    public final long startColor;

    public GradientDrawLambda(long startColor, long endColor) {
        super(1);
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-CacheDrawScope argument throws ClassCastException. The border is drawn as a
        // ProgressArc from startColor to endColor.
        CacheDrawScope scope = (CacheDrawScope) obj;
        return scope.onDrawBehind(new CanvasBorderDrawer(new ProgressArc(), this.startColor, this.endColor));
    }
}
