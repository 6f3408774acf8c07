package com.elvino.math

class BatchTranslateRequest(
    private val client: PurchaseClient,
    private val targetLanguage: String,
    private val texts: List<String>
) {
    suspend operator fun invoke(): Result<ProductQueryResult> = try {
        val batch = ProductQueryBuilder().also { request ->
            request.setProducts(
                texts.map { text ->
                    ProductEntryBuilder().also { product ->
                        product.productId = text
                        // Each text becomes a product id, with the target language set as its
                        // type.
                        product.productType = targetLanguage
                    }.build()
                }
            )
        }

        val response = queryProducts(
            client.connection,
            ProductQuery(batch)
        )

        // A null or empty product list is a failure carrying the response status message.
        if (response.products.isNullOrEmpty()) {
            Result.failure(IllegalStateException(response.status.message))
        } else {
            Result.success(response)
        }
    } catch (error: Exception) {
        // Exceptions are logged and returned as a failure instead of thrown.
        Logger.instance.e(error)
        Result.failure(error)
    }
}
