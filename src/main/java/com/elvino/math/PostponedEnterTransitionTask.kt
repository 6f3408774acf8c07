/*
 * Waits 1500 ms and sends the host activity a navigation event if isAttachedFlag is false, then
 * always starts the postponed enter transition.
 */
package com.elvino.math

class PostponedEnterTransitionTask(private val fragment: BaseVmFragment) {
    suspend fun invokeSuspend() {
        DelayHelper.delay(1500L)
        if (!fragment.isAttachedFlag) {
            CoroutineUtils.findHostActivity(fragment)
                ?.sendNavigationEvent(fragment.javaClass, fragment.hasBottomBar())
        }
        fragment.startPostponedEnterTransition()
    }
}
