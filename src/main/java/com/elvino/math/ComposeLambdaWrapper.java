/*
 * Captures the arguments of one AppStatusService.Button call so it can be replayed as a
 * two-argument function. Each invoke passes the captured values plus the composer it receives back
 * into Button and returns Unit.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeLambdaWrapper extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Function0 $content;
    public final ColorSpec $currentComposer;
    public final boolean $enabled;
    public final TypographyConfig $shape;
    public final long $tonalElevation;
    public final long $tonalElevation4;
    public final float $tonalElevation5;
    public final FlowEmitter $tonalElevation6;
    public final Function2 $tonalElevation7;
    public final int $tonalElevation8;
    public final int $tonalElevation9;

    public ComposeLambdaWrapper(Function0 content, ColorSpec currentComposer, boolean enabled, TypographyConfig shape, long tonalElevation, long tonalElevation4, float tonalElevation5, FlowEmitter tonalElevation6, Function2 tonalElevation7, int tonalElevation8, int tonalElevation9) {
        // Declares arity 2, matching invoke's two parameters.
        super(2);
        this.$content = content;
        this.$currentComposer = currentComposer;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$tonalElevation = tonalElevation;
        this.$tonalElevation4 = tonalElevation4;
        this.$tonalElevation5 = tonalElevation5;
        this.$tonalElevation6 = tonalElevation6;
        this.$tonalElevation7 = tonalElevation7;
        this.$tonalElevation8 = tonalElevation8;
        this.$tonalElevation9 = tonalElevation9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerState, otherwise the cast throws
        // ClassCastException.
        ComposerState composer = (ComposerState) obj;
        ((Number) obj2).intValue();
        // The second argument is unboxed and its value discarded, though it must still be a
        // Number. $tonalElevation8 has its lowest bit set before updateChangedFlags, so 6 becomes
        // 7. $tonalElevation9 is passed unchanged.
        AppStatusService.Button(this.$content, this.$currentComposer, this.$enabled, this.$shape, this.$tonalElevation, this.$tonalElevation4, this.$tonalElevation5, this.$tonalElevation6, this.$tonalElevation7, composer, AppStatusService.updateChangedFlags(this.$tonalElevation8 | 1), this.$tonalElevation9);
        return Unit.INSTANCE;
    }
}
