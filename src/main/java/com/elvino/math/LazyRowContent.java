/*
 * Lambda used as the content of a lazy row. It captures the item count, a position, two colors, a
 * stroke width, a brush, flags, an action callback and an animated color state. On invoke it
 * registers count items, and each item's content is a LazyRowItemContent built from those same
 * captured values.
 */
package com.elvino.math;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LazyRowContent extends Lambda implements Function1 {
    public final State animatedColor;
    public final Brush brush;
    public final int count;
    public final int flags;
    public final Function1 onAction;
    public final float strokeWidth;
    public final long endColor;
    public final long startColor;
    public final int index;

    public LazyRowContent(int i, int i1, long l, long l1, float f, Brush brush, int i2, Function1 function1, State animatedColor) {
        super(1);
        this.count = i;
        this.index = i1;
        this.startColor = l;
        this.endColor = l1;
        this.strokeWidth = f;
        this.brush = brush;
        this.flags = i2;
        this.onAction = function1;
        this.animatedColor = animatedColor;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyRowScope LazyRow = (LazyRowScope) obj;
        Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
        int i = this.count;
        // LazyRowItemContent takes index first and count second, the reverse of this constructor's
        // order. The key argument is null.
        LazyListItems.items(LazyRow, i, null, ComposableLambdas.create(new LazyRowItemContent(this.index, i, this.startColor, this.endColor, this.strokeWidth, this.brush, this.flags, this.onAction, this.animatedColor), true, 761591763), 6);
        return Unit.INSTANCE;
    }
}
