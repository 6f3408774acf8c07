/*
 * Callback pair that handles an interaction event, returning a boolean, and reports whether it is
 * active.
 */
package com.elvino.math;

public interface InteractionCallbacks {

    boolean onEvent(InteractionEvent event);

    boolean isActive();
}
