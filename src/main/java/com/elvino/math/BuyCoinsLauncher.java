/*
 * Configures a ResultLauncher in two fixed ways, each wrapping the caller's callback in a
 * SwitchCallback.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import androidx.fragment.app.Fragment;

import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource;

public final class BuyCoinsLauncher extends ResultLauncher {
    /**
     * Uses the default contract, CropDialogFragment.LOG_TAG as key and SwitchCallback variant 7.
     */
    public BuyCoinsLauncher(Fragment fragment, Function1 function1) {
        super(fragment, ResultContract.DEFAULT, CropDialogFragment.LOG_TAG, new SwitchCallback(7, function1));
        Checks.checkNotNullParameter(fragment, "invokingFragment");
    }

    public BuyCoinsLauncher(Fragment fragment, CoinsScreenLaunchSource coinsScreenLaunchSource, ExpertReviewStep2Lambda expertReviewStep2Lambda) {
        // Builds the contract from the launch source, uses the key BuyCoinsFragmentV2Result and
        // SwitchCallback variant 5; the null checks run only after super has received the values.
        super(fragment, new BindingFactory(coinsScreenLaunchSource, 19), "BuyCoinsFragmentV2Result", new SwitchCallback(5, expertReviewStep2Lambda));
        Checks.checkNotNullParameter(fragment, "invokingFragment");
        Checks.checkNotNullParameter(coinsScreenLaunchSource, "launchSource");
    }
}
