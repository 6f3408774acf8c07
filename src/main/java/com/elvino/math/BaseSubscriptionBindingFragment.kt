package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base of the discount paywall: the layout of [getLayoutId] bound to the binding class [B]; once
 * the view exists the arguments are read ([loadArgs]), the views set up ([setupViews]) and the
 * hints given their insets ([onSetupHintViews]). The view model comes from the graph's factory.
 */
abstract class BaseSubscriptionBindingFragment<B : ViewBinding> : Fragment() {

    abstract fun getLayoutId(): Int

    private var _binding: B? = null
    val binding: B get() = checkNotNull(_binding) { "${javaClass.simpleName} has no view" }

    private var plansAdapter: SubscriptionsAdapter? = null
    private var pendingPlans: SubscriptionScreenEvent.Items? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        _binding = bindView(bindingClassOf(this), view) as B
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArgs()
        setupViews()
        onSetupHintViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        plansAdapter = null
    }

    open fun loadArgs() {}

    open fun setupViews() {}

    open fun onSetupHintViews() {}

    /** The paywall's result for the screen; [adapter] is the list the plans go to. */
    fun adaptAITabsConfig(state: SubscriptionState, adapter: SubscriptionsAdapter) {
        plansAdapter = adapter
        pendingPlans?.let { adapter.submitList(it.items) }
        pendingPlans = null
        showSubscriptionState(state)
    }

    /** The view model's events: plans (kept until the list is known), actions, close. */
    fun handleEvent(event: SubscriptionScreenEvent) {
        val adapter = plansAdapter
        if (event is SubscriptionScreenEvent.Items && adapter == null) pendingPlans = event
        else applySubscriptionEvent(event, adapter)
    }
}
