/*
 * Turns the Facebook SDK's callback-based login into a suspend function. login registers a
 * callback on the shared LoginManager and starts the login from the fragment with email and
 * public_profile permissions. It then suspends until the callback resumes it with the access token
 * or a failure. Every outcome, and cancellation of the coroutine, unregisters the callback again.
 */
package com.elvino.math

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Facebook Login for the login sheet ([login] is what FacebookLoginCoroutine calls). Answers the
 * access token of the signed-in account, or a failure when the user cancels or the SDK fails.
 */
class FacebookAuthManager(private val fragment: Fragment) {

    /**
     * Created once per instance and reused by every login call on it.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    suspend fun login(): Result<String> = suspendCancellableCoroutine { continuation ->
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                loginManager.unregisterCallback(callbackManager)
                // The isActive check keeps a callback that arrives after cancellation from
                // resuming a continuation that has already finished.
                if (continuation.isActive) continuation.resume(Result.success(result.accessToken.token))
            }

            override fun onCancel() {
                loginManager.unregisterCallback(callbackManager)
                if (continuation.isActive) {
                    // Cancelling the login is returned as a failed Result, not by cancelling the
                    // coroutine, so the caller handles it like an error.
                    continuation.resume(Result.failure(CancellationException("Facebook login cancelled")))
                }
            }

            override fun onError(error: FacebookException) {
                loginManager.unregisterCallback(callbackManager)
                if (continuation.isActive) continuation.resume(Result.failure(error))
            }
        })
        // Registered before logIn starts, so a cancellation at any point removes the callback.
        continuation.invokeOnCancellation { loginManager.unregisterCallback(callbackManager) }
        loginManager.logIn(fragment, listOf("email", "public_profile"))
    }
}
