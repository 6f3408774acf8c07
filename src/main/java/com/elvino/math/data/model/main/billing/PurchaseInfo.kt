/*
 * Holds a purchase's JSON, order id, token and signature copied from a billing Purchase, and
 * rebuilds a Purchase from the JSON and signature on demand.
 */
package com.elvino.math.data.model.main.billing

import com.android.billingclient.api.Purchase
import java.util.UUID

class PurchaseInfo {
    var registered = 0
    var uuid: String = ""

    var orderId: String = ""
    var jsonData: String = ""

    var token: String = ""

    var signature: String = ""

    constructor()

    constructor(purchase: Purchase) {
        jsonData = purchase.originalJson
        orderId = purchase.orderId ?: ""
        token = purchase.purchaseToken
        signature = purchase.signature
        // Each purchase-built instance gets a fresh random uuid; the no-arg constructor leaves it
        // empty.
        uuid = UUID.randomUUID().toString()
    }

    val purchase: Purchase
        get() = Purchase(jsonData, signature)

    /**
     * Any positive registered value counts as registered; zero and negative values do not.
     */
    val isRegisteredOnServer: Boolean
        get() = registered > 0
}
