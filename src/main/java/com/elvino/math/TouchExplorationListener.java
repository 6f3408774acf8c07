/*
 * Callback that receives the new touch exploration state as one boolean.
 */
package com.elvino.math;

public interface TouchExplorationListener {
   void onTouchExplorationStateChanged(boolean enabled);
}
