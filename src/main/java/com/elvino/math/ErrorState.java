/*
 * PainterState for a failure, pairing an optional painter with its failure result. Equality
 * compares the painter and then the result. Hashing counts a null painter as 0 but calls
 * result.hashCode directly, so a null result throws there.
 */
package com.elvino.math;

public final class ErrorState extends PainterState {

    public final PainterHandle painter;
    public final FailureResult result;

    public ErrorState(PainterHandle painterHandle, FailureResult errorResult) {
        this.painter = painterHandle;
        this.result = errorResult;
    }

    @Override
    public final PainterHandle getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        PainterHandle painterHandle = ((ErrorState) obj).painter;
        if (Checks.areEqual(this.painter, painterHandle)) {
            return Checks.areEqual(this.result, ((ErrorState) obj).result);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PainterHandle painterHandle = this.painter;
        return this.result.hashCode() + ((painterHandle == null ? 0 : painterHandle.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // Prints the short label "Error" rather than the class name.
        return "Error(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
