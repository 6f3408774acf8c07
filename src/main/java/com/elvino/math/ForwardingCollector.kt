package com.elvino.math

import kotlinx.coroutines.CoroutineScope

// Builds a block that hands the launching scope and the captured value to the delegate.
fun forwardingCollector(
    delegate: FlowBuilderFn,
    value: ForwardedValue
): suspend CoroutineScope.() -> Unit = {
    delegate.collect(this, value)
}
