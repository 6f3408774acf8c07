/*
 * Supplies a spec for composables: one shared default built once at class load, or, for a
 * non-default threshold or easing, a spec remembered in the composition and rebuilt only when
 * those inputs change.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeDefaults {
    public static final DispatchSpec DefaultSpec;

    static {
        Threshold thresholds = Thresholds.Default;
        EasingCurve easing = ComposeConstants.DefaultEasing;
        Converter converter = new Converter(easing, 0);
        Stiffness stiffness = Stiffness.Low;
        DefaultSpec = new DispatchSpec(2, stiffness, thresholds.getValue(), converter);
    }

    public static final Spec rememberDefaultSpec(Threshold threshold, EasingCurve easing, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1089876336);
        Spec spec = DefaultSpec;
        // When both arguments equal the defaults, the shared DefaultSpec is returned without
        // touching remembered state.
        if (!Intrinsics.areEqual(threshold, Thresholds.Default) || !Intrinsics.areEqual(easing, ComposeConstants.DefaultEasing)) {
            composerImpl.startReplaceableGroup(511388516);
            boolean changed = composerImpl.changed(threshold) | composerImpl.changed(easing);
            Object rememberedValue = composerImpl.rememberedValue();
            // The spec is rebuilt when either input changed or the slot is still empty on first
            // composition, and reused otherwise; unlike the default, it takes its dispatcher from
            // the threshold instead of the low stiffness.
            if (changed || rememberedValue == ComposeConstants.EmptySlot) {
                float value = threshold.getValue();
                Converter converter = new Converter(easing, 0);
                rememberedValue = new DispatchSpec(2, new ArgsDispatcher(threshold, 0), value, converter);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Closes the inner group; the end below closes the outer one, and each must stay
            // paired with its start.
            composerImpl.end(false);
            spec = (Spec) rememberedValue;
        }
        composerImpl.end(false);
        return spec;
    }
}
