/*
 * Passes ContextElement.instance and an AnimateInContextLambda over animatable to o90.l0; scope
 * goes unused.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

class WithDispatcherLambda(
    @JvmField val animatable: un
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        o90.l0(ContextElement.instance, AnimateInContextLambda(animatable, null))
    }

}
