package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections

/** Directions of a plain navigation action [actionId], without arguments. */
data class ActionDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
