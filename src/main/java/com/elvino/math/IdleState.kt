package com.elvino.math

/** No action running and no outcome to show. */
object IdleState : ResultState, SubscriptionViewState.IdleState
