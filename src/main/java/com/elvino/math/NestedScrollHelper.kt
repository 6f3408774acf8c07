/*
 * Holds a parent context and a coroutine scope for nested scrolling, forwarding fling and
 * post-scroll events to the parent found in that context, and falling back to t39.b or
 * DelayedValue.Zero when no parent is attached.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

internal class NestedScrollHelper {
    var parentContext: ug5? = null
    var nestedScope: CoroutineScope? = null
    /**
     * Reads nestedScope at call time, so later assignments to it are seen unless this provider is
     * replaced.
     */
    var scopeProvider: () -> CoroutineScope? = { nestedScope }

    suspend fun preFling(initialVelocity: t39): t39 {
        val result = getNestedScrollParent()?.onPreFling(initialVelocity) ?: t39.b
        return result
    }

    suspend fun postFling(residualVelocity: t39, available: t39): t39 {
        val result = getNestedScrollParent()?.onPostFling(residualVelocity, available) ?: t39.b
        return result
    }

    fun postScroll(
        source: Int,
        consumed: DelayedValue,
        available: DelayedValue
    ): DelayedValue {
        val result =
            getNestedScrollParent()?.onPostScroll(source, consumed, available) ?: DelayedValue.Zero
        return result
    }

    fun requireNestedScope(): CoroutineScope {
        return checkNotNull(scopeProvider.invoke()) {
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        }
    }

    /**
     * Returns null when parentContext is unset or has no entry for the key.
     */
    fun getNestedScrollParent(): NestedScrollParent? =
        parentContext?.get(NestedScrollParentKey) as NestedScrollParent?
}
