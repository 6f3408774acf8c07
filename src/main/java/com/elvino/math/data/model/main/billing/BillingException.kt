/*
 * Wraps a failed BillingResult as an exception whose message is a readable name for its response
 * code. The debug message is appended when it is present. The name table is matched against the
 * integer constants in the companion object.
 */
package com.elvino.math.data.model.main.billing

import com.android.billingclient.api.BillingResult

class BillingException(val billingResult: BillingResult) : Exception() {
    companion object {
        const val SERVICE_DISCONNECTED = -1
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_TIMEOUT = -3
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    private val reason: String
        get() {
            // ERROR (6) has no branch of its own, so it falls to the else case, just as any code
            // not listed here does, and both read "Error".
            return when (billingResult.responseCode) {
                SERVICE_DISCONNECTED -> "ServiceDisconnected"
                FEATURE_NOT_SUPPORTED -> "FeatureNotSupported"
                SERVICE_TIMEOUT -> "ServiceTimeout"
                OK -> "Success"
                USER_CANCELED -> "UserCanceled"
                SERVICE_UNAVAILABLE -> "ServiceUnavailable"
                BILLING_UNAVAILABLE -> "BillingUnavailable"
                ITEM_UNAVAILABLE -> "ItemUnavailable"
                DEVELOPER_ERROR -> "DeveloperError"
                ITEM_ALREADY_OWNED -> "ItemAlreadyOwned"
                ITEM_NOT_OWNED -> "ItemNotOwned"
                else -> "Error"
            }
        }

    override val message: String
        get() {
            // A blank or whitespace-only debug message yields just the reason. Otherwise, for
            // example, code 7 with debug message "x" gives "ItemAlreadyOwned, x".
            return if (billingResult.debugMessage.isBlank()) {
                reason
            } else {
                reason + ", " + billingResult.debugMessage
            }
        }
}
