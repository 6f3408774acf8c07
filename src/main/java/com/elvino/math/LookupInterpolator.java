/*
 * Interpolator that maps inputs between 0 and 1 onto evenly spaced samples and blends the two
 * neighboring samples through StringBuilderAppender.lerp.
 */
package com.elvino.math;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Example with 5 samples (step 0.25): input 0.6 gives index 2 and fraction (0.6-0.5)/0.25
        // = 0.4, which blends values[2] and values[3]. The min keeps min+1 in range, and at least
        // two samples are needed.
        int index = (int) (((float) (values.length - 1)) * input);
        int min = Math.min(index, values.length - 2);
        float step = this.step;
        float start = values[min];
        return StringBuilderAppender.lerp(values[min + 1], start, (input - (((float) min) * step)) / step, start);
    }
}
