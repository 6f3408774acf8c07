/*
 * Suspends until initJob completes; the cast requires a PlayBillingManager.
 */
package com.elvino.math

import com.elvino.math.ui.splash.SplashFragmentVM

suspend fun SplashFragmentVM.awaitBillingInit() {
    (billingManager.get() as PlayBillingManager).initJob.await()
}
