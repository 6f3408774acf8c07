package com.elvino.math

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

internal class EffectRunner {
    suspend fun AwaitPointerEventScope.run() {
        // Never returns normally. It ends only when the coroutine is cancelled or animate throws.
        while (true) {
            // Throws ClassCastException if animate returns anything other than a TweenFrame.
            val frame = awaitPointerEvent(PointerEventPass.Initial) as PointerEvent
            for (tweenState in frame.changes) {
                tweenState.consume()
            }
        }
    }
}
