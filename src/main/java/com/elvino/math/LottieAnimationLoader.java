/*
 * Callable that loads the Lottie composition for a resource id, using the context of the given
 * animation view.
 */
package com.elvino.math;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieAnimationLoader implements Callable {
    public final LottieAnimationView animationView;
    public final int resId;

    @Override
    public final Object call() {
        LottieAnimationView lottieAnimationView = this.animationView;
        // When the view's g0 flag is set, the load passes a cache key derived from the resource id
        // and context; otherwise it passes null as the key.
        boolean bl = lottieAnimationView.g0;
        Context context = lottieAnimationView.getContext();
        int n = this.resId;
        if (bl) {
            return CompositionLoader.load(context, n, CompositionLoader.cacheKeyFor(n, context));
        }
        return CompositionLoader.load(context, n, null);
    }

    public LottieAnimationLoader(LottieAnimationView lottieAnimationView, int n) {
        this.animationView = lottieAnimationView;
        this.resId = n;
    }
}
