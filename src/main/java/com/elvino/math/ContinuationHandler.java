package com.elvino.math;

import kotlin.coroutines.Continuation;

/**
 * Declares a single callback that takes a value and a Kotlin Continuation and returns Object.
 */
public interface ContinuationHandler {
    Object handle(Object value, Continuation continuation);
}
