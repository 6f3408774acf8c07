package com.elvino.math

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the AI paywall: its view model comes from the graph's factory; once the view exists the
 * view model is set up ([initViewModel]), then the views ([setUpViews]) and their insets
 * ([applyInsets]). While the paywall loads, its content is dimmed ([showLoader]/[hideLoader]).
 */
abstract class BaseSubscriptionsFragment : BaseFragment4() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
    }

    open fun initViewModel() {}

    open fun applyInsets() {}

    fun showLoader() {
        view?.alpha = 0.5f
    }

    fun hideLoader() {
        view?.alpha = 1f
    }
}
