/*
 * Queries Play Billing for product details of a batch of product IDs, all given one product type,
 * and returns the response wrapped in a Result. Each entry of texts becomes one product in a
 * single request sent through the manager's billing client.
 */
package com.elvino.math

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class BatchTranslateRequest(
    private val client: PlayBillingManager,
    private val targetLanguage: String,
    private val texts: List<String>
) {
    suspend operator fun invoke(): Result<ProductDetailsResult> = try {
        val batch = QueryProductDetailsParams.newBuilder().also { request ->
            request.setProductList(
                texts.map { text ->
                    QueryProductDetailsParams.Product.newBuilder().also { product ->
                        product.setProductId(text)
                        product.setProductType(targetLanguage)
                    }.build()
                }
            )
        }

        val response = client.billingClient.queryProductDetails(batch.build())

        // A null or empty details list is a failure carrying the billing debug message, whatever
        // the response code says.
        if (response.productDetailsList.isNullOrEmpty()) {
            Result.failure(IllegalStateException(response.billingResult.debugMessage))
        } else {
            Result.success(response)
        }
    } catch (error: Exception) {
        // Any exception from building or sending the query is logged and returned as a failure
        // instead of being thrown.
        ErrorLogger.e(error)
        Result.failure(error)
    }
}
