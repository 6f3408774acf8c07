/*
 * Treats the host as a flow emitter and collects its events with a scheduled action wrapping the
 * job action.
 */
package com.elvino.math

class ScheduledJob(
    private val host: JobHost, private val action: JobAction,
) {
    suspend fun run() {
        host as FlowEmitter
        val events: EventStream = host.events
        val runCommand = ScheduledAction(action, 1)
        events.collect(runCommand)
    }
}
