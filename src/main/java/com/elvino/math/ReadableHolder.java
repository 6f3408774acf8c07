/*
 * Interface that only extends ValueHolder3 and declares no members.
 */
package com.elvino.math;

public interface ReadableHolder extends ValueHolder3 {
}
