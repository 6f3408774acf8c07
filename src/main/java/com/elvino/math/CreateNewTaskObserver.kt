/*
 * Waits until the lifecycle reaches at least STARTED, then starts the create-task dialog work in
 * the given scope.
 */
package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.elvino.math.ui.create_new_task.CreateNewTaskDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateNewTaskObserver(private val lifecycleOwner: LifecycleOwner, private val dialog: CreateNewTaskDialog) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // withStarted takes a non-suspending block, so the work is launched instead. invoke
        // returns once it is launched, not when it finishes.
        lifecycleOwner.withStarted {
            scope.launch {
                lifecycleOwner.createNewTaskBlock(dialog)
            }
        }
    }

}
