package com.elvino.math

import android.app.Activity

/**
 * Requests the subscription and posts the outcome as an event, showing the loader meanwhile.
 */
suspend fun BaseSubscriptionViewModel.purchaseSubscriptionCoroutine(activity: Activity) {
    loadingDelegate.setLoading(true)
    val result = billingManager.fetchPurchases()
    if (result.isSuccess) {
        // Success and failure each post exactly one event.
        this.result.value = SubscriptionViewState.Success(true)
    }
    result.exceptionOrNull()?.let { exception ->
        this.result.value =
            SubscriptionViewState.ErrorResult(exception.message?.let { TextData.TextString(it) })
    }
    // Hidden after either result.
    loadingDelegate.setLoading(false)
}
