/*
 * Turns the view host into a flow buffered with capacity 1 and hands each value to a collector
 * bound to the view and its visibility state. The call suspends for as long as collection runs.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import android.view.View
import kotlinx.coroutines.CoroutineScope

class ViewFlowCollector(
    private val host: ViewHost,
    private val view: View,
    private val visibilityState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow =
            CoroutineUtils.buffer(
                CursorColumns.asFlow(
                    ViewFlowSource(host, 5)
                ), 1
            )
        val collector =
            ViewVisibilityCollector(
                view, visibilityState,
                null
            )
        CoroutineUtils.collectFlow(
            flow, collector
        )

    }



}
