/*
 * Wraps a payload in a PayloadEvent and emits it through the view model's emitter.
 */
package com.elvino.math

internal suspend fun MainViewModel.emitWrappedValue(item: Payload) {
    emitter.emit(PayloadEvent(item))
}
