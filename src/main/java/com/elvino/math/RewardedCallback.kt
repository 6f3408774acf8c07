package com.elvino.math

import com.google.android.gms.ads.OnUserEarnedRewardListener

/**
 * The reward listener of a shown rewarded (kind 1) or rewarded interstitial (kind 0) ad: both run
 * [callback] when the user earns the reward. Nothing is credited here.
 */
class RewardedCallback(
    private val callback: () -> Unit,
    private val kind: Int
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: Any) {
        callback()
    }
}
