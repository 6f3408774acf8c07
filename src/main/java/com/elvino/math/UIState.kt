package com.elvino.math

/** The state of a screen action: idle, a success carrying [T]'s value, or an error with a message. */
interface UIState<out T>
