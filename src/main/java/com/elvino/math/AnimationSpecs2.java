/*
 * Chooses how an elevation value moves after an interaction changes, then starts that move on the
 * given animatable. animateElevation picks one of the three shared specs from the newest
 * interaction. When there is no newest interaction, it picks from the previous one. When neither
 * yields a spec, it passes the target to the animatable's e method instead of c. In both cases it
 * returns the coroutine suspension marker when the call suspends and Unit when it completes, so
 * callers treat it as a suspending function.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class AnimationSpecs2 {
    /**
     * Used when a focus, drag, press or Item2 interaction begins; SNAP_SPEC and FLING_SPEC cover
     * the case where such an interaction has ended.
     */
    public static final AnimationSpec2 DEFAULT_SPEC = new AnimationSpec2(120, cc2.a, 2);
    public static final AnimationSpec2 SNAP_SPEC = new AnimationSpec2(150, new EasingCurve(0.6F), 2);
    public static final AnimationSpec2 FLING_SPEC = new AnimationSpec2(120, new EasingCurve(0.6F), 2);

    // The newest interaction decides the spec; without one, the previous interaction does.
    public static final Object animateElevation(Animatable3 animatable, float f, UserInteraction lastInteraction,
            UserInteraction newInteraction, Continuation continuation) {
        AnimationSpec2 animationSpec2;
        if (newInteraction != null) {
            // Example: a new press picks DEFAULT_SPEC whatever lastInteraction holds, while a new
            // interaction of any other type gives no spec at all.
            if (!(newInteraction instanceof Item2) && !(newInteraction instanceof FocusInteractionEvent)
                    && !(newInteraction instanceof DragInteractionEvent)
                    && !(newInteraction instanceof PressInteractionEvent)) {
                animationSpec2 = null;
            } else {
                animationSpec2 = DEFAULT_SPEC;
            }
        } else if (lastInteraction != null) {
            // With no new interaction, an earlier drag uses FLING_SPEC, while an earlier Item2,
            // focus or press uses SNAP_SPEC.
            if (!(lastInteraction instanceof Item2) && !(lastInteraction instanceof FocusInteractionEvent)) {
                if (lastInteraction instanceof DragInteractionEvent) {
                    animationSpec2 = FLING_SPEC;
                } else if (!(lastInteraction instanceof PressInteractionEvent)) {
                    animationSpec2 = null;
                } else {
                    animationSpec2 = SNAP_SPEC;
                }
            } else {
                animationSpec2 = SNAP_SPEC;
            }
        } else {
            animationSpec2 = null;
        }
        // A null spec sends the target through e rather than through c with a spec.
        if (animationSpec2 != null) {
            Object c = Animatable3.c(animatable, new DensityDefaults(f), animationSpec2, null, continuation, 12);
            if (c == jn1.COROUTINE_SUSPENDED) {
                return c;
            }
            return Unit.INSTANCE;
        }
        DensityDefaults densityDefaults = new DensityDefaults(f);
        Object e = animatable.e(densityDefaults, continuation);
        if (e == jn1.COROUTINE_SUSPENDED) {
            return e;
        }
        return Unit.INSTANCE;
    }
}
