/*
 * Sends the stored profile's uuid to the auth repository. When the response status is success, it
 * clears the stored profile, billing data and related settings, then clears the local client data
 * on the IO dispatcher.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.Status
import com.elvino.math.ui.profile.ProfileFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileFragmentVM.verify() : Result<Boolean>{
    // With no stored profile the result is success(false), and the loading flag is never touched.
    val userUuid = settings.getProfile2()?.uuid ?: return Result.success(false)

    loadingDelegate.setLoading(true)

    val result = authRepository.getLessons(userUuid).map { response ->
        response.status == Status.SUCCESS
    }

    result.onSuccess { isVerified ->
        if (isVerified){
            // clear the user's data
            settings.setProfile(null)
            settings.setBillingData(null)
            settings.isAutoRegAllowed = false
            settings.fakeTicketId = null
            settings.isInitialAIScreenShown = false

            // update the visibility flags
            settings.updateVisibilityFlags()

            // clear the locally stored client data
            withContext(Dispatchers.IO) {
                dataSource.clearClientData()
            }
        }
    }

    loadingDelegate.setLoading(false)

    return result
}
