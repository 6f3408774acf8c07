/*
 * Runs a REFRESH load from the current state and writes the handled outcome to holder.
 */
package com.elvino.math

private suspend fun RefreshCoordinator.refreshState(holder: Res<Boolean?>) {
    // A null current state skips the refresh and leaves holder unchanged.
    val current = state.read { it.currentState() } ?: return
    holder.value = when (val r = source.refresh(LoadType.REFRESH, current)) {
        is BooleanEvent -> state.read { it.onEvent(r) }

        is RefreshFailure -> state.read { it.onFailure(r) }
    }
}
