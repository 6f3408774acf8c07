/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.elvino.math;

public interface CallbackMarker2 {
}
