package com.elvino.math

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the coroutine scope that outlives every screen.
 */
interface AppScopeHolder {
    val scope: CoroutineScope
}
