/*
 * Suspends until the primary state passes its check, then until the paging items pass theirs, then
 * delays by 100 before calling the callback once.
 */
package com.elvino.math

import androidx.compose.runtime.State

class DelayedStartupCoroutine(
    private val primary: State<*>,
    private val secondary: PagingItems,
    private val callback: () -> Unit
) {

    suspend operator fun invoke() {

        val task1 = CursorColumns.observe(StateReader(primary, 0))

        CoroutineUtils.awaitMatch(task1, PrimaryReadyCheck(null))

        // Observation of the second source starts only after the first check has matched.
        val task2 = CursorColumns.observe(StateReader(secondary, 1))

        CoroutineUtils.awaitMatch(task2, SecondaryReadyCheck(null))

        DelayHelper.delay(100)

        callback()
    }

}
