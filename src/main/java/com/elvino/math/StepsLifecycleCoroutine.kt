/*
 * Once the lifecycle owner reaches STARTED, starts collecting stepsInputState into the fragment's
 * handleStepsInputState.
 */
package com.elvino.math

import com.elvino.math.ui.solution_steps.StepsFragment

// ! ---------- Steps Lifecycle Coroutine ---------- !
class StepsLifecycleCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: StepsFragment
) {
    suspend operator fun invoke(data: CoroutineScope) {
        lifecycleOwner.lifecycle.withStarted {
            // Launching in data lets withStarted return at once, so the collection lives as long
            // as data does.
            data.launch {
                with(fragment) {
                    solutionsViewModel.stepsInputState.collect(
                        collector = ::handleStepsInputState
                    )
                }
            }
        }
    }
}
