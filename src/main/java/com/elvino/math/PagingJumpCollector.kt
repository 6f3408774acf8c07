package com.elvino.math

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.merge

internal class PagingJumpCollector(
    private val presenter: l46,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        // Waits for the first append or prepend hint accepted by the jump filter.
        val jump = merge(
            presenter.h.z(ev4.APPEND),
            presenter.h.z(ev4.PREPEND),
        ).firstOrNull(h46(presenter, null) as (suspend (o99) -> Boolean))
        // A null result means the merged flows ended without any hint passing the filter, so no
        // jump is triggered.
        if (jump != null) {
            if (v1.d != null && ei7.H(3)) {
                ei7.L(3, "Jump triggered on PagingSource ${presenter.b} by $jump")
            }
            presenter.g.invoke();
        }
    }
}
