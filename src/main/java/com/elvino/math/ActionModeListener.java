/*
 * Gets action mode start and finish events and creates modes for callbacks.
 */
package com.elvino.math;

public interface ActionModeListener {

    void onSupportActionModeFinished(hd actionModeVar);

    void onSupportActionModeStarted(hd actionModeVar);

    hd onWindowStartingSupportActionMode(gd callback);
}
