package com.elvino.math;

/**
 * Something that is started and stopped with its host and runs its action when asked.
 */
public interface ActionHandler {
    void handleAction();

    void onStart();

    void onStop();
}
