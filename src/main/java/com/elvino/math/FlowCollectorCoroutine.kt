/*
 * Collects the shared flow, wrapped with argument 4, into a collector built around the image.
 */
package com.elvino.math

class FlowCollectorCoroutine(
    val flow: SharedUiFlow,
    val collector: ClosedImage,
) {
    suspend fun collectFlow() {
        FlowWrapper(flow, 4).collect(ClosedImageCollector(collector))
    }
}
