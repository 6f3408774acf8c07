/*
 * Stateless singleton that null-checks a RippleDrawable and sets its ripple radius to the given
 * value.
 */
package com.elvino.math;

import android.graphics.drawable.RippleDrawable;

public final class RippleRadiusHelper {
    public static final RippleRadiusHelper Instance = new RippleRadiusHelper();

    public final void setRippleRadius(RippleDrawable ripple, int radius) {
        CommonUtils.checkNotNullParameter(ripple, "ripple");
        ripple.setRadius(radius);
    }
}
