package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the priority paywalls: the layout of [layoutResId]; once the view exists the arguments
 * go to the view model ([passArgsToViewModel]), the views are set up ([setupUi]) and given their
 * insets ([applyWindowInsets]). The view model comes from the graph's factory.
 */
abstract class BaseDiscountFragment : Fragment(), LayoutIdOwner {

    abstract val layoutResId: Int

    override val layoutId: Int get() = layoutResId

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passArgsToViewModel()
        setupUi()
        applyWindowInsets()
    }

    open fun passArgsToViewModel() {}

    open fun setupUi() {}

    open fun applyWindowInsets() {}
}
