package com.elvino.math;

/**
 * The process-wide state that Globals holds in one shared instance; it carries no fields.
 */
public final class GlobalState {
}
