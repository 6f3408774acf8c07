/*
 * Suspends until the lifecycle is at least STARTED, then runs block there.
 */
package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted

suspend fun LifecycleOwner.whenStarted(block: () -> Unit) {
    withStarted { block() }
}
