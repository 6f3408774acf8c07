package com.elvino.math.paid

import com.elvino.math.TestApp
import com.elvino.math.data.model.main.autosolver.ads.AdType
import com.elvino.math.data.model.main.autosolver.ads.AdWrapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ads that the solver screens try before a free solve, through the AdsManager the graph gives
 * them: AdMob is not served, every ad fails to load, so no ad comes back and nothing is granted.
 */
@RunWith(RobolectricTestRunner::class)
class AdsBeforeSolvingTest {

    @Test
    fun everyAdTypeFailsSoTheFreeFlowGoesOnWithoutAnAd() {
        TestApp.start()
        val ads = TestApp.graph().recognitionRepository.get()
        var shown = 0
        var done = false
        var ad: AdWrapper? = null
        MainScope().launch {
            ad = ads.loadAd({ shown++ }, { shown-- }, arrayOf(AdType.Rewarded, AdType.RewardedInterstitial, AdType.Interstitial))
            done = true
        }
        assertTrue(TestApp.until { done })
        assertNull(ad)
        assertEquals(0, shown)
        assertFalse(TestApp.settings().hasSubscription())
    }
}
