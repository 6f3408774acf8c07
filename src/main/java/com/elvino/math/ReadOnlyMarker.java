/*
 * Extends TypeMarker without adding methods; it only tags a type.
 */
package com.elvino.math;

public interface ReadOnlyMarker extends TypeMarker {
}
