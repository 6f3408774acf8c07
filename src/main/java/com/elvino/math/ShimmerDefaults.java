/*
 * Builds two shared defaults once in a static block: a repeating shimmer spec and a value wrapper
 * factory from ValueSources.DEFAULT.
 */
package com.elvino.math;

import java.util.List;

public abstract class ShimmerDefaults {
    public static final ShimmerSpec keyframeSpec;
    public static final ValueWrapperFactory wrapperFactory;

    static {
        EasingCurve easing = Easings.DEFAULT;
        RepeatableSpec repeatable = AnimationSpecs.infiniteRepeatable(new AnimationSpec2(800, 1500, easing), 1, 4);
        // The base color goes from a quarter alpha to fully opaque and back, at stops 0, 0.5 and
        // 1.
        Color[] colorArr = {new Color(Color.withAlpha(Color.BASE, 0.25f)), new Color(Color.withAlpha(Color.BASE, 1.0f)), new Color(Color.withAlpha(Color.BASE, 0.25f))};
        List colors = ListFactory.listOf(colorArr);
        List stops = ListFactory.listOf(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.5f), Float.valueOf(1.0f)});
        keyframeSpec = new ShimmerSpec(repeatable, colors, stops, 400);
        wrapperFactory = new ValueWrapperFactory(ValueSources.DEFAULT);
    }
}
