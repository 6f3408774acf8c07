/*
 * Combines snapshot flows of three Compose state values on a MergedStateHolder and passes each new
 * combination to onMergedValues.
 */
package com.elvino.math

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

object MergedFlowsCollector {

    // Observes three state values together until the collecting coroutine is cancelled
    suspend fun MergedStateHolder.collectMergedFlows() {
        // combine emits only after all three flows have emitted once, so nothing reaches
        // onMergedValues while thirdValue is still null.
        combine(
            snapshotFlow { firstValue }.distinctUntilChanged(),
            snapshotFlow { secondValue }.distinctUntilChanged(),
            snapshotFlow { thirdValue }.filterNotNull().distinctUntilChanged()
        ) { first, second, third ->
            onMergedValues(first, second, third)
        }.collect()
    }
}
