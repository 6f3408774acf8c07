/*
 * Runs with layout coordinates and publishes a TooltipPlacement into tooltipState, unless the
 * current navigation screen class is ExcludedScreen; in that case the state is left unchanged.
 * Sizes come from Resources.getSystem() display metrics, in pixels.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.Unit;

public final class TooltipPositionCalculator extends Lambda implements Function1 {
    public final l38 anchorState;
    public final dk5 tooltipState;
    public final int topInset;
    public final int bottomInset;
    public final float yOffset;

    public TooltipPositionCalculator(l38 anchorState, float f, dk5 tooltipState, int i, int i2) {
        super(1);
        this.anchorState = anchorState;
        this.yOffset = f;
        this.tooltipState = tooltipState;
        this.topInset = i;
        this.bottomInset = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        pi4 coordinates = (pi4) obj;
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        if (!Intrinsics.areEqual(((NavigationState) this.anchorState.getValue()).current.screenClass, ez6.a(ExcludedScreen.class))) {
            // The bounds are built from the pair (0, v), where v is the value au5.f reads from the
            // coordinates, and a size of screen width by screen height minus v minus topInset.
            // Example: height 2000, v 300 and topInset 100 give 1600.
            long b = tt1.b(0.0f, au5.f(androidx.compose.ui.layout.a.n(coordinates)));
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            vv6 bounds = kz.h(b, c65.c(displayMetrics.widthPixels,
                    displayMetrics.heightPixels - au5.f(androidx.compose.ui.layout.a.n(coordinates)) - this.topInset));
            DisplayMetrics displayMetrics2 = Resources.getSystem().getDisplayMetrics();
            // The second point is at half the screen width and at 4/9 of the height left after v
            // and bottomInset. The integer product is divided as a float, so 1600 gives 1600 * 4 /
            // 9.0 ≈ 711.1.
            long b2 = tt1.b(displayMetrics2.widthPixels / 2.0f,
                    (displayMetrics2.heightPixels - au5.f(androidx.compose.ui.layout.a.n(coordinates)) - this.bottomInset) * 4 / 9.0f);
            TooltipPlacement placement = new TooltipPlacement(bounds, b2, this.yOffset);
            this.tooltipState.setValue(placement);
        }
        return Unit.INSTANCE;
    }
}
