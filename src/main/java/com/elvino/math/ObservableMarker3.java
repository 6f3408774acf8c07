/*
 * Declares no methods; implementing it only tags a type.
 */
package com.elvino.math;

public interface ObservableMarker3 {
}
