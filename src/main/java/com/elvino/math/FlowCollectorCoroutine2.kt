/*
 * Passes each emitted value straight to the wrapped FlowProcessor.
 */
package com.elvino.math

class FlowCollectorCoroutine2(val collector: FlowProcessor) : suspend (Emission) -> Unit {
    override suspend fun invoke(value: Emission) {
        collector.process(value)
    }
}
