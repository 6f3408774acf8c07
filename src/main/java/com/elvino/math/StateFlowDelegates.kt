package com.elvino.math

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Lets a property be backed by a MutableStateFlow (`var x by flow`): reads and writes its value. */
operator fun <T> MutableStateFlow<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

operator fun <T> MutableStateFlow<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** Shares the flow in [scope] from now on; null until its first value. */
fun <T> Flow<T>.toStateFlow(scope: CoroutineScope): StateFlow<T?> =
    stateIn(scope, SharingStarted.Eagerly, null)
