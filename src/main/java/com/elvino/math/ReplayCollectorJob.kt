/*
 * Collects every event of the source into a DispatchingCollector wrapping the action.
 */
package com.elvino.math

internal suspend fun replayCollect(source: l46, action: ReplayAction) {
    source.events.collect(DispatchingCollector(action, 3))
}
