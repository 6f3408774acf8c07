/*
 * Decides where a support tap on the profile screen leads. It asks the Zendesk request provider
 * for all requests and suspends until RequestsCallback resumes with a Boolean. If true, it opens
 * the support reason dialog; otherwise it opens the support activity.
 */
package com.elvino.math

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.elvino.math.ui.profile.ProfileFragment
import kotlin.coroutines.suspendCoroutine
import zendesk.support.Support

class SupportRequestCheck(private val fragment: ProfileFragment) {

    suspend fun check() {
        // Fails with UninitializedPropertyAccessException until the provider has been injected
        fragment.supportProvider
        val hasRequests = suspendCoroutine<Boolean> { cont ->
            Support.INSTANCE.provider()?.requestProvider()?.getAllRequests(RequestsCallback(cont))
        }
        if (hasRequests) {
            fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.openSupportReasonDialog))
        } else {
            fragment.wiseApi.openSupportActivity(null)
        }
    }
}
