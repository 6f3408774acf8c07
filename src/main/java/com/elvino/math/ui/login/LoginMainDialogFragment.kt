/*
 * Runs the login options bottom sheet and reports the login flow to analytics. onAttach forces
 * permissionState to true, starts a new analytics flow (new flow id, step counter 0, current start
 * time), and logs a Start event with the trigger from the navigation arguments. initViews2
 * registers a destination listener and jumps to email confirmation when one is pending. It then
 * binds the view model into the generated binding, wires both option buttons, launches a collector
 * and observes permissionState. onDismiss logs Close with the current screenName and removes the
 * destination listener that initViews2 added.
 */
package com.elvino.math.ui.login

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.ConfirmEmailDirection
import com.elvino.math.FlowIds
import com.elvino.math.FragmentCallback
import com.elvino.math.FragmentLoginMainBinding
import com.elvino.math.FragmentLoginMainBindingImpl
import com.elvino.math.FunctionObserver
import com.elvino.math.HiltBaseFragment2
import com.elvino.math.LoginClickListener
import com.elvino.math.LoginDestinationListener
import com.elvino.math.LoginFlowAnalyticsUseCaseImpl
import com.elvino.math.LoginKeyListener
import com.elvino.math.LoginMainArgs
import com.elvino.math.LoginMainStartCollector
import com.elvino.math.LoginViewModel
import com.elvino.math.MarkerInterface
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName
import com.elvino.math.ui.main_activity.MainActivityVM
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginMainDialogFragment : HiltBaseFragment2<LoginViewModel, FragmentLoginMainBinding>() {

    @Inject lateinit var settings: UserPreferences
    /**
     * Declared as MarkerInterface but cast to LoginFlowAnalyticsUseCaseImpl in onAttach and
     * onDismiss, so any other bound implementation throws ClassCastException there.
     */
    @Inject lateinit var loginFlowAnalyticsUseCase: MarkerInterface
    override fun getTheme(): Int = R.style.Theme_BottomSheetDialog
    override val layout: Int get() = R.layout.fragment_login_main

    private val viewModel: LoginViewModel by viewModels()

    private val mainActivityViewModel: MainActivityVM by activityViewModels()

    private val navArgs: LoginMainArgs by navArgs()

    /**
     * Read by onDismiss to tag the Close event; it starts as Options.
     */
    var screenName: LoginScreenName = LoginScreenName.Options


    /**
     * Kept in a field because removeOnDestinationChangedListener must receive the same instance
     * that was added.
     */
    private val backStackObserver = LoginDestinationListener(this, 2)

    override fun initViews2() {
        navController().addOnDestinationChangedListener(backStackObserver)
        if (settings.isEmailAwaitsConfirmation2) {
            val action = ConfirmEmailDirection("")
            navController().navigate(action)
        }
        // The view model is assigned straight to the generated binding's field, so the dirty bit
        // and rebind below are needed for the layout to pick it up.
        val bindingImpl = binding as FragmentLoginMainBindingImpl
        bindingImpl.mViewModel = viewModel
        // The dirty flags are updated while holding the binding's monitor, which the generated
        // binding also locks when it reads and clears them.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(45)
        bindingImpl.requestRebind()
        binding.firstOptionButton.setOnClickListener(LoginClickListener(this, 0))
        binding.secondOptionButton.setOnClickListener(LoginClickListener(this, 1))
        // The collector runs in the fragment's lifecycleScope, not the view's, so it keeps running
        // until the fragment itself is destroyed.
        lifecycleScope.launch { LoginMainStartCollector(this@LoginMainDialogFragment, this@LoginMainDialogFragment).invoke(this) }
        // Observing with viewLifecycleOwner stops delivery when the dialog's view is destroyed.
        mainActivityViewModel.permissionState.observe(
            viewLifecycleOwner,
            FunctionObserver(3, FragmentCallback(this, 1))
        )
    }

    override fun initViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityViewModel.permissionState.value = true
        val useCase = loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl
        val start = LoginEvent.Start(navArgs.trigger)
        // Begin a new login flow
        useCase.flowId.set(FlowIds.create())
        // The step counter and start time are reset together with the flow id, so later events
        // count steps from 0 and measure time from this attach.
        useCase.stepCounter.set(0)
        useCase.startTime.set(System.currentTimeMillis())
        // The use case is called through its invoke operator and logs the Start event against the
        // Options screen.
        useCase(start, LoginScreenName.Options)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (loginFlowAnalyticsUseCase as LoginFlowAnalyticsUseCaseImpl)(LoginEvent.Close, screenName)
        navController().removeOnDestinationChangedListener(backStackObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Key events on the dialog, such as back presses, go to LoginKeyListener before the
        // default handling.
        dialog.setOnKeyListener(LoginKeyListener(this))
        return dialog
    }

    companion object {
        const val FLAGS_NONE = 0
    }
}
