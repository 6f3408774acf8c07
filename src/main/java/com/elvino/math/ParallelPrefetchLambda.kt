/*
 * Launches two prefetch coroutines as children of the scope, passing the two jobs in swapped
 * order. It waits for both before registering the fragment's layout listener.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.prefetchConcurrently(
    firstGroup: Job,
    secondGroup: Job,
    fragment: BaseVmFragment<*, *>,
) {
    listOf(
        launch {
            runFirstGroup(firstGroup, secondGroup)
        },
        launch {
            runSecondGroup(secondGroup, firstGroup)
        },
    ).joinAll()
    // Any exception thrown by the registration is caught and discarded.
    runCatching {
        TaskRegistry.forFragment(fragment).register(
            fragment.layoutListener,
        )
    }
}
