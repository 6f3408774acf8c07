package com.elvino.math

import androidx.navigation.ActionOnlyNavDirections

/** Opens the subscription screen. */
fun ChatNavigator.openSubscription() {
    navigate(ActionOnlyNavDirections(R.id.subscriptionsFragment))
}
