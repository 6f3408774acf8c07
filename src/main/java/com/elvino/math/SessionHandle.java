/*
 * A Handle that exposes its Session and its active, empty and visible states.
 */
package com.elvino.math;

public interface SessionHandle extends Handle {
    Session getSession();

    boolean isActive();

    boolean isEmpty();

    boolean isVisible();
}
