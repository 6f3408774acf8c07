/*
 * Shared NamedValue named "unknown" with a false flag, available as UNKNOWN.
 */
package com.elvino.math;

public final class UnknownValue extends NamedValue {

    public static final UnknownValue UNKNOWN = new UnknownValue();

    public UnknownValue() {
        super("unknown", false);
    }
}
