/*
 * Names each step of the subscription flow: screen show and close, continue, skip with confirm or
 * decline, restore, the Google Billing launch and result, registration, sync, acknowledgement and
 * the final outcome.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep

@Keep
enum class SbsEvent {
    SubscriptionScreenShow,
    SubscriptionScreenClosed,
    ContinueClicked,
    SkipClicked,
    SkipConfirmed,
    SkipDeclined,
    RestoreClicked,

    GoogleBillingScreenLaunch,
    GoogleBillingResultSuccess,
    GoogleBillingResultFailed,

    SubscriptionRegisterSuccess,
    SubscriptionRegisterFailed,

    SyncUserBillingData,
    SyncUserBillingDataSuccess,
    SyncUserBillingDataFailed,

    AcknowledgeSuccess,
    AcknowledgeFailed,

    RestoreRequest,
    RestoreSubscriptionFound,

    SubscriptionSuccess,
    RestoreSuccess,

    BillingFlowError
}
