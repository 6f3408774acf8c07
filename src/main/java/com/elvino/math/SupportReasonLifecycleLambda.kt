/*
 * When the owner's lifecycle is at least STARTED, this launches supportReasonCoroutine in the
 * receiver scope. The withStarted block cannot suspend, so that work runs in its own coroutine.
 */
package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.elvino.math.ui.support.SupportReasonFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.supportReasonLifecycle(
    lifecycleOwner: LifecycleOwner,
    fragment: SupportReasonFragment,
) {
    lifecycleOwner.lifecycle.withStarted {
        launch {
            supportReasonCoroutine(lifecycleOwner, fragment)
        }
    }
}
