/*
 * Kotlin one-argument lambda that turns an element's layout coordinates into a LayoutOffset
 * written to animatedState. invoke casts its argument to pi4 and hands it to updatePosition. Every
 * mode first reads layoutState and writes nothing when its StateHolder's data.type equals
 * ez6.a(SkipMarker.class). Otherwise it builds the same rect in every mode, from the offset
 * androidx.compose.ui.layout.a.n returns and from j(). It then picks an anchor point by mode and
 * stores rect, point and alpha together.
 */
package com.elvino.math;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CoordinatesUpdater extends Lambda implements Function1 {
    /**
     * Selects the anchor formula in updatePosition; 0, 1 and 2 have their own cases and any other
     * value takes the default case.
     */
    public final int mode;
    /**
     * Read on every call, so a change to the StateHolder's data.type switches the update on or off
     * without rebuilding this lambda.
     */
    public final State layoutState;
    /**
     * Passed unchanged as the third argument of each LayoutOffset this lambda writes.
     */
    public final float alpha;
    /**
     * The only output of updatePosition; it is replaced with a new LayoutOffset rather than
     * mutated.
     */
    public final MutableState animatedState;

    /**
     * super(1) declares arity one, matching Function1.invoke, which receives the coordinates.
     */
    public CoordinatesUpdater(State animatedColor, float f, MutableState chatStateHolder, int i) {
        super(1);
        this.mode = i;
        this.layoutState = animatedColor;
        this.alpha = f;
        this.animatedState = chatStateHolder;
    }

    // Each mode anchors the offset at a different point of the placed element.
    public final void updatePosition(pi4 layoutCoordinates) {
        float f = this.alpha;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
                // When the types match, the case returns without touching animatedState, so the
                // previous LayoutOffset stays.
                if (!Intrinsics.areEqual(((StateHolder) this.layoutState.getValue()).data.type, ez6.a(SkipMarker.class))) {
                    LayoutRect rect = FlowLifecycleExtensions.toRect(androidx.compose.ui.layout.a.n(layoutCoordinates), v1.v0(layoutCoordinates.j()));
                    long n = androidx.compose.ui.layout.a.n(layoutCoordinates);
                    float x = Offset.getX(n);
                    // (int) (j() >> 32) takes the upper 32 bits of the packed j() as an int W.
                    // With n at (10, 20), W = 200 and IntSizeValue.getWidth(j()) = 100, the point
                    // is (50, 120 - dpToPx(13)).
                    long createOffset = DelayHelper.createOffset((((float) ((int) (layoutCoordinates.j() >> 32))) * 0.2f) + x, Offset.getY(n) + ((float) IntSizeValue.getWidth(layoutCoordinates.j())) - CoroutineUtils.dpToPx(13));
                    this.animatedState.setValue(new LayoutOffset(rect, createOffset, f));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
                if (!Intrinsics.areEqual(((StateHolder) this.layoutState.getValue()).data.type, ez6.a(SkipMarker.class))) {
                    LayoutRect rect2 = FlowLifecycleExtensions.toRect(androidx.compose.ui.layout.a.n(layoutCoordinates), v1.v0(layoutCoordinates.j()));
                    long n2 = androidx.compose.ui.layout.a.n(layoutCoordinates);
                    // Only y is moved, by IntSizeValue.getWidth(j()); the 0.0f x goes with mask 1,
                    // which in Kotlin's $default convention marks the first argument as defaulted.
                    long copyWith$default = Offset.copyWith$default(n2, 0.0f, Offset.getY(n2) + ((float) IntSizeValue.getWidth(layoutCoordinates.j())), 1);
                    this.animatedState.setValue(new LayoutOffset(rect2, copyWith$default, f));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
                if (!Intrinsics.areEqual(((StateHolder) this.layoutState.getValue()).data.type, ez6.a(SkipMarker.class))) {
                    LayoutRect rect3 = FlowLifecycleExtensions.toRect(androidx.compose.ui.layout.a.n(layoutCoordinates), v1.v0(layoutCoordinates.j()));
                    // With n at (10, 20), W = 200 and IntSizeValue.getWidth(j()) = 100, this adds
                    // (100, 100) and gives (110, 120).
                    long plus = Offset.plus(androidx.compose.ui.layout.a.n(layoutCoordinates), DelayHelper.createOffset(((float) ((int) (layoutCoordinates.j() >> 32))) / 2.0f, (float) IntSizeValue.getWidth(layoutCoordinates.j())));
                    this.animatedState.setValue(new LayoutOffset(rect3, plus, f));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
                if (!Intrinsics.areEqual(((StateHolder) this.layoutState.getValue()).data.type, ez6.a(SkipMarker.class))) {
                    LayoutRect rect4 = FlowLifecycleExtensions.toRect(androidx.compose.ui.layout.a.n(layoutCoordinates), v1.v0(layoutCoordinates.j()));
                    // With the same numbers this adds (100, 15), giving (110, 35).
                    long plus2 = Offset.plus(androidx.compose.ui.layout.a.n(layoutCoordinates), DelayHelper.createOffset(((float) ((int) (layoutCoordinates.j() >> 32))) * 0.5f, ((float) IntSizeValue.getWidth(layoutCoordinates.j())) * 0.15f));
                    this.animatedState.setValue(new LayoutOffset(rect4, plus2, f));
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch does the same: it casts the argument to pi4, lets updatePosition choose by
        // mode, and returns Unit; a non-pi4 argument throws ClassCastException.
        switch (this.mode) {
            case 0:
                updatePosition((pi4) obj);
                return Unit.INSTANCE;
            case 1:
                updatePosition((pi4) obj);
                return Unit.INSTANCE;
            case 2:
                updatePosition((pi4) obj);
                return Unit.INSTANCE;
            default:
                updatePosition((pi4) obj);
                return Unit.INSTANCE;
        }
    }
}
