/*
 * Manages a growable array of subscriber slots under this object's lock. allocateSlot reuses a
 * slot or creates one, and freeSlot releases a slot and resumes the continuations it hands back.
 * subscriptionCountState lazily exposes the subscriber count. Updates to that IntStateFlow happen
 * outside the lock, after the slot work is done.
 */
package com.elvino.math

import kotlin.coroutines.Continuation

abstract class SlotBasedSharedFlow {
    var nextSlotIndex = 0
    var subscriptionCount: IntStateFlow? = null // don't allocate until needed

    var slots: Array<SharedFlowSlot?>? = null
    var slotCount = 0

    abstract fun createSlot(): SharedFlowSlot
    abstract fun createSlotArray(): Array<SharedFlowSlot?>

    fun allocateSlot(): SharedFlowSlot {
        var subscriptionCount: IntStateFlow?
        val slot = synchronized(this) {
            var slots = slots
            if (slots == null) {
                slots = createSlotArray()
                this.slots = slots
            } else if (slotCount >= slots.size) {
                // When the slots in use fill the array it doubles, so 2 entries become 4, and the
                // new entries stay null until a slot is created there.
                slots = slots.copyOf(2 * slots.size)
                this.slots = slots
            }
            var index = nextSlotIndex
            var candidate: SharedFlowSlot
            // Walk the slots from the last position until one can be allocated
            do {
                // Null entries get a fresh slot. The walk wraps to index 0 and stops at the first
                // slot whose allocateLocked accepts this flow.
                candidate = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!candidate.allocateLocked(this))
            nextSlotIndex = index
            slotCount++
            subscriptionCount = this.subscriptionCount
            candidate
        }
        // increments subscription count
        subscriptionCount?.increment(1)
        return slot
    }

    fun freeSlot(slot: SharedFlowSlot) {
        val subscriptionCount: IntStateFlow?
        val emptyContinuation: Array<Continuation<Unit>?> = synchronized(this) {
            // Adjust counters
            slotCount--
            subscriptionCount = this.subscriptionCount
            // Once no slots are in use, the next search starts again from index 0.
            if (slotCount == 0) nextSlotIndex = 0
            slot.freeLocked(this)
        }
        // Resume the continuations released by the slot
        for (cont in emptyContinuation) cont?.resumeWith(Result.success(Unit))
        // Decrement the number of subscribers
        subscriptionCount?.increment(-1)
    }

    fun subscriptionCountState(): ValueProvider2 {
        synchronized(this) {
            // The count is created from the current slotCount, so a late request starts from the
            // true number of subscribers.
            return subscriptionCount ?: IntStateFlow(slotCount).also {
                subscriptionCount = it
            }
        }
    }
}
