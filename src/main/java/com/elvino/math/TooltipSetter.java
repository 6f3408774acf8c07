/*
 * Static helper that sets a view's tooltip text through View.setTooltipText.
 */
package com.elvino.math;

import android.view.View;

public abstract class TooltipSetter {
    public static void setTooltip(View view, CharSequence charSequence) {
        view.setTooltipText(charSequence);
    }
}
