/*
 * A contract for types that expose a String identifier through getId.
 */
package com.elvino.math;

public interface Identifiable {

    String getId();
}
