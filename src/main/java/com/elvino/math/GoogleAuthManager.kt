package com.elvino.math

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.CompletableDeferred

/**
 * Google Sign-In for the login sheet ([signIn] is what LoginVariantsGoogleAuthCoroutine calls),
 * on the Play services GoogleSignIn API with the options SignInClientProvider builds (id, e-mail,
 * id token, server auth code). Answers the account's id token. Create it while the fragment is
 * being created: the activity-result launcher must be registered before the fragment starts.
 */
class GoogleAuthManager(private val fragment: Fragment) {

    private var pending: CompletableDeferred<Result<String>>? = null

    private val launcher: ActivityResultLauncher<android.content.Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResult(result)
        }

    private fun onResult(result: ActivityResult) {
        val answer = try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                .getResult(ApiException::class.java)
            val token = account?.idToken
            if (token.isNullOrBlank()) {
                Result.failure(IllegalStateException("Google sign-in returned no id token"))
            } else {
                Result.success(token)
            }
        } catch (e: ApiException) {
            Result.failure(e)
        }
        pending?.complete(answer)
        pending = null
    }

    suspend fun signIn(): Result<String> {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .requestIdToken(SERVER_CLIENT_ID)
            .requestServerAuthCode(SERVER_CLIENT_ID)
            .build()
        val client = GoogleSignIn.getClient(fragment.requireActivity(), options)
        pending?.cancel()
        val deferred = CompletableDeferred<Result<String>>()
        pending = deferred
        launcher.launch(client.signInIntent)
        return deferred.await()
    }

    private companion object {
        /** The OAuth web client id, as SignInClientProvider names it (a placeholder in this tree). */
        const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }
}
