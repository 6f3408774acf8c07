/*
 * Collects the given source into the sink through an update emitter wrapper.
 */
package com.elvino.math

internal class UpdateCollector(private val sink: DispatcherContext) {
	suspend fun collect(source: UpdateSource) {
		val upstream = UpdateEmitter(source, 0)
		sink.collect(upstream)
	}
}
