package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2

/** What AuthRepository.syncPurchases emits: the account's purchases as the server answered, or why it failed. */
sealed class SyncResult {
    data class Success(val purchases: BillingDataV2?) : SyncResult()

    data class Failure(val error: Throwable) : SyncResult()
}
