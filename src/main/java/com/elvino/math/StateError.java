/*
 * Value class pairing an integer code with an optional cause. Equality and hash cover both, and a
 * null cause matches only another null cause.
 */
package com.elvino.math;

public final class StateError {
    public final int code;
    public final Throwable cause;

    public StateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StateError) {
            StateError other = (StateError) obj;
            if (this.code == other.code) {
                Throwable otherCause = other.cause;
                Throwable ownCause = this.cause;
                // Causes are compared with the cause's own equals, so two distinct Throwable
                // instances match only if that equals says so.
                if (ownCause == null ? otherCause == null : ownCause.equals(otherCause)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null cause contributes 0 to the hash, so equal codes with null causes hash the same.
        int hash = (this.code ^ 1000003) * 1000003;
        Throwable ownCause = this.cause;
        return hash ^ (ownCause == null ? 0 : ownCause.hashCode());
    }

    @Override
    public final String toString() {
        return "StateError{code=" + this.code + ", cause=" + this.cause + "}";
    }
}
