/*
 * Logs in with a social service. The stored profile uuid, the token and the service name go to
 * socialLoginProcess, and the user uid it returns is used to load profile data. That profile is
 * then saved to settings and followed by the sync calls. The loading delegate is on for the whole
 * operation.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.ProfileData
import com.elvino.math.data.model.main.auth.SocialServiceName
import com.elvino.math.data.model.main.auth.TokenData
import com.elvino.math.ui.login.login_variants.LoginVariantsVM

import java.io.IOException

class SocialLoginRequest(private val viewModel: LoginVariantsVM,
        private val token: String,
        private val serviceName: SocialServiceName) {
    
    public suspend fun execute(): Result<ProfileData> {
        val loadingDelegate = viewModel.loadingDelegate
        loadingDelegate.setLoading(true)
        // With no stored profile or uuid, fetchProfile is skipped and arg1 stays null.
        val arg1 = viewModel.settings.profile?.uuid?.let {
            fetchProfile(it)
        }
        loadingDelegate.setLoading(false)
        // A null arg1 becomes an IOException failure.
        return arg1 ?: Result.failure<ProfileData>(IOException("Token is Null!"))
    }
    
    private suspend fun fetchProfile(deviceId: String): Result<ProfileData> {
        // A missing data object, a null userUid or a blank userUid each becomes an
        // IllegalStateException. getOrElse then returns that failure early, so getCourses is never
        // called.
        val tokenResponse = viewModel.authRepository.socialLoginProcess(deviceId, token, serviceName).mapCatching { authResponse ->
            val data = authResponse.data as TokenData?
            if (data != null) {
                val userUid = data.userUid
                if (userUid != null) {
                    if (userUid.isBlank()) {
                        throw IllegalStateException("Token is Null!")
                    }
                    return@mapCatching userUid
                } else {
                    throw IllegalStateException("Token is Null!")
                }
            } else {
                throw IllegalStateException("Token is Null!")
            }
        }.getOrElse {
            return Result.failure<ProfileData>(it)
        }
        val profileResult = runCatching {
            // A failed getCourses call is turned into null and reported as the same "Token is
            // Null!" error as missing data.
            val authResponse = viewModel.authRepository.getCourses(tokenResponse).getOrNull()
            val data = authResponse?.data as ProfileData?
            if (data != null) {
                return@runCatching data
            }
            throw IllegalStateException("Token is Null!")
        }
        // These side effects run only on success: the profile is saved first, then the four syncs
        // run in this order.
        return profileResult.onSuccess { data ->
            viewModel.settings.setProfile(data.user)
            val syncManager = viewModel.syncManager
            syncManager.syncUserPurchases()
            syncManager.syncAuthData()
            syncManager.syncUserSettings()
            syncManager.syncUserDevices()
        }
    }
}
