/*
 * Forwards whether a StaticLayout builder takes line spacing from fallback fonts to an API
 * compatibility helper.
 */
package com.elvino.math;

import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
    public static final void applyFallbackLineSpacing(final StaticLayout.Builder builder, final boolean useLineSpacingFromFallbacks) {
        ApiCompat.setUseLineSpacingFromFallbacks(builder, useLineSpacingFromFallbacks);
    }
}
