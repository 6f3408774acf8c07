package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.elvino.math.ui.ticket.TicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun TicketFragment.loadTickets(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    source: TicketSource
) {
    // Runs right away when already STARTED, otherwise waits for it; fails once DESTROYED
    lifecycleOwner.withStarted {
        // withStarted takes a non-suspending block, so the suspending bind runs in a coroutine
        // launched on scope.
        scope.launch {
            source.bind(lifecycleOwner, this@loadTickets)
        }
    }
}
