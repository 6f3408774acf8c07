package com.elvino.math

import kotlinx.coroutines.flow.FlowCollector

/** A [FlowCollector] that hands each collected value on to an [Emission] (a producer's sending end); [kind] is the caller's variant number and every kind forwards. */
class FlowCollectBlock(private val emission: Emission, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        emission.send(value)
    }
}
