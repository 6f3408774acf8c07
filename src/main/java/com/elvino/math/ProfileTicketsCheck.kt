package com.elvino.math

import androidx.navigation.ActionOnlyNavDirections
import com.elvino.math.ui.profile.ProfileFragment

/**
 * Syncs the view model first and, on success, navigates to the old or the new tickets screen.
 */
suspend fun ProfileFragment.checkTickets() {
    val vm = viewModel
    vm.syncSettings().onSuccess {
        // Nothing navigates when syncSettings fails, and oldTickets is read only after it
        // succeeds.
        navigate(
            if (viewModel.oldTickets) NavDirections2.toTickets()
            else ActionOnlyNavDirections(R.id.openTickets)
        )
    }
}
