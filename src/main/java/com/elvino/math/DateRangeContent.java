package com.elvino.math;

import kotlin.Unit;

/**
 * Holds the arguments of a65.o so the call can run again with a new composer.
 */
public final class DateRangeContent extends zh4 implements l93 {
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
        qd1 composer = (qd1) $composer;
        ((Number) $changed).intValue();
        // The low bit of changedFlags is forced on before xv.v0.
        a65.o(timestamp, label, enabled, composer, xv.v0(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
