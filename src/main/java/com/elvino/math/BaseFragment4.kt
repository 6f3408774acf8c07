package com.elvino.math

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Root of the app's fragments. A subclass names its layout in [layoutId] (0 = it builds its own
 * view in onCreateView); once the view exists, [setUpViews], [setupListeners] and [onViewReady]
 * run in that order.
 */
abstract class BaseFragment4 : Fragment(), LayoutIdOwner {

    override val layoutId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId != 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setupListeners()
        onViewReady()
    }

    open fun setUpViews() {}

    open fun setupListeners() {}

    open fun onViewReady() {}

    companion object {
        /** Shows a plain error dialog with the given title and message and an OK button. */
        @JvmStatic
        fun showErrorDialog(fragment: Fragment, title: String, message: String) {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /** Fields that the screen declares with @Inject are filled from the graph (FragmentInjectors). */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjectors.inject(this)
    }

    /** View models that the graph builds (ViewModelSwitchProvider) come from the activity's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)
}
