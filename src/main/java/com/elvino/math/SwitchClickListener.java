/*
 * Routes a click to one of nineteen behaviours chosen by the int given at construction. Each case
 * casts the stored target to the type it expects. Cases 0 to 17 each handle one specific screen or
 * dialog, and any other value goes to TextEventsFragment.handleClick. Most cases navigate back,
 * dismiss a dialog, or launch a coroutine in a scope tied to the fragment, its view or its view
 * model. The two permission cases either run the granted action at once, or store a callback and
 * start a system permission request. A target that doesn't match its index fails with
 * ClassCastException on click, not at construction.
 */
package com.elvino.math;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.elvino.math.data.model.common.analylics.LoginClickType;
import com.elvino.math.data.model.common.analylics.LoginEvent;
import com.elvino.math.data.model.common.analylics.LoginScreenName;
import com.elvino.math.ui.auto_solver.AutoSolverFragment;
import com.elvino.math.ui.autosolution.AutoSolutionDetailsFragment;
import com.elvino.math.ui.input.InputFragment;
import com.elvino.math.ui.login.email_confirmation.EmailConfirmationFragment;
import com.elvino.math.ui.login.email_confirmation.EmailConfirmationFragmentVM;
import com.elvino.math.ui.login.login_email.LoginEmailFragment;
import com.elvino.math.ui.onboarding.StartOnboardingFragment;
import com.elvino.math.ui.paywall.PaywallFragment;
import com.elvino.math.ui.permissions.CameraPermissionFragment;
import com.elvino.math.ui.permissions.NotificationPermissionFragment;
import com.elvino.math.ui.policy.PolicyDialog;
import com.elvino.math.ui.policy.PolicyFragment;
import com.elvino.math.ui.result.recognize_fail.RecognizeFailedDialog;
import com.elvino.math.ui.solution.SolutionFragment;
import com.elvino.math.ui.solution_steps.StepsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shared click listener; {@code switching_field} selects which screen's click handler runs.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int switching_field;
    /**
     * The field is typed as View.OnCreateContextMenuListener, which Fragment and Dialog both
     * implement, so any screen fits here. Its real class must match the cast in the chosen case.
     */
    public final View.OnCreateContextMenuListener target;

    public SwitchClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.switching_field = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                AutoSolverFragment fragment = (AutoSolverFragment) this.target;
                // Cases 0 and 3 pop the navigation back stack and ignore popBackStack's result.
                FragmentNavigation.findNavController(fragment).popBackStack();
                return;
            }
            case 1: {
                NavigationFragment fragment = (AutoSolutionDetailsFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 2: {
                ActionFragment fragment = (ActionFragment) this.target;
                // Hands ActionRunner.run the fragment together with a FragmentAction built on that
                // same fragment with selector 23.
                ActionRunner.run(fragment, new FragmentAction(fragment, 23));
                return;
            }
            case 3: {
                InputFragment fragment = (InputFragment) this.target;
                FragmentNavigation.findNavController(fragment).popBackStack();
                return;
            }
            case 4: {
                EmailConfirmationFragment fragment = (EmailConfirmationFragment) this.target;
                EmailConfirmationFragmentVM viewModel = (EmailConfirmationFragmentVM) fragment.viewModel.getValue();
                String email = viewModel.userRepository.getEmail();
                // With no stored email the click does nothing; otherwise the confirmation
                // coroutine runs in the view model's scope, so it is tied to the view model rather
                // than the fragment.
                if (email != null) {
                    CoroutineLauncher.launch(ViewModelScopes.getScope(viewModel), null, 0,
                            new EmailConfirmationCoroutine(viewModel, email, null), 3);
                }
                return;
            }
            case 5: {
                LoginEmailFragment fragment = (LoginEmailFragment) this.target;
                LoginFlowAnalyticsUseCase analytics = fragment.loginFlowAnalyticsUseCase;
                LoginEvent.ClickEvent event = new LoginEvent.ClickEvent(LoginClickType.Next);
                LoginScreenName name = LoginScreenName.EnterEmail;
                ((LoginFlowAnalyticsUseCaseImpl) analytics).log(event, name);
                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(fragment), null, 0,
                        new LoginEmailCoroutine(fragment, null), 3);
                return;
            }
            case 6: {
                StartOnboardingFragment fragment = (StartOnboardingFragment) this.target;
                // Runs in the scope that ViewLifecycleScopes gives for the fragment's view, not in
                // the fragment's own lifecycle scope.
                CoroutineLauncher.launch(ViewLifecycleScopes.getViewLifecycleScope(fragment), null, 0,
                        new StartOnboardingCoroutine(fragment, null), 3);
                return;
            }
            case 7: {
                NavigationFragment fragment = (PaywallFragment) this.target;
                // Navigates by the openAutoSolverWithPopBackStack action id, wrapped in
                // ActionDirections.
                fragment.navigate(new ActionDirections(R.id.openAutoSolverWithPopBackStack));
                return;
            }
            case 8: {
                CameraPermissionFragment fragment = (CameraPermissionFragment) this.target;
                PermissionManager permissionManager = fragment.permissionManager;
                // Selector 0 builds the action run on grant and selector 1 the one run on denial.
                CameraPermissionAction onGranted = new CameraPermissionAction(fragment, 0);
                CameraPermissionAction onDenied = new CameraPermissionAction(fragment, 1);
                PermissionManagerImpl manager = (PermissionManagerImpl) permissionManager;
                // When the camera permission is already held, the granted action runs
                // synchronously and no request starts. Otherwise the callback is stored on the
                // manager, replacing any earlier one, before the launcher is started.
                if (((PermissionStatusChecker) manager.statusChecker).hasCameraPermission()) {
                    onGranted.invoke();
                } else {
                    manager.cameraCallback = new PermissionCallback(manager, onGranted, onDenied);
                    String[] permissions = {"android.permission.CAMERA"};
                    manager.cameraLauncher.launch(permissions);
                }
                return;
            }
            case 9: {
                NotificationPermissionFragment fragment = (NotificationPermissionFragment) this.target;
                PermissionManager permissionManager = fragment.permissionManager;
                NotificationPermissionAction onGranted = new NotificationPermissionAction(fragment, 0);
                NotificationPermissionAction onDenied = new NotificationPermissionAction(fragment, 1);
                PermissionManagerImpl manager = (PermissionManagerImpl) permissionManager;
                // The runtime notification permission only exists on API 33 and above
                if (Build.VERSION.SDK_INT >= 33 && !((PermissionStatusChecker) manager.statusChecker).hasNotificationPermission()) {
                    // The request path only runs on API 33 and above when the permission is
                    // missing. In every other case onGranted runs immediately, with no request.
                    manager.notificationCallback = new PermissionCallback(manager, onGranted, onDenied);
                    manager.notificationLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    onGranted.invoke();
                }
                return;
            }
            case 10: {
                PolicyDialog dialog = (PolicyDialog) this.target;
                LoginFlowAnalyticsUseCase analytics = dialog.loginFlowAnalyticsUseCase;
                LoginEvent.ClickEvent event = new LoginEvent.ClickEvent(LoginClickType.Exit);
                // The screen name logged depends on whether the dialog's arguments mark it as
                // terms of use or as privacy policy. The Exit event is logged before dismissing.
                LoginScreenName name = ((PolicyDialogArgs) dialog.args.getValue()).isTermsOfUse ? LoginScreenName.TermsOfUse
                        : LoginScreenName.PrivacyPolicy;
                ((LoginFlowAnalyticsUseCaseImpl) analytics).log(event, name);
                dialog.dismiss();
                return;
            }
            case 11: {
                NavigationFragment fragment = (PolicyFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 12: {
                // Cases 12 and 13 only dismiss their bottom sheet, with no result or analytics.
                BottomSheetDialogFragment dialog = (RecognizeFailedDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 13: {
                BottomSheetDialogFragment dialog = (CollectAction) this.target;
                dialog.dismiss();
                return;
            }
            case 14: {
                NavigationFragment fragment = (SolutionFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 15: {
                NavigationFragment fragment = (StepsFragment) this.target;
                fragment.navigateUp();
                return;
            }
            case 16: {
                DialogFragment dialog = (SubscriptionOkDialog) this.target;
                // Posts an empty Bundle under the key "SubscriptionOkDialog" before dismissing, so
                // the result is sent while the dialog is still attached.
                FragmentResultHelper.setResult(new Bundle(0), dialog, "SubscriptionOkDialog");
                dialog.dismiss();
                return;
            }
            case 17: {
                com.facebook.internal.a dialog = (com.facebook.internal.a) this.target;
                dialog.cancel();
                return;
            }
            default: {
                // Any index outside 0 to 17, including negatives, lands here and requires a
                // TextEventsFragment target.
                TextEventsFragment fragment = (TextEventsFragment) this.target;
                fragment.handleClick();
                return;
            }
        }
    }
}
