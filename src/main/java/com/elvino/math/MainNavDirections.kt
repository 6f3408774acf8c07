package com.elvino.math

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvino.math.ui.ticket.model.PickMode

/** Opens the AI chat screen (nav_graph destination aiChatFragment). */
fun openAIChatDirections(): NavDirections = ActionOnlyNavDirections(R.id.aiChatFragment)

/**
 * Opens the camera permission screen (action openCameraPermission) with the arguments
 * CameraPermissionFragmentArgs reads: how the camera is to pick ([pickMode]) and the destination
 * to pop up to once permission is given ([popUpTo]).
 */
data class CameraPermissionDirections(val pickMode: PickMode, val popUpTo: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.openCameraPermission

    override val arguments: Bundle
        get() = bundleOf("pickMode" to pickMode, "popUpTo" to popUpTo)
}
