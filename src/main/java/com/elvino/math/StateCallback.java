/*
 * Listener that receives each StateEvent through a single method.
 */
package com.elvino.math;

public interface StateCallback {
    void onEvent(StateEvent event);
}
