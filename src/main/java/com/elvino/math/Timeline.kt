/*
 * Tracks an entry of an animation frame by its action id across frames read from the binding. An
 * entry that is missing or inactive counts as clear, and the trackers return null for it at once.
 * Stepping waits for frames until the entry moves or is released. A separate path runs a watcher
 * under the configured hold timeout and reports an entry only when that timeout fires.
 */
package com.elvino.math

object Timeline {

    @JvmField
    val LEADING_SPACING: Spacing = Spacing(0)

    @JvmField
    val TRAILING_SPACING: Spacing = Spacing(1)

    @JvmField
    val SMALL_STEP_RATIO: Float = 0.125f / 18

    @JvmStatic
    suspend fun findLockedPage(
        targetActionId: Long,
        scope: FragmentGreetingBinding
    ): FrameEntry? {
        val event = scope.owner.currentEvent
        if (isItemClear(event, targetActionId)) {
            return null
        }

        val targetPage = scope.owner.currentEvent.items.find { EntryIds.matches(it.id, targetActionId) }
            ?: return null

        // Both holders go to the watcher. On timeout only the second is read back, and if it is
        // null the target entry is returned.
        val noLockPointAfterFirstLock = ValueHolder()
        val firstLockedPage = ValueHolder()
        firstLockedPage.value = targetPage

        val consumerGroup = scope.config().holdTimeout()

        return try {
            scope.runWithin(consumerGroup, HoldWatcher(firstLockedPage, noLockPointAfterFirstLock, null))
            // finished before the timeout
            null
        } catch (e: WaitTimeoutException) {
            // on timeout, prefer the entry recorded by the watcher, else the starting one
            (noLockPointAfterFirstLock.value as FrameEntry?) ?: targetPage
        }
    }

    @JvmStatic
    suspend fun advanceToUnlocked(
        touchedActionId: Long,
        scope: FragmentGreetingBinding
    ): FrameEntry? {
        if (isItemClear(scope.owner.currentEvent, touchedActionId)) {
            return null
        }

        var currentId = touchedActionId

        // Each pass awaits a new frame. Frames in which the entry neither moved nor was released
        // are skipped, so the loop ends only through a return.
        while (true) {
            val event = EventAwaiter.next(scope)
            val currentUnlocked = event.items.find { EntryIds.matches(it.id, currentId) }
                ?: return null
            if (EntryState.isReleased(currentUnlocked)) {
                // the tracked entry was released: follow another active one, if any
                val maybeUnlocked = event.items.find { it.active }
                if (maybeUnlocked == null) {
                    return if (currentUnlocked.isConsumed()) {
                        null
                    } else {
                        currentUnlocked
                    }
                }
                // After a release, the next frame is searched for this active entry's id rather
                // than the released one.
                currentId = maybeUnlocked.id
            } else if (!Movement.equal(EntryState.movement(currentUnlocked, true), Movement.NONE)) {
                return if (currentUnlocked.isConsumed()) {
                    null
                } else {
                    currentUnlocked
                }
            }
        }
    }

    @JvmStatic
    fun isItemClear(
        event: AnimationFrame,
        touchedActionId: Long
    ): Boolean = !(event.items.find { EntryIds.matches(it.id, touchedActionId) }?.active ?: false)

    @JvmStatic
    suspend fun followUntilRelease(
        scope: FragmentGreetingBinding,
        itemWithSkuOffset: Long,
        action: Callback
    ): Boolean {
        var nextAfterUnlocked = advanceToUnlocked(itemWithSkuOffset, scope)
        // The loop returns true as soon as a released entry arrives and false once tracking yields
        // null. For example, a consumed entry ends it with false.
        while (nextAfterUnlocked != null) {
            if (EntryState.isReleased(nextAfterUnlocked)) {
                return true
            }
            action.invoke(nextAfterUnlocked)
            nextAfterUnlocked = advanceToUnlocked(nextAfterUnlocked.id, scope)
        }
        return false
    }
}
