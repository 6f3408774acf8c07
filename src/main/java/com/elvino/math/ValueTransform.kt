package com.elvino.math

/** Maps a value to another (a future step's synchronous transform). */
interface ValueTransform {
    fun transform(input: Any?): Any?
}
