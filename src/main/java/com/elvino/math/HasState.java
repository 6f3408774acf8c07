/*
 * Contract for objects that expose their current StateValue through getState.
 */
package com.elvino.math;

public interface HasState {
   StateValue getState();
}
