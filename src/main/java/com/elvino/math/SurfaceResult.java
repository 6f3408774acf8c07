/*
 * Immutable pair of a result code and a Surface that may not be null, compared by value.
 */
package com.elvino.math;

import android.view.Surface;

public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface throws NullPointerException here. That is why equals and hashCode can use
        // surface without a null check.
        if (surface != null) {
            this.surface = surface;
            return;
        }
        throw new NullPointerException("Null surface");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceResult) {
            SurfaceResult other = (SurfaceResult) obj;
            return this.resultCode == other.resultCode && this.surface.equals(other.surface);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.resultCode ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with "Result", not the class name.
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
