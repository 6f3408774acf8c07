/*
 * Handles one pointer gesture: inside the pointer event scope it runs SwipeSettleCoroutine,
 * handing it the caller's refs and MutableStates. Because those holders belong to the caller,
 * anything the handler writes into them is visible outside.
 */
package com.elvino.math

import android.animation.ValueAnimator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.dynamicanimation.animation.FlingAnimation
import kotlin.jvm.internal.Ref

class ScreenDataLoader(
    private val dataSource: PointerInputScope,
    private val cacheHolder: Ref.ObjectRef<Offset?>,
    private val filterHolder: Ref.LongRef,
    private val sortHolder: Ref.ObjectRef<Float?>,
    private val listHolder: Ref.ObjectRef<Offset?>,
    private val counterHolder: Ref.BooleanRef,
    private val loadingFlag: MutableState<Float>,
    private val errorFlag: MutableState<Offset>,
    private val progressCallback: Function1<Any, Unit>,
    private val resultFlag: MutableState<Size>,
) {
    suspend fun load() {
        // A new animator slot, velocity tracker and fling list are created on each load call.
        // Velocity and running flings from an earlier gesture therefore never carry over.
        val accumulator = Ref.ObjectRef<ValueAnimator?>()
        val counters = VelocityTracker()
        val collected = ArrayList<FlingAnimation>()
        dataSource.awaitPointerEventScope {
            with(SwipeSettleCoroutine(
                cacheHolder, accumulator, counters, collected,
                filterHolder, sortHolder, listHolder, counterHolder,
                loadingFlag, errorFlag, progressCallback, resultFlag,
            )) { invoke() }
        }
    }
}
