/*
 * A DialogFragment base whose whole view is a ComposeView showing the subclass's Content, with
 * view models created through a factory that wraps the fragment's default one.
 */
package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * A dialog whose content is Compose ([Content]) and whose view model ([viewModel]) comes from the
 * app graph (ViewModelSwitchProvider).
 */
abstract class ComposeDialogFragment : DialogFragment() {

    abstract val viewModel: BaseViewModel

    @Composable
    abstract fun Content()

    /**
     * Wraps the default factory instead of replacing it; what the wrapper adds is decided by
     * KtUtils.createViewModelFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, that
            // is, with the dialog's view rather than with the fragment object.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@ComposeDialogFragment.Content() }
        }
}
