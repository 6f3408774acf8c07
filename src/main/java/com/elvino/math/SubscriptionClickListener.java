/*
 * A single click listener class that serves several buttons of a SubscriptionsFragment. The type
 * chosen at construction selects what a click does: log and navigate, restore or start a purchase
 * through the view model, or dispatch a SubscriptionAction.
 */
package com.elvino.math;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elvino.math.data.model.common.analylics.billing.SbsEvent;
import com.elvino.math.ui.subscription.regular.SubscriptionsFragment;
import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int type;
    public final SubscriptionsFragment fragment;

    public SubscriptionClickListener(SubscriptionsFragment subscriptionsFragment, int i) {
        this.type = i;
        this.fragment = subscriptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SubscriptionsFragment subscriptionsFragment = this.fragment;
        switch (i) {
            // Type 0 logs the skip event and then navigates up, out of the fragment.
            case 0:
                SubscriptionsVmActions.logEvent(subscriptionsFragment.getViewModel(), SbsEvent.SkipClicked);
                FragmentNavigation.findNavController(subscriptionsFragment).navigateUp();
                return;
            // Type 1 logs the restore event, then launches PurchaseSubscriptionCoroutine in the
            // view model's scope with the current activity.
            case 1:
                SubscriptionsFragmentVM viewModel2 = subscriptionsFragment.getViewModel();
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                FragmentActivity activity = subscriptionsFragment.requireActivity();
                SubscriptionsVmActions.logEvent(viewModel2, SbsEvent.RestoreClicked);
                CoroutineLaunchers.launch(ViewModelScopes.getViewModelScope(viewModel2), null, 0, new PurchaseSubscriptionCoroutine(viewModel2, activity, null), 3);
                return;
            // Type 2 starts the subscription flow on the view model with the attached activity.
            case 2:
                SubscriptionsFragmentVM viewModel3 = subscriptionsFragment.getViewModel();
                FragmentActivity activity2 = subscriptionsFragment.requireActivity();
                SubscriptionsVmActions.startSubscriptionFlow(viewModel3, activity2);
                return;
            // Type 3 dispatches SubscriptionAction(false).
            case 3:
                subscriptionsFragment.dispatchAction(new SubscriptionAction(false));
                return;
            // Any type outside 0 to 3 falls here and dispatches SubscriptionAction(true).
            default:
                subscriptionsFragment.dispatchAction(new SubscriptionAction(true));
                return;
        }
    }
}
