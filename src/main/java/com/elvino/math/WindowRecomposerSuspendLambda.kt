/*
 * Runs a recomposer for a view while mirroring a density flow into a holder's scale state, and
 * cleans up when recomposition ends.
 */
package com.elvino.math

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.windowRecomposer(
    holder: KeyHolder,
    recomposer: Recomposer,
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleObserver,
    view: View
) {
    var scaleJob: Job? = null
    try {
        val frameHolder = holder.value
        if (frameHolder != null) {
            val scaleFlow = view.context.applicationContext.DensityProvider()
            // The current value is applied before collection starts, so the scale is set even if
            // the flow never emits again.
            val scale = scaleFlow.value.toFloat()
            frameHolder.scaleState.setValue(scale)

            scaleJob = launch {
                scaleFlow.collect {
                    frameHolder.scaleState.setValue(it.toFloat())
                }
            }
        }
        recomposer.runRecomposeAndApplyChanges()
    } finally {
        scaleJob?.cancel()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
