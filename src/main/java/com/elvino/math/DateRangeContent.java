/*
 * Composable restart lambda that captures a timestamp, a label and an enabled flag. When invoked
 * with a composer, it repeats the call into a65.o with those values.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DateRangeContent extends Lambda<Object> implements Function2<Object, Object, Object> {
    private final int changedFlags;
    private final long timestamp;
    private final String label;
    private final boolean enabled;

    public DateRangeContent(long timestamp, String label, boolean enabled, int changedFlags) {
        super(2);
        this.timestamp = timestamp;
        this.label = label;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // The incoming changed flags are ignored. The captured flags get bit 1 set and pass
        // through updateChangedFlags.
        a65.o(timestamp, label, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
