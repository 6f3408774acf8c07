package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.main.billing.SubscriptionItem
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Form values of BillingApi's plain calls: a plan goes as its product id, a Play purchase as the
 * JSON that Play gave for it.
 */
object BillingFieldConverter : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? = when (type) {
        SubscriptionItem::class.java -> Converter<SubscriptionItem, String> { it.productId }
        Purchase::class.java -> Converter<Purchase, String> { it.originalJson }
        else -> null
    }
}
