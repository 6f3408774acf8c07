package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.elvino.math.ui.sandbox.SandboxFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the sandbox start in this scope once the lifecycle is at least RESUMED.
private suspend fun CoroutineScope.lifecycleRepeat(
    lifecycleOwner: LifecycleOwner,
    fragment: SandboxFragment
) {
    lifecycleOwner.withResumed {
        // withResumed takes a non-suspending block, so the suspending start is launched in this
        // scope.
        launch {
            with(fragment) {
                checkSandboxSubscription(Result.success(Unit), this)
            }
        }
    }
}
