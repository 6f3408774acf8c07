/*
 * Routes callbacks of the expert review step 2 fragment to its view model. kind decides how the
 * single argument is read: as a screen action, as a dialog button, or as a Boolean purchase
 * result. Top-up requests launch the fragment's topUpLauncher with null and log an event. Other
 * outcomes go to handleAction, sometimes as TopUpCancelledAction, and most handled cases also log
 * under their own event name.
 */
package com.elvino.math;

import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM;

import kotlin.Unit;

public final class ExpertReviewStep2Lambda extends zh4 implements a93 {
    /**
     * 0 reads ExpertReviewStep2Action, 1 reads DialogAction, and any other value reads a Boolean.
     */
    public final int kind;
    public final ExpertReviewStep2Fragment fragment;

    public ExpertReviewStep2Lambda(ExpertReviewStep2Fragment screen, int i) {
        super(1);
        this.kind = i;
        this.fragment = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        TopUpCancelledAction cancelAction = TopUpCancelledAction.INSTANCE;
        switch (this.kind) {
            case 0:
                ExpertReviewStep2Action action = (ExpertReviewStep2Action) obj;
                ls8.F(action, "action");
                // TopUpBalance never reaches handleAction; every other action is forwarded
                // unchanged and is not logged here.
                if (action instanceof TopUpBalance) {
                    this.fragment.topUpLauncher.a(null);
                    ExpertReviewStep2VM k = this.fragment.getViewModel();
                    qb4[] properties = ExpertReviewStep2VM.propertyRefs;
                    k.logEvent("TopUpButtonClick", null);
                } else {
                    int i = ExpertReviewStep2Fragment.SCREEN_ID;
                    this.fragment.getViewModel().handleAction(action);
                }
                return Unit.INSTANCE;
            case 1:
                DialogAction it = (DialogAction) obj;
                ls8.F(it, "action");
                // Ordinal 0 launches the top-up, ordinal 2 cancels it, and any other ordinal, such
                // as 1, does nothing.
                int ordinal = it.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        int i2 = ExpertReviewStep2Fragment.SCREEN_ID;
                        this.fragment.getViewModel().handleAction(cancelAction);
                        this.fragment.getViewModel().logEvent("TopUpDialogExit", null);
                    }
                } else {
                    this.fragment.topUpLauncher.a(null);
                    ExpertReviewStep2VM k2 = this.fragment.getViewModel();
                    qb4[] properties2 = ExpertReviewStep2VM.propertyRefs;
                    k2.logEvent("TopUpDialogTopUpButtonClick", null);
                }
                return Unit.INSTANCE;
            default:
                // A false result both cancels the top-up in the view model and logs the failure;
                // true only logs success.
                if (!((Boolean) obj).booleanValue()) {
                    int i3 = ExpertReviewStep2Fragment.SCREEN_ID;
                    this.fragment.getViewModel().handleAction(cancelAction);
                    this.fragment.getViewModel().logEvent("TopUpCoinsPurchaseFailed", null);
                } else {
                    int i4 = ExpertReviewStep2Fragment.SCREEN_ID;
                    ExpertReviewStep2VM k3 = this.fragment.getViewModel();
                    qb4[] properties3 = ExpertReviewStep2VM.propertyRefs;
                    k3.logEvent("TopUpCoinsPurchaseSuccess", null);
                }
                return Unit.INSTANCE;
        }
    }
}
