/*
 * Suspends forever; on each Initial-phase frame it reports whether TaskRegistry says that frame is
 * not done.
 */
package com.elvino.math

suspend fun AnimationScope.connectionWatcher(onChanged: Function1<Boolean, Unit>) {
    var frame = awaitPhase(AnimationPhase.Initial)
    while (true) {
        val changed = !TaskRegistry.isAnimationFrameDone(frame as AnimationFrame)
        onChanged(changed)
        frame = awaitPhase(AnimationPhase.Initial)
    }
}
