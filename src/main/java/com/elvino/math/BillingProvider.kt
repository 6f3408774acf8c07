package com.elvino.math

/**
 * The billing backend under the name the view-model graph casts it to (provider 38,
 * SubscriptionRepositoryImpl); InviteFragmentVM and UserSyncManager take it as BillingDataSync.
 */
interface BillingProvider : BillingDataSync
