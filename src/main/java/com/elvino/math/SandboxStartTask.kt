/*
 * Prepares a sandbox session on the fragment, then resets its view model's subscriptions.
 */
package com.elvino.math

import com.elvino.math.ui.sandbox.SandboxFragment

object SandboxStartTask {

    suspend fun SandboxFragment.start(session: SandboxSession) {
        prepareSession(session)

        viewModel.resetSubscriptions()
    }
}
