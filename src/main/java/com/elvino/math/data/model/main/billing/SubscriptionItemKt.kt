/*
 * Converts a Play Billing ProductDetails into a SubscriptionItem using only its first subscription
 * offer: price, currency and period come from the first paid phase, the trial from the first free
 * phase. The result is null when the product has no subscription offers or no paid phase.
 */
@file:JvmName("SubscriptionItemKt")

package com.elvino.math.data.model.main.billing

import com.android.billingclient.api.ProductDetails

val ProductDetails.subscriptionItem: SubscriptionItem?
    get() {
        val offer = subscriptionOfferDetails?.firstOrNull() ?: return null
        val monthlyPlan = offer.pricingPhases
        // The first phase with a non-zero price is the paid one; a free phase, if present, is the trial
        val payPricingPhase =
            monthlyPlan.pricingPhaseList.firstOrNull { it.priceAmountMicros != 0L } ?: return null

        // orEmpty gives an empty string when no free phase exists, which makes hasTrial false.
        val trialPeriod = monthlyPlan.pricingPhaseList.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod.orEmpty()


        return SubscriptionItem(
            productId = productId,
            name = title,
            description = description,
            price = payPricingPhase.formattedPrice,
            priceMicros = payPricingPhase.priceAmountMicros,
            currencyCode = payPricingPhase.priceCurrencyCode,
            periodString = payPricingPhase.billingPeriod,
            trialPeriodString = trialPeriod,
            offerToken = offer.offerToken
        )
    }
