package com.elvino.math;

/** Base class for a paging source that can be invalidated. */
public abstract class InvalidatableDataSource {
    public final ProgressHolder invalidated = new ProgressHolder();

    /**
     * Logs at level 3, and only when markInvalidated returns true and a logger is set.
     */
    public final void invalidate() {
        if (this.invalidated.markInvalidated()) {
            KeyPositions keyPositions = LifecycleKt.logger;
            if (keyPositions != null && KeyPositions.isLoggable(3)) {
                KeyPositions.log(3, "Invalidated PagingSource " + this);
            }
        }
    }
}
