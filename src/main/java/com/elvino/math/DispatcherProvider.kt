package com.elvino.math

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the data layer runs on (ComponentProvider id 64). */
interface DispatcherProvider {
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val main: CoroutineDispatcher

    companion object {
        /** The app's dispatchers: kotlinx's IO, Default and Main. */
        @JvmStatic
        fun create(): DispatcherProvider = object : DispatcherProvider {
            override val io: CoroutineDispatcher get() = Dispatchers.IO
            override val default: CoroutineDispatcher get() = Dispatchers.Default
            override val main: CoroutineDispatcher get() = Dispatchers.Main
        }
    }
}
