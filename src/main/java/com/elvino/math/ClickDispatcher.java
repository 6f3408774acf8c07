/*
 * Serves four click actions from one listener class. The constructor stores kind and two untyped
 * objects, and onClick casts those objects to the types that kind implies. Kinds 0 and 1 advance
 * an onboarding pager. Kind 2 either hands recognised LaTeX back to the caller or opens the
 * paywall. Any other kind forwards to Snackbar. If the objects do not match their kind, the cast
 * throws ClassCastException.
 */
package com.elvino.math;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.elvino.math.ui.ai_chat.ai_tutorial.AIChatTutorialFragment;
import com.elvino.math.ui.onboarding.StartOnboardingFragment;
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialogVM;
import com.google.android.material.snackbar.Snackbar;

import kotlin.TuplesKt;

/**
 * Click listener shared by several screens; {@code kind} selects the action.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Its runtime type depends on kind: a BoardingBinding for 0 and 1, a RecognizeSuccessDialog
     * for 2, and a Snackbar otherwise.
     */
    public final Object payload;
    public final Object extra;
    public final int kind;

    public ClickDispatcher(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        final int k = kind;
        final Object payload = this.payload;
        final Object extra = this.extra;
        switch (k) {
            case 0: {
                BoardingBinding binding = (BoardingBinding) payload;
                AIChatTutorialFragment fragment = (AIChatTutorialFragment) extra;
                ViewPager2 boardingPager = binding.boardingPager;
                // The pager and the action object that wraps the fragment are passed to
                // PagerExtensions.showNextPage.
                PagerExtensions.showNextPage(boardingPager, new TutorialFragmentAction(fragment, 2));
                return;
            }
            case 1: {
                BoardingBinding binding = (BoardingBinding) payload;
                StartOnboardingFragment fragment = (StartOnboardingFragment) extra;
                ViewPager2 boardingPager = binding.boardingPager;
                PagerExtensions.showNextPage(boardingPager, new OnboardingFragmentAction(fragment, 29));
                return;
            }
            case 2: {
                RecognizeSuccessDialog dialog = (RecognizeSuccessDialog) payload;
                LatexBinding binding = (LatexBinding) extra;
                // Solving is allowed only when the view model's access checker agrees; otherwise
                // no result is sent and the dialog stays open behind the paywall.
                if (((RecognizeSuccessDialogVM) dialog.viewModel.getValue()).accessChecker.canSolve()) {
                    // The result bundle carries the LaTeX under "latex_for_solve" with request key
                    // "RecognizeSuccessDialog", so the listener must use both names. The dialog is
                    // dismissed only after the result has been set.
                    FragmentResults.setResult(Bundles.of(TuplesKt.to("latex_for_solve", binding.latex)), dialog, "RecognizeSuccessDialog");
                    dialog.dismissAllowingStateLoss();
                } else {
                    dialog.paywallLauncher.launch();
                }
                return;
            }
            default:
                // Reached for every kind other than 0, 1 and 2.
                Snackbar.a((Snackbar) payload, (View.OnClickListener) extra, view);
                return;
        }
    }
}
