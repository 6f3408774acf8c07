/*
 * Declares an empty marker interface with no methods.
 */
package com.elvino.math;

public interface CallbackMarker {}
