package com.elvino.math

suspend fun pollFlow(enabled: AnimatedColor, onResult: (Any?) -> Unit, flow: ChatStateHolder) {
    // The cast throws if value is not a Boolean; false skips onResult.
    if(enabled.value as Boolean) {
        val value = CoroutineUtils.awaitValue(CoroutineUtils.toCoinsFlow(CursorColumns.wrap(LazyStateGetter(flow, 3))))
        onResult(value)
    }
}
