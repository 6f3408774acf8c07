package com.elvino.math.ui.premium

import androidx.lifecycle.liveData
import com.elvino.math.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.elvino.math.UserPreferences

class PremiumServiceVM(val settings: UserPreferences) : BaseViewModel() {

    /**
     * Each state is seeded with the value stored in settings when the ViewModel is created.
     */
    val premiumState = MutableLiveData(settings.hasSubscription())
    val trialState = MutableLiveData(settings.billingData2?.isTrial)
    val subscriptionState = MutableLiveData(settings.billingData2?.subscription)
    val balanceState = MutableLiveData(settings.coinsBalance)

    // Kept active for 5 seconds after the last observer goes away
    val premiumServiceData = liveData<Unit>(timeoutInMs = 5000L) {
    }

    // Create a listener for the settingsRepository
    private val settingsObserver: () -> Unit = {
        // This will be called when a new value is published
        premiumState.postValue(settings.hasSubscription())
        trialState.postValue(settings.billingData2?.isTrial)
        subscriptionState.postValue(settings.billingData2?.subscription)
        balanceState.postValue(settings.coinsBalance)
    }

    // Register the observer
    init {
        settings.addObserver(settingsObserver)
    }

    // Don't forget to unregister the observer when it's no longer needed
    override fun onCleared() {
        super.onCleared()
        // Without this removal, settings would keep holding this cleared ViewModel through the
        // listener.
        settings.removeObserver(settingsObserver)
    }

}
