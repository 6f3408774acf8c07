package com.elvino.math

import java.io.Serializable

/** What a finger stroke on the drawing canvas does: draw with the pen or erase. */
enum class DrawMode : Serializable {
    Draw,
    Eraser,
}
