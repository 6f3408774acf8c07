/*
 * Immutable pair of a cancelling flag and an optional cause. It offers two shared instances whose
 * existence depends on a static flag.
 */
package com.elvino.math;

public final class Outcome {

    public static Outcome NO_CANCEL;
    public static Outcome CANCEL;

    static {
        // When cancellation causes are generated, both shared constants stay null, so code reading
        // NO_CANCEL or CANCEL must handle null.
        if (CancellationFlags.GENERATE_CANCELLATION_CAUSES) {
            NO_CANCEL = null;
            CANCEL = null;
        } else {
            NO_CANCEL = new Outcome(false, null);
            CANCEL = new Outcome(true, null);
        }
    }

    public final boolean cancelling;
    public final Throwable cause;

    public Outcome(boolean z, Throwable th) {
        this.cancelling = z;
        this.cause = th;
    }

}
