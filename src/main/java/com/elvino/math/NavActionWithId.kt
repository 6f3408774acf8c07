package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavDirections

/** A navigation action by its id alone, without arguments. */
data class NavActionWithId(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}

/** The same action, under the name the camera's recognition code uses. */
typealias NavigationAction = NavActionWithId
