/*
 * Stores every argument of one ComposeContentHelper.render call so that call can be run again
 * later as a two-argument function taking a composer and a changed value, and returns Unit.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposableLambdaWrapper extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Function2 title;
    public final Function0 subtitle;
    public final ColorScheme colors;
    public final Function2 icon;
    public final FlowEmitter shape;
    public final TypographyConfig typography;
    public final long minWidth;
    public final long maxWidth;
    public final ContentPadding padding;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableLambdaWrapper(Function2 title, Function0 subtitle, ColorScheme colors, Function2 icon, FlowEmitter shape, TypographyConfig typography, long minWidth, long maxWidth, ContentPadding padding, int changedFlags, int defaultFlags) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.colors = colors;
        this.icon = icon;
        this.shape = shape;
        this.typography = typography;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // com.elvino.math.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        // The composer argument must be a ComposerHandle, or the cast throws.
        ComposerHandle RuleRunner = (ComposerHandle) composer;
        ((Number) changed).intValue();
        // The incoming changed value is only unboxed; render gets the stored changedFlags with bit
        // 1 set, passed through updateChangedFlags, plus the stored defaultFlags.
        ComposeContentHelper.render(this.title, this.subtitle, this.colors, this.icon, this.shape, this.typography, this.minWidth, this.maxWidth, this.padding, RuleRunner, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
