package com.elvino.math

import com.elvino.math.data.model.main.auth.Status
import com.elvino.math.ui.profile.ProfileFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccount(private val profileViewModel: ProfileFragmentVM) {
    suspend fun run(): Result<Boolean> {
        // Without a stored profile uuid this returns false at once, without touching the loading
        // state or calling the server.
        val uuid = profileViewModel.settings.profile2?.uuid ?: return Result.success(false)
        (profileViewModel.loadingDelegate).setLoading(true)
        val result = profileViewModel.authRepository.getTestConfig(uuid).map { response ->
            response.status == Status.SUCCESS
        }
        // Local account data is cleared only on a SUCCESS status. A failed call or any other
        // status leaves the session intact and is returned unchanged.
        if (result.getOrNull() == true) {
            profileViewModel.settings.profile = null
            profileViewModel.settings.billingData = null
            profileViewModel.settings.isAutoRegAllowed = true
            profileViewModel.settings.isInitialAIScreenShown = false
            profileViewModel.settings.updateVisibilityFlags()
            withContext(Dispatchers.IO) {
                profileViewModel.dataSource.clearClientData()
            }
        }
        (profileViewModel.loadingDelegate).setLoading(false)
        return result
    }
}
