package com.elvino.math.coins

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.elvino.math.AesStringCipher
import com.elvino.math.CursorColumns
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import java.util.UUID
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The test's own side of the store: what Play offers, and a purchase that the test pays for itself. */
object CoinsStore {
    private val http = OkHttpClient()

    /** Play offers [packs] (the billing stand-in connects and lists them). */
    fun offer(vararg packs: CoinsPurchaseItem) = BillingClient.setTestProducts(packs.map {
        ProductDetails.testInApp(it.productId, it.name, it.price, it.priceMicros, it.currencyCode)
    })

    /**
     * Ends the open Play sheet with a purchase of [pack]; when [paid], Play's record on the server says the
     * token was paid for [coins] coins (admin/play/purchase). Returns the purchase token.
     */
    fun pay(pack: CoinsPurchaseItem, coins: Int, paid: Boolean = true): String {
        val token = "test-token-${UUID.randomUUID()}"
        // The server opens the app's billing payloads with the key of the app's own cipher (ComponentProvider 39).
        admin("admin/billing/key", "key" to CursorColumns.resolveKey((TestApp.graph().provider39.get() as AesStringCipher).key))
        if (paid) admin("admin/play/purchase", "purchase_token" to token, "product_id" to pack.productId, "coins" to coins.toString())
        val json = JSONObject().put("orderId", "GPA.test-${UUID.randomUUID()}").put("packageName", "com.elvino.math")
            .put("productId", pack.productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
            .put("purchaseToken", token).put("quantity", 1).put("acknowledged", false)
        BillingClient.completeTestPurchase(Purchase(json.toString(), "test-signature"))
        return token
    }

    private fun admin(path: String, vararg fields: Pair<String, String>) {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url("http://127.0.0.1:${TestServer.HTTP_PORT}/$path").post(body).build()
        http.newCall(request).execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }
}
