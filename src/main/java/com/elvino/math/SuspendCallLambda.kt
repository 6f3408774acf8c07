/*
 * Emits action into owner, so whatever collects that flow receives it.
 */
package com.elvino.math

import kotlinx.coroutines.flow.FlowCollector

suspend fun callAction(owner: FlowCollector<SuspendAction>, action: SuspendAction) {
    owner.emit(action)
}
