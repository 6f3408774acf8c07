package com.elvino.math

/**
 * What a paywall shows after the user acts (BaseSubscriptionViewModel.result): idle (nothing yet,
 * purchases disabled, or the user closed the Play sheet), an error message, or a completed purchase.
 */
sealed interface SubscriptionViewState {
    sealed interface IdleState : SubscriptionViewState {
        data object Disabled : IdleState
        data object Canceled : IdleState
    }

    data class ErrorResult(val message: TextData?) : SubscriptionViewState

    data class Success(val value: Boolean) : SubscriptionViewState
}

typealias SubscriptionState = SubscriptionViewState
