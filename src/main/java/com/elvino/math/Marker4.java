/*
 * Declares no members, so implementing it adds only a type that code can test for.
 */
package com.elvino.math;

public interface Marker4 {
}
