package com.elvino.math

import kotlinx.coroutines.channels.awaitClose

object CoroutineHelpers {
    /** Suspends until [scope]'s stream is closed or cancelled, then runs [onClose]. */
    suspend fun awaitClosed(scope: FlowProducerScope, onClose: () -> Unit) {
        scope.producer.awaitClose(onClose)
    }
}
