/*
 * Declares no members, so implementing it adds only the type relationship.
 */
package com.elvino.math;

public interface Marker5 {
}
