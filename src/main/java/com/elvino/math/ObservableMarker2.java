/*
 * Declares no members; implementing it only tags a class with this type.
 */
package com.elvino.math;

public interface ObservableMarker2 {
}
