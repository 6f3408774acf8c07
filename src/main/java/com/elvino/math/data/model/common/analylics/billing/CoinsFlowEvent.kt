/*
 * Names each step of the coin-purchase flow, from the buy screen through Google Billing, server
 * registration, billing-data sync and acknowledgement to success or error. CoinsPurchaseFlowEvent
 * logs the constant's name, so renaming a constant changes the recorded value.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep

@Keep
enum class CoinsFlowEvent {
    BuyCoinsScreenShow,
    ContinueClicked,
    CloseClicked,

    GoogleBillingScreenLaunch,
    GoogleBillingResultSuccess,
    GoogleBillingResultFailed,

    PurchaseRegisterSuccess,
    PurchaseRegisterFailed,

    SyncUserBillingData,
    SyncUserBillingDataSuccess,
    SyncUserBillingDataFailed,

    AcknowledgeSuccess,
    AcknowledgeFailed,

    CoinsPurchaseSuccess,

    BillingFlowError
}
