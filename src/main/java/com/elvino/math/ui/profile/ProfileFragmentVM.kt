package com.elvino.math.ui.profile

import android.content.res.Resources
import com.elvino.math.AuthRepository
import com.elvino.math.BaseViewModel
import com.elvino.math.CommonUtils2
import com.elvino.math.ErrorLogger
import com.elvino.math.LoadingDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.ProfileUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * ViewModel of the profile screen.
 */
@HiltViewModel
class ProfileFragmentVM @Inject constructor(
    private val resources: Resources,
    val authRepository: AuthRepository,
    val settings: UserPreferences,
    val dataSource: ProfileUseCase,
    val loadingDelegate: LoadingDelegate,
    val billingManager: com.elvino.math.BillingManager
) : BaseViewModel() {

    val iconResLive = MutableLiveData<Int?>(null)
    val titleLive = MutableLiveData<String?>(null)
    val premiumLive = MutableLiveData(settings.hasSubscription())
    val loadingLive = MutableLiveData(false)
    /**
     * Starts as "0" and shows the coins balance text once non-null billing data arrives.
     */
    val uuidLive = MutableLiveData("0")
    /**
     * A missing profile counts as auto-created, so logout is then shown only on sandbox builds.
     */
    val showLogoutLive = MutableLiveData(
        settings.isSandboxBuild2 or !CommonUtils2.booleanOrDefault(settings.profile?.isAutoCreated, true)
    )
    val autoCreatedLive = MutableLiveData(CommonUtils2.booleanOrDefault(settings.profile?.isAutoCreated, true))
    val subscribedLive = MutableLiveData(settings.isSandboxBuild2)
    /**
     * A null aiTarget leaves debug disabled.
     */
    val debugEnabled = CommonUtils2.booleanOrDefault(settings.aiTarget, false)
    /**
     * Called after any setting changes, on whichever thread wrote it: the screen follows the stored
     * billing data and profile, updated on the main thread.
     */
    private val settingsObserver: () -> Unit = {
        viewModelScope.launch {
            updateBilling(settings.billingData)
            updateUserInfo(settings.profile)
        }
    }

    init {
        // The current values are applied before the observer is registered, so the screen starts
        // filled without waiting for a change.
        updateBilling(settings.billingData)
        updateUserInfo(settings.profile)
        // removeObserver in onCleared undoes this registration.
        settings.addObserver(settingsObserver)
    }

    /**
     * Runs on the IO dispatcher so the repository call does not block the caller's thread.
     */
    suspend fun refreshUser() = withContext(Dispatchers.IO) {
        authRepository.refreshUser()
    }

    suspend fun syncSettings() = withContext(Dispatchers.IO) {
        authRepository.syncSettings()
    }

    private fun updateBilling(v: BillingDataV2?) {
        ErrorLogger.d(v?.let { CommonUtils2.toJson2(it, true) })
        // Only the presence of billing data is checked; null billing data leaves the text
        // unchanged.
        v?.let { settings.coinsBalance.toString() }?.let { uuidLive.setValue(it) }
    }

    private fun updateUserInfo(user: User?) {
        // A null user leaves the icon and title at their previous values, null at first.
        user ?: return

        if (user.isAutoCreated) {
            iconResLive.setValue(R.drawable.ic_profile_blue)
            titleLive.setValue(resources.getString(R.string.automatically_created_account))
        } else {
            // Without a social key the icon is left unchanged
            val iconRes = when (user.attachedSocials?.firstOrNull()?.key) {
                null -> null
                "google" -> R.drawable.ic_google_logo
                "email" -> R.drawable.ic_email
                "native" -> R.drawable.ic_email
                "facebook" -> R.drawable.ic_facebook_logo_blue
                else -> R.drawable.ic_profile_blue
            }
            iconRes?.let { iconResLive.setValue(it) }

            // Falls back to the email when there is no social entry or its value is null.
            titleLive.setValue(
                user.attachedSocials?.firstOrNull()?.value
                    ?: user.email
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        settings.removeObserver(settingsObserver)
    }

    /**
     * Logs the stored account out (POST user/logout for its uuid). Only on a SUCCESS status the
     * profile and billing data are cleared, auto-registration stays off, the AI intro is shown
     * again and the client's local data is cleared; without a stored uuid nothing is sent.
     */
    suspend fun verify(): Result<Boolean> {
        val uuid = settings.profile2?.uuid ?: return Result.success(false)
        loadingDelegate.setLoading(true)
        val result = authRepository.getLessons(uuid).map { response ->
            response.status == com.elvino.math.data.model.main.auth.Status.SUCCESS
        }
        if (result.getOrNull() == true) {
            settings.profile = null
            settings.billingData = null
            settings.isAutoRegAllowed = false
            settings.fakeTicketId = null
            settings.isInitialAIScreenShown = false
            settings.updateVisibilityFlags()
            withContext(Dispatchers.IO) {
                dataSource.clearClientData()
            }
        }
        loadingDelegate.setLoading(false)
        return result
    }

    // The premium row's offers.

    /**
     * The subscription offers the store has (ProfileClickListener opens the first one); empty until
     * the store answers, and stays so when it has none.
     */
    @JvmField
    var offers = com.elvino.math.OfferList(emptyList())

    init {
        viewModelScope.launch {
            offers = com.elvino.math.OfferList(billingManager.subscriptionOffers())
        }
    }
}
