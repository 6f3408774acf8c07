/*
 * Holds the invite screen's state as LiveData fed from UserPreferences, and runs code redemption.
 * The referral code and registration flag are read at construction and refreshed on each profile
 * emission, while the days-left text is computed only once. redeemCode sets the shared loading
 * state around the billing call and starts user sync only when that call succeeds.
 */
package com.elvino.math.ui.invite

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.elvino.math.BaseViewModel
import com.elvino.math.BillingDataSync
import com.elvino.math.LoadingDelegate
import androidx.lifecycle.MutableLiveData
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.UserSyncManager
import com.elvino.math.data.model.main.auth.Data
import com.elvino.math.data.model.main.auth.PurchaseResponse
import com.elvino.math.data.model.main.auth.User
import com.elvino.math.stringOrEmpty
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InviteFragmentVM @Inject constructor(
    private val settings: UserPreferences,
    resources: Resources,
    private val purchaseRepository: BillingDataSync,
    private val syncManager: UserSyncManager,
    private val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    val referralState = MutableLiveData(settings.getProfile2()?.referralString)
    val settingsState = MutableLiveData(settings.isRecentlyRegistered())
    val isLoading = MutableLiveData(false)

    val daysLeftText = MutableLiveData<String?>(null)

    init {
        // The collection runs in viewModelScope, so it stops when the view model is cleared.
        settings.getProfileFlow().onEach { profile ->
            referralState.value = (profile as User?)?.referralString
            settingsState.value = settings.isRecentlyRegistered()
        }.launchIn(viewModelScope)

        // With no stored profile, daysLeftText stays null, and it is not recomputed when the
        // profile flow emits later.
        settings.getProfile2()?.run {
            val createdAtTime = TimeUnit.SECONDS.toMillis(createdAt.toLong())
            val nowTime = System.currentTimeMillis()
            val calDiff = nowTime - createdAtTime
            // Trial period is 14 days from account creation
            val difference = 14 - TimeUnit.MILLISECONDS.toDays(calDiff)
            daysLeftText.setValue(
                resources.getString(
                    R.string.days_left,
                    "$difference ${resources.getQuantityString(R.plurals.days, difference.toInt())}"
                )
            )
        }
    }

    suspend fun redeemCode(code: String): Result<PurchaseResponse<Data>> {
        loadingDelegate.setLoading(true)
        settings.getProfile2()?.uuid.stringOrEmpty()
        // A failed Result is returned to the caller unchanged, and sync is not started.
        val result = purchaseRepository.fetchUserPlan(code).onSuccess {
            syncManager.ensureSyncJob()
            syncManager.syncUserPurchases()
        }
        loadingDelegate.setLoading(false)
        return result
    }

}
