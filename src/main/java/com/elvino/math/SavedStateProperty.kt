package com.elvino.math

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in this handle under [key] (null when nothing is stored), so it outlives the process. */
fun <T> SavedStateHandle.savedStateProperty(key: String): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = this@savedStateProperty[key]

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            this@savedStateProperty[key] = value
        }
    }
