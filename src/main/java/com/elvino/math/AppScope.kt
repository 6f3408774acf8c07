package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application's scope: it lives as long as the process, and one failed job does not cancel
 * the others.
 */
object AppScope : AppScopeHolder {
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
