package com.elvino.math

import com.elvino.math.ui.draw.DrawFragment

/** Something registered with the drawing canvas on behalf of its screen. */
interface DrawFragmentRef {
    val fragment: DrawFragment
}
