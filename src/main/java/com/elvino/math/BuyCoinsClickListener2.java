/*
 * One listener class serves several buttons of the buy-coins fragment, and the integer given at
 * construction picks which action onClick runs. With 0 it logs a close event and dismisses the
 * fragment. With 1 it starts a purchase coroutine in the view model's scope, handing it the host
 * activity. With 2 it navigates to the coins screen, and any other value navigates with
 * CoinsScreenDirections built from true.
 */
package com.elvino.math;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elvino.math.data.model.common.analylics.billing.CoinsFlowEvent;
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentV2;
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM;

public final class BuyCoinsClickListener2 implements View.OnClickListener {
    public final int which;
    public final BuyCoinsFragmentV2 fragment;

    public BuyCoinsClickListener2(BuyCoinsFragmentV2 buyCoinsFragmentV2, int i) {
        this.which = i;
        this.fragment = buyCoinsFragmentV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        BuyCoinsFragmentV2 buyCoinsFragmentV2 = this.fragment;
        switch (i) {
            case 0: {
                BuyCoinsFragmentVM viewModel = buyCoinsFragmentV2.getViewModel();
                CoinsFlowTracker.trackEvent(viewModel.analytics, CoinsFlowEvent.CloseClicked, null, null, null, 10);
                buyCoinsFragmentV2.dismiss();
                return;
            }
            case 1: {
                BuyCoinsFragmentVM viewModel = buyCoinsFragmentV2.getViewModel();
                FragmentActivity activity = buyCoinsFragmentV2.requireActivity();
                // The activity is fetched at click time and passed into the coroutine, and
                // requireActivity throws if the fragment is not attached at that moment.
                CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, 0, new PurchaseCoinsLambda(viewModel, activity, null), 3);
                return;
            }
            case 2:
                NavigationUtils.findNavController(buyCoinsFragmentV2).navigate(NavActions.coinsScreenAction());
                return;
            default:
                NavigationUtils.findNavController(buyCoinsFragmentV2).navigate(new CoinsScreenDirections(true));
                return;
        }
    }
}
