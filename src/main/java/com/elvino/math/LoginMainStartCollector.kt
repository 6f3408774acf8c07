/*
 * Starts the login dialog's main block once the lifecycle owner reaches the started state.
 */
package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.elvino.math.ui.login.LoginMainDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginMainStartCollector(private val lifecycleOwner: LifecycleOwner, private val fragment: LoginMainDialogFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.withStarted {
            // The withStarted block cannot suspend, so the start block is launched in the caller's
            // scope, and invoke does not wait for it.
            scope.launch { loginMainStartBlock(lifecycleOwner, fragment) }
        }
    }
}
