/*
 * Validates an entered e-mail, then maps the repository's subscription-status response to its
 * isEmailExists flag. It publishes the error flag and message as LiveData. On bad input,
 * checkEmail returns a failure with an IOException carrying the message.
 */
package com.elvino.math.ui.login.login_email

import com.elvino.math.AuthRepository
import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import androidx.lifecycle.MutableLiveData
import com.elvino.math.data.model.main.auth.CheckEmailData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.regex.Pattern
import javax.inject.Inject

@HiltViewModel
class LoginEmailFragmentVM @Inject constructor(
    private val authRepository: AuthRepository, private val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    val isErrorShown = MutableLiveData(false)
    val emailExists = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>(null)
    suspend fun checkEmail(email: String?): Result<Boolean> {
        // Earlier errors are cleared first, so a passing call leaves none shown.
        isErrorShown.value = false
        errorMessage.value = null

        if (email.isNullOrBlank()) {
            isErrorShown.value = true
            errorMessage.value = "Enter email address!"
            return Result.failure(IOException(errorMessage.value))
        }

        if (!(email.isNotEmpty() && Pattern.compile("[a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", Pattern.CASE_INSENSITIVE).matcher(email).matches())) {
            isErrorShown.value = true
            errorMessage.value = "Enter valid email!"
            return Result.failure(IOException(errorMessage.value))
        }

        loadingDelegate.setLoading(true)
        // Null response data maps to false, and a repository failure stays a failure.
        val result = authRepository.getSubscriptionStatus(requireNotNull(email)).map {
            (it.data as CheckEmailData?)?.isEmailExists ?: false
        }
        loadingDelegate.setLoading(false)
        return result
    }

}
