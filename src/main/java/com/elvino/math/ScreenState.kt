package com.elvino.math

import kotlin.reflect.KClass

/** A screen's state as its effects read it: the screen now shown and the handler its events go to. */
interface ScreenState {
    val current: Screen

    fun onEvent(event: Any)

    /** The screen now shown, told apart by the class of the event it waits for. */
    interface Screen {
        val type: KClass<*>
    }
}
