package com.elvino.math;

/**
 * An event passed to InteractionCallbacks.onEvent; it declares no members.
 */
public interface InteractionEvent {
}
