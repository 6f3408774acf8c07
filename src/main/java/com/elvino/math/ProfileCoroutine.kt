package com.elvino.math

import com.elvino.math.ui.profile.ProfileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The profile screen's tickets entry, run in the screen's scope: NavigateToTicketsCoroutine. */
class ProfileCoroutine(private val fragment: ProfileFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigateToTicketsCoroutine(fragment).run()
    }
}
