/*
 * One listener class handles several buttons on the premium service screen, and the constructor's
 * integer chooses the action. With 0 it calls the fragment's close handler, with 1 it opens the
 * configured subscription screen, and with 2 it opens the configured offer screen. With 3 or any
 * other value it navigates with subscription directions. Each navigation passes the premium
 * service screen as its launch source.
 */
package com.elvino.math;

import android.view.View;

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.ui.premium.PremiumServiceFragment;
import com.elvino.math.ui.premium.PremiumServiceVM;

public final class PremiumClickListener implements View.OnClickListener {
    public final int which;
    public final PremiumServiceFragment fragment;

    public PremiumClickListener(PremiumServiceFragment premiumServiceFragment, int i) {
        this.which = i;
        this.fragment = premiumServiceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        PremiumServiceFragment premiumServiceFragment = this.fragment;
        switch (i) {
            case 0:
                premiumServiceFragment.onCloseClicked();
                return;
            case 1: {
                // The view model is read through the lazy holder at click time rather than
                // captured at construction.
                LazyValue viewModelLazy = premiumServiceFragment.viewModelLazy;
                // Only users without premium are sent to the subscription screen.
                if (KtUtils.areEqual(((PremiumServiceVM) viewModelLazy.getValue()).premiumState.currentValue(), Boolean.FALSE)) {
                    SubscriptionNavigator.openSubscription(NavigationUtils.findNavController(premiumServiceFragment),
                            ((PremiumServiceVM) viewModelLazy.getValue()).config.subscriptionScreen(),
                            SbsScreenLaunchSource.PremiumServiceScreen);
                }
                return;
            }
            case 2:
                // Unlike case 1, this opens the offer screen without checking the premium state.
                SubscriptionNavigator.openOffer(NavigationUtils.findNavController(premiumServiceFragment),
                        ((PremiumServiceVM) premiumServiceFragment.viewModelLazy.getValue()).config.offerScreen(),
                        SbsScreenLaunchSource.PremiumServiceScreen);
                return;
            case 3: {
                SbsScreenLaunchSource source = SbsScreenLaunchSource.PremiumServiceScreen;
                premiumServiceFragment.navigate(new SubscriptionDirections(source));
                return;
            }
            // Behaves the same as case 3, so an unmatched index also navigates with the
            // subscription directions.
            default: {
                SbsScreenLaunchSource source = SbsScreenLaunchSource.PremiumServiceScreen;
                premiumServiceFragment.navigate(new SubscriptionDirections(source));
                return;
            }
        }
    }
}
