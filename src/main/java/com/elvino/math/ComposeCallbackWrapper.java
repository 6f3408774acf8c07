/*
 * Two-argument function that stores every argument of one ConstraintFactory.render call so the
 * call can be replayed. invoke takes the composer and an int, then calls render again with the
 * stored values. No field changes after construction, so every replay passes the same values,
 * apart from the composer supplied each time.
 */
package com.elvino.math;

import kotlin.Unit;

public final class ComposeCallbackWrapper extends LambdaBase implements BinaryFunction {
    /**
     * Some field names differ from the constructor parameters they store: state holds the rg5
     * argument, shape the FloatAnimatable, and textStyle the ScrollFlingBehavior.
     */
    public final h66 pagerState;
    public final boolean enabled;
    public final boolean reverse;
    public final a93 callback;
    public final LayoutOptions options;
    public final FourArgFunction content;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final rg5 state;
    public final ColorSet colors;
    public final PaddingSpec padding;
    public final ScrollFlingBehavior textStyle;
    public final int variant;
    public final float elevation;
    public final FloatAnimatable shape;

    public ComposeCallbackWrapper(h66 pagerState, rg5 colorScheme, FloatAnimatable floatAnimatable, ColorSet colorSet, int variant, float elevation, PaddingSpec paddingSpec, ScrollFlingBehavior scrollFlingBehavior, boolean enabled, boolean reverse, a93 callback, LayoutOptions layoutOptions, FourArgFunction fourArgFunction, int changed, int changed1, int defaults) {
        super(2);
        this.pagerState = pagerState;
        this.state = colorScheme;
        this.shape = floatAnimatable;
        this.colors = colorSet;
        this.variant = variant;
        this.elevation = elevation;
        this.padding = paddingSpec;
        this.textStyle = scrollFlingBehavior;
        this.enabled = enabled;
        this.reverse = reverse;
        this.callback = callback;
        this.options = layoutOptions;
        this.content = fourArgFunction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a qd1 and goes to render as the composer. The second is
        // unboxed, but its value is not used.
        qd1 composer = (qd1) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changed is forced on before updateFlags, for example 6 becomes 7.
        // changed1 goes through updateFlags as is, and defaults is passed raw.
        ConstraintFactory.render(this.pagerState, this.state, this.shape, this.colors, this.variant, this.elevation, this.padding, this.textStyle, this.enabled, this.reverse, this.callback, this.options, this.content, composer, AnalyticsLogger2.updateFlags(this.changed | 1), AnalyticsLogger2.updateFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
