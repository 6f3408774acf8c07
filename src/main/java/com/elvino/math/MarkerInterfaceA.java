/*
 * Declares an empty marker interface with no members to implement.
 */
package com.elvino.math;

public interface MarkerInterfaceA {
}
