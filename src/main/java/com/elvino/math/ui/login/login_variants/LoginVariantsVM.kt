package com.elvino.math.ui.login.login_variants

import com.elvino.math.AuthRepository
import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import com.elvino.math.MultitaskInitUseCase
import com.elvino.math.SyncManager
import com.elvino.math.UserPreferences
import com.elvino.math.SocialLoginRequest
import com.elvino.math.oAuthLoginCoroutine2
import com.elvino.math.data.model.main.auth.OAuthProvider
import com.elvino.math.data.model.main.auth.SocialServiceName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class LoginVariantsVM @Inject constructor(
    val authRepository: AuthRepository,
    val settings: UserPreferences,
    val syncManager: SyncManager,
    val loadingDelegate: LoadingDelegate,
    val multitaskInitUseCase: MultitaskInitUseCase,
) : BaseViewModel() {

    /**
     * Moves the repository call onto the IO dispatcher so callers on the main thread do not block;
     * the Result is returned unchanged.
     */
    suspend fun authenticateWithProvider(idToken: String, provider: OAuthProvider): Result<Unit?> =
        withContext(Dispatchers.IO) {
            return@withContext oAuthLoginCoroutine2(this@LoginVariantsVM, idToken, provider).map { }
        }

    /**
     * Same as authenticateWithProvider, but keyed by a social service name instead of an OAuth
     * provider.
     */
    suspend fun authenticateWithService(idToken: String, serviceName: SocialServiceName): Result<Unit> =
        withContext(Dispatchers.IO) {
            return@withContext SocialLoginRequest(this@LoginVariantsVM, idToken, serviceName).execute().map { }
        }
}
