/*
 * Declares no members; implementing it adds nothing but the type itself.
 */
package com.elvino.math;

public interface Marker11 {
}
