package com.elvino.math

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
private suspend fun <T> FlowCollector<T>.collectValueJob(value: KeyHolder) {
    val current = value.value
    // The sentinel stands for a value that was never set.
    emit((if (current === SentinelHolder.VALUE) null else current) as T)
    // Cleared after emit so a stored value is delivered once; if emit throws, it stays.
    value.value = null
}
