package com.elvino.math

/**
 * Launches [CollectAction] once the owner's lifecycle is at least STARTED.
 */
class LifecycleCollector(
    private val owner: tr4,
    private val collectAction: CollectAction,
) : suspend (in1) -> Unit {

    override suspend fun invoke(scope: in1) {
        val lifecycle = owner.lifecycle
        val minState = mr4.STARTED

        val main = s52.a
        val dispatcher = (q55.a as sf3).P
        val immediate = dispatcher.z0()

        // A destroyed lifecycle can never reach STARTED again, so it throws instead of waiting
        // forever.
        if (!immediate && lifecycle.b() == mr4.DESTROYED) {
            throw mk5(5)
        }

        // Already STARTED and no dispatch needed: launch right away.
        if (!immediate && lifecycle.b().compareTo(minState) >= 0) {
            o90.N(
                scope,
                null, 0,
                CollectActionRunner(owner, null, collectAction),
                3,
            )
            return
        }

        // Otherwise wait for the lifecycle to reach STARTED before running the block.
        val block = StartedBlock(20, scope, owner, collectAction)

        // When immediate is true, both early checks are skipped and v1.t0 handles every state.
        v1.t0(lifecycle, minState, immediate, dispatcher, block)
    }
}
