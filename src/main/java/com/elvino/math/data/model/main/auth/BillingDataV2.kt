/*
 * Gson model of a billing response, with computed properties that turn the nested balance,
 * subscription and sandbox objects into flat values. Each getter is recomputed from the nullable
 * parsed fields on every read. Platform items are always tried in the fixed order android, apple,
 * web2app, and the first match wins.
 */
package com.elvino.math.data.model.main.auth

import com.elvino.math.booleanOrDefault
import com.elvino.math.intOrDefault
import com.google.gson.annotations.SerializedName

data class BillingDataV2(
    @SerializedName("balance")
    val balanceInfo: BalanceInfo?,
    @SerializedName("subscription")
    val subscriptionInfo: SubscriptionInfo?,
    @SerializedName("sandbox")
    val sandboxInfo: SandboxInfo?,
) : Data() {

    val balance: Int
        get() = intOrDefault(0, balanceInfo?.coins)


    val hasPriority: Boolean
        get() = booleanOrDefault(subscriptionInfo?.global?.hasPriority, false)

    val hasSubscription: Boolean
        get() = booleanOrDefault(subscriptionInfo?.global?.isActive, false)

    /**
     * Reads the subscription item filtered by product id, not the global flags that
     * hasSubscription and hasPriority use.
     */
    val isSubscriptionExpired: Boolean
        get() = booleanOrDefault(actual = subscription?.isPermissionExpired, false)

    val isTrial: Boolean
        get() = booleanOrDefault(actual = subscription?.isTrial, false)

    /**
     * Takes the first non-null platform item even when its product id is blank, unlike
     * subscription, so it can read a different item than isTrial does.
     */
    val expireAt: Long?
        get() = subscriptionInfo?.let {
            it.android ?: it.apple ?: it.web2app
        }?.expireAtMillis


    /**
     * Null unless the global has_priority flag is set; otherwise the first non-null priority
     * across the platforms.
     */
    val priorityInfo: PriorityInfoItem?
        get() = if (hasPriority) {
            subscriptionInfo?.let { it.android?.priority ?: it.apple?.priority ?: it.web2app?.priority }
        } else {
            null
        }

    val productId: String?
        get() = subscriptionInfo?.let { it.android?.productId ?: it.apple?.productId ?: it.web2app?.productId }

    // First sandbox item (android, apple, web2app) that has a non-blank product id
    val sandboxSubscription: SandboxInfoItem?
        get() = sandboxInfo?.android?.takeIf { !it.productId.isNullOrBlank() }
            ?: sandboxInfo?.apple?.takeIf { !it.productId.isNullOrBlank() }
            ?: sandboxInfo?.web2app?.takeIf { !it.productId.isNullOrBlank() }

    // Sandbox items take precedence over store subscriptions
    val source: SubscriptionSource
        get() = when {
            // For example, a non-blank sandbox apple product id yields sandbox even when the store
            // android item also has a product id.
            !sandboxInfo?.android?.productId.isNullOrBlank()
                    || !sandboxInfo?.apple?.productId.isNullOrBlank()
                    || !sandboxInfo?.web2app?.productId.isNullOrBlank() -> SubscriptionSource.sandbox

            !subscriptionInfo?.android?.productId.isNullOrBlank() -> SubscriptionSource.android
            !subscriptionInfo?.apple?.productId.isNullOrBlank() -> SubscriptionSource.apple
            !subscriptionInfo?.web2app?.productId.isNullOrBlank() -> SubscriptionSource.web
            else -> SubscriptionSource.none
        }

    // First subscription item (android, apple, web2app) that has a non-blank product id
    val subscription: SubscriptionInfoItem?
        get() = subscriptionInfo?.android?.takeIf { !it.productId.isNullOrBlank() }
            ?: subscriptionInfo?.apple?.takeIf { !it.productId.isNullOrBlank() }
            ?: subscriptionInfo?.web2app?.takeIf { !it.productId.isNullOrBlank() }


}
