package com.elvino.math

import android.app.Activity

/**
 * Requests the subscription and posts the outcome as an event, showing the loader meanwhile.
 */
suspend fun BaseSubscriptionViewModel.purchaseSubscriptionCoroutine(activity: Activity) {
    loader.setValue(true)
    val result = billingManager.requestSubscription()
    if (result.isSuccess) {
        // Success and failure each post exactly one event.
        event.value = ResultState.SuccessResult(true)
    }
    result.exceptionOrNull()?.let { exception ->
        event.value =
            ResultState.ErrorResult(exception.message?.toErrorMessageResource())
    }
    // Hidden after either result.
    loader.setValue(false)
}
