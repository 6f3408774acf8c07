package com.elvino.math

import androidx.compose.ui.input.pointer.PointerInputScope

class FlowCollectCoroutine(private val scope: PointerInputScope) {
    /**
     * Runs the effect inside the scope's pointer-event scope.
     */
    suspend fun run() {
        scope.awaitPointerEventScope { with(EffectRunner()) { run() } }
    }
}
