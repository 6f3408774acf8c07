package com.elvino.math

import com.elvino.math.data.model.main.auth.OAuthProvider
import com.elvino.math.data.model.main.auth.ProfileData
import com.elvino.math.data.model.main.auth.TokenData
import com.elvino.math.ui.login.login_variants.LoginVariantsVM

/**
 * Logs in through the given OAuth provider, loads the profile for the returned user id,
 * stores it and starts the user data sync. The loading state is shown while this runs.
 */
suspend fun oAuthLoginCoroutine2(
    vm: LoginVariantsVM,
    nonce: String,
    provider: OAuthProvider
): kotlin.Result<ProfileData> {
    // The loading flag set here must be cleared on every exit; each early return below resets it
    // first.
    vm.loadingDelegate.setLoading(true)
    val tokenDataResult = vm.authRepository.oauthLogin(nonce, provider)
    val token = tokenDataResult.mapCatching {
        val responseData = it.data
        // A null or blank userUid counts as a failure, so getCourses never runs with an empty id.
        responseData?.userUid?.takeUnless { it0 -> it0.isBlank() } ?: error("Token is Null!")
    }.getOrElse {
        vm.loadingDelegate.setLoading(false)
        return kotlin.Result.failure(it)
    }
    val profileData = runCatching {
        // getOrNull drops the repository's own error, so any failure here surfaces as the "Token
        // is Null!" error below.
        val userData = vm.authRepository.getCourses(token).getOrNull()
        userData?.data ?: error("Token is Null!")
    }.getOrElse {
        vm.loadingDelegate.setLoading(false)
        return kotlin.Result.failure(it)
    }
    // The profile is stored before the syncs start.
    vm.settings.setProfile(profileData.user)
    vm.syncManager.syncUserPurchases()
    vm.syncManager.syncAuthData()
    vm.syncManager.syncUserSettings()
    vm.syncManager.syncUserDevices()
    vm.multitaskInitUseCase.execute()
    vm.loadingDelegate.setLoading(false)
    return kotlin.Result.success(profileData)
}
