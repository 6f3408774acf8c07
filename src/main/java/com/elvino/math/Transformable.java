/*
 * Interface for items that expose a snapshot, an enabled flag and a type, and return a
 * Transformable for a given filter scope.
 */
package com.elvino.math;

public interface Transformable {
    ElementSnapshot getSnapshot();

    boolean isEnabled();

    DeclarationDescriptor getType();

    Transformable withFilter(FilterScope scope);
}
