/*
 * Runs the password-based auth operations for the login screen: log-in, sign-up of a stored
 * profile, sign-up of a new account, and password reset. Each operation first clears isError and
 * errorMessageRes. It then validates the password (except for reset), turns the shared loading
 * state on, calls the repository, and turns the loading state off before returning. On success the
 * user is saved to settings. The log-in and profile sign-up paths also run the four sync calls in
 * the same order.
 */
package com.elvino.math.ui.login.login_password

import com.elvino.math.AuthRepository
import com.elvino.math.AuthRepositoryImpl
import com.elvino.math.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.elvino.math.LoadingDelegate
import com.elvino.math.LoadingState
import com.elvino.math.MultitaskInitUseCase
import com.elvino.math.MultitaskInitializer
import com.elvino.math.R
import com.elvino.math.SyncManager
import com.elvino.math.UserPreferences
import com.elvino.math.UserSyncManager
import com.elvino.math.checkEmailConfirmation
import com.elvino.math.data.model.main.auth.ProfileData
import com.elvino.math.data.model.main.auth.User
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class LoginPasswordFragmentVM @Inject constructor(
    private val authRepository: AuthRepository,
    val settings: UserPreferences,
    val syncManager: SyncManager,
    private val loadingDelegate: LoadingDelegate,
    private val multitaskInitUseCase: MultitaskInitUseCase,
    private val checkIsEmailConfirmedUseCase: MultitaskInitializer
) :
    BaseViewModel() {

    /**
     * The error flag and the message resource are set together by validatePassword and cleared at
     * the start of each operation. postValue delivers only the latest pending value, so observers
     * see the validation error rather than the reset that came just before it.
     */
    val isPasswordValid = MutableLiveData<Boolean>(false)
    val isError = MutableLiveData<Boolean>(false)
    val errorMessageRes = MutableLiveData<Int?>(null)


    suspend fun loginWithEmailAndPassword(
        emailAddress: String?, password: String?
    ): Result<Unit> {

        isError.postValue(false)
        errorMessageRes.postValue(null)
        // A failed validation returns before the loading state is touched, with a message-less
        // IOException; the reason is in errorMessageRes.
        if (!validatePassword(password)) return Result.failure(IOException())
        // Set loading state
        val loading = loadingDelegate as LoadingState
        loading.setLoading(true)
        val loginResult =
            (authRepository as AuthRepositoryImpl).login(emailAddress, requireNotNull(password))
                .mapCatching { tokenResp ->
                    val userUid =
                        tokenResp.data?.userUid?.takeIf {
                            !it.isNullOrBlank()
                        } ?: error("Token is Null!")
                    return@mapCatching (authRepository as AuthRepositoryImpl).getProfile(userUid)
                        .getOrNull()?.data
                        ?: error("Token is Null!")
                }
        if (loginResult.isSuccess) {
            // Only log-in also calls multitaskInitUseCase after the syncs. Both branches turn
            // loading off before returning.
            settings.setProfile(loginResult.getOrThrow().user)
            val sync = syncManager as UserSyncManager
            sync.syncUserPurchases()
            sync.syncAuthData()
            sync.syncUserSettings()
            sync.syncUserDevices()
            multitaskInitUseCase.invoke()
            loading.setLoading(false)
            return Result.success(Unit)
        }
        loading.setLoading(false)
        return Result.failure(loginResult.exceptionOrNull() ?: IOException())
    }

    /**
     * Registers the account whose uuid is already stored in settings. If there is no stored
     * profile or uuid, nothing is sent, and the result is a failure with IOException("Token is
     * Null!"). On success it returns the fetched ProfileData.
     */
    suspend fun registerWithEmailAndPassword(
        emailAddress: String?, password: String?
    ): Result<ProfileData> {
        isError.postValue(false)
        errorMessageRes.postValue(null)
        if (!validatePassword(password)) return Result.failure(IOException())
        // Set loading state
        val loading = loadingDelegate as LoadingState
        loading.setLoading(true)
        val registrationResult =
            settings.getProfile()?.uuid?.let { uuid ->
                (authRepository as AuthRepositoryImpl).registerExistingUser(
                    uuid, emailAddress, requireNotNull(password)
                ).mapCatching { tokenResp ->
                    return@mapCatching (authRepository as AuthRepositoryImpl).getProfile(
                        tokenResp.data?.userUid?.takeIf { !it.isNullOrBlank() }
                            ?: error("Token is Null!")).getOrNull()?.data
                        ?: error("Token is Null!")
                }
            }
        if (registrationResult != null && registrationResult.isSuccess) {
            settings.setProfile(registrationResult.getOrThrow().user)
            val sync = syncManager as UserSyncManager
            sync.syncUserPurchases()
            sync.syncAuthData()
            sync.syncUserSettings()
            sync.syncUserDevices()
        }
        loading.setLoading(false)
        return registrationResult ?: Result.failure(
            IOException("Token is Null!")
        )
    }

    /**
     * The address is passed to resetPassword without validation, and the repository's result is
     * returned unchanged.
     */
    suspend fun sendPasswordResetEmail(emailAddress: String?): Result<Any?> {
        isError.postValue(false)
        errorMessageRes.postValue(null)
        val loading = loadingDelegate as LoadingState
        loading.setLoading(true)
        val response = (authRepository as AuthRepositoryImpl).resetPassword(emailAddress)
        loading.setLoading(false)
        return response
    }


    fun validatePassword(password: String?): Boolean {
        // The blank check comes first, so a password of six spaces gets error_empty_pass and not
        // error_short_pass. After that branch the compiler treats password as non-null, which
        // allows reading length. For example, "abc" gives error_short_pass, while "abcdef" passes.
        return when {
            password.isNullOrBlank() -> {

                isError.postValue(true)
                errorMessageRes.postValue(R.string.error_empty_pass)
                false
            }

            password.length < 6 -> {
                isError.postValue(true)
                errorMessageRes.postValue(R.string.error_short_pass)
                false
            }

            else -> true
        }
    }


    /**
     * Creates a new account and returns its userUid. It stores a minimal User holding only the
     * email (null becomes "") and that uid; no profile is fetched.
     */
    suspend fun registerWithPassword(
        email: String?,
        password: String?
    ): Result<String> {
        isError.postValue(false)
        errorMessageRes.postValue(null)
        if (!validatePassword(password)) return Result.failure(IOException())
        val loading = loadingDelegate as LoadingState
        loading.setLoading(true)
        val response = (authRepository as AuthRepositoryImpl).register(email, requireNotNull(password))
        val result = response.mapCatching { tokenResp ->
            return@mapCatching tokenResp.data?.userUid?.takeIf {
                !it.isNullOrBlank()
            } ?: error("Token is Null!")
        }
        if (result.isSuccess) {
            val newUserUid = result.getOrThrow()
            settings.isEmailAwaitsConfirmation = true
            val checkUseCase = checkIsEmailConfirmedUseCase
            // This scope is not tied to the ViewModel, so the confirmation check keeps running
            // after the ViewModel is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                checkUseCase.checkEmailConfirmation()
            }
            val newCreatedUser = User().apply {
                this.email = email.orEmpty()
                this.uuid = newUserUid
            }
            settings.setProfile(newCreatedUser)

        }
        loading.setLoading(false)
        return result
    }
}
