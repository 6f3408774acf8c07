/*
 * Value wrapper around a list of log requests whose equality, hash and text form all derive from
 * that list alone.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

public final class LogRequestBatch extends LogRequestBase {
    public final List logRequests;

    public LogRequestBatch(final ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogRequestBase) {
            final List mergedAdapter = ((LogRequestBatch)((LogRequestBase) o)).logRequests;
            return this.logRequests.equals((Object) mergedAdapter);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the list, which keeps it consistent with equals; an empty list
        // hashes to 1, giving 1 ^ 1000003 = 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
