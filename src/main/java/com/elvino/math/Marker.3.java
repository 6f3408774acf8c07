/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.elvino.math;

public interface Marker {
}
