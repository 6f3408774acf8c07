/*
 * Per-frame listener that drives a window-insets animation from a ValueAnimator. On each update it
 * passes the raw animated fraction to the held animation and reads back the value of b(). It then
 * builds an insets snapshot in which the masked types are blended between the start and end
 * values. Finally it sends that snapshot, together with the animation, to the view through
 * InsetsAnimationCallbacks.g.
 */
package com.elvino.math;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationHolder animation;
    public final InsetsSnapshot endInsets;
    public final InsetsSnapshot startInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdateListener(InsetsAnimationHolder animation, InsetsSnapshot endInsets,
            InsetsSnapshot startInsets, int typeMask, View view) {
        this.animation = animation;
        this.endInsets = endInsets;
        this.startInsets = startInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        InsetsAnimationHolder holder = this.animation;
        // The fraction is stored before b() is read, because the blend below uses b()'s value
        // rather than the raw fraction.
        holder.a.d(animatedFraction);
        float interpolatedFraction = holder.a.b();
        PathInterpolator pathInterpolator = InsetsAnimationCallbacks.e;
        InsetsSnapshot end = this.endInsets;
        PayloadHolder payload = new PayloadHolder(end);
        // Only the inset types in the mask move between the start and end values.
        for (int i = 1; i <= 256; i <<= 1) {
            // i walks the single bits 1, 2, 4 up to 256, which is nine type flags; unmasked types
            // keep their end value unchanged.
            InsetValues insets;
            if ((this.typeMask & i) == 0) {
                insets = end.a(i);
            } else {
                InsetValues endValue = end.a(i);
                InsetValues startValue = this.startInsets.a(i);
                // g receives the end value and, for each edge, (end - start) * (1 - fraction) plus
                // 0.5, truncated. For example, start 0, end 100 and fraction 0.25 pass 75, while
                // fraction 1 passes 0.
                float f = 1.0f - interpolatedFraction;
                insets = InsetsSnapshot.g(endValue, (int) ((endValue.a - startValue.a) * f + 0.5),
                        (int) ((endValue.b - startValue.b) * f + 0.5), (int) ((endValue.c - startValue.c) * f + 0.5),
                        (int) ((endValue.d - startValue.d) * f + 0.5));
            }
            ((InsetsBuilderImpl) payload.y).c(i, insets);
        }
        // The payload's builder collects every type's values, and T() produces the combined
        // snapshot.
        InsetsSnapshot current = payload.T();
        List<InsetsAnimationHolder> singletonList = Collections.singletonList(holder);
        InsetsAnimationCallbacks.g(this.view, current, singletonList);
    }
}
