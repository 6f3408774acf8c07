/*
 * Builds a suspend block that collects a source's events and passes each to the handler.
 */
package com.elvino.math

fun collectModeFlow(source: EventSource, handler: EventHandler): suspend TaskScope.() -> Unit = {
    val flow = SourceFlow(source, EmissionState())
    SharedHelpers.collect(SharedHelpers.onEach(HandleEventAction(handler, null), flow))
}
