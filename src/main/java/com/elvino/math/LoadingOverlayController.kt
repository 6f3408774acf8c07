package com.elvino.math

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Shows and hides the activity's loading overlay from the shared [LoadingState]: while the owner
 * is at least STARTED, each change of the loading flag calls [bind]'s show or hide.
 */
class LoadingOverlayController @Inject constructor(private val loadingState: LoadingState) {

    fun bind(owner: LifecycleOwner, show: () -> Unit, hide: () -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingState.loading.collect { if (it) show() else hide() }
            }
        }
    }
}
