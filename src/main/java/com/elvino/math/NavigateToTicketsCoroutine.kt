/*
 * Refreshes the user through the fragment's view model and navigates to the tickets destination
 * only when that succeeds; debugEnabled only chooses between ActionOnlyNavDirections and
 * NavActionWithId for the same id.
 */
package com.elvino.math

import androidx.navigation.ActionOnlyNavDirections
import com.elvino.math.ui.profile.ProfileFragment

public class NavigateToTicketsCoroutine(val fragment: ProfileFragment) {
    suspend fun run() {
        val updated = fragment.viewModel.refreshUser()
        if (updated.isSuccess) {
            if (fragment.viewModel.debugEnabled) {
                val directions0 = ActionOnlyNavDirections(R.id.openTickets)
                fragment.navigate(directions0)
            } else {
                val direction = R.id.openTickets
                val action = NavActionWithId(direction)
                fragment.navigate(action)
            }
        }
    }
}
