/*
 * Passes the lifecycle owner reference to LifecycleOwnerRefs.handle, then resets the sandbox view
 * model's subscriptions.
 */
package com.elvino.math

import com.elvino.math.ui.sandbox.SandboxFragment

class SandboxLaunchAction(
    private val scope: LifecycleOwnerRef,
    private val fragment: SandboxFragment
) {
    suspend fun run() {
        LifecycleOwnerRefs.handle(scope)

        val vm = fragment.viewModel

        vm.resetSubscriptions()
    }
}
