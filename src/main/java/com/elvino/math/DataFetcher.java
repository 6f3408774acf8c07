/*
 * Interface pairing a Flow of data with a suspending fetch that takes a two-argument function.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface DataFetcher {
    Flow getData();

    Object fetch(Function2 suspendFunction2, Continuation continuation);
}
