/*
 * A two-argument lambda that captures a text field's modifier, state provider, text, enabled and
 * read-only flags, and recomposes one of three UtilityFunctions text field functions with them.
 * invoke unboxes the composer and the changed-flag argument and hands them to invokeContent, which
 * picks the target function by variant.
 */
package com.elvino.math;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeLambdaWrapper2 extends Lambda<Object> implements BinaryFunction {
    /**
     * Picks the target: 0 calls textFieldContent, 1 calls textFieldBox, and any other value calls
     * textFieldLayout.
     */
    public final int variant;
    public final ModifierElement modifier;
    public final Function0 textFieldState;
    public final String text;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Captured changed bitmask; invokeContent sets its lowest bit and passes it through
     * ComposeUtils.updateChangedFlags on every call.
     */
    public final int changed;
    public final int defaultFlags;

    public ComposeLambdaWrapper2(ModifierElement modifier, Function0 textFieldState, String text, boolean enabled, boolean readOnly, int changed, int defaultFlags, int variant) {
        // Arity 2 matches the (composer, changed flags) pair that invoke receives.
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.textFieldState = textFieldState;
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    // The passed changed flags are not used; the captured ones are forwarded instead.
    public final void invokeContent(UiComposer composer, int changedFlags) {
        int variant = this.variant;
        int changed = this.changed;
        switch (variant) {
            case 0:
                // Example: with changed = 6, changed | 1 gives 7, which goes through
                // updateChangedFlags before textFieldContent gets it.
                UtilityFunctions.textFieldContent(modifier, textFieldState, text, enabled, readOnly, composer, ComposeUtils.updateChangedFlags(changed | 1), defaultFlags);
                return;
            case 1:
                UtilityFunctions.textFieldBox(modifier, textFieldState, text, enabled, readOnly, composer, ComposeUtils.updateChangedFlags(changed | 1), defaultFlags);
                return;
            default:
                UtilityFunctions.textFieldLayout(modifier, textFieldState, text, enabled, readOnly, composer, ComposeUtils.updateChangedFlags(changed | 1), defaultFlags);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The three branches do the same thing; the real choice by variant happens inside
        // invokeContent.
        switch (this.variant) {
            case 0:
                invokeContent((UiComposer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invokeContent((UiComposer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invokeContent((UiComposer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
