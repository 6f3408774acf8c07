/*
 * Interface with no members; implementing it adds nothing to a class.
 */
package com.elvino.math;

public interface EmptyMarker7 {}
