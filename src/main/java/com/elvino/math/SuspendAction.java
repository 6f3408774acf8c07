/*
 * Single-method interface whose fetch takes a coroutine continuation, the shape of a suspending
 * call.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object fetch(Continuation continuation);
}
