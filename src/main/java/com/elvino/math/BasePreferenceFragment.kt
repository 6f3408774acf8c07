package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat

/**
 * A preference screen bound to a view model of the app's graph: [layoutResId] names its preference
 * XML, [setupPreferences] runs once the preferences exist. When [contentLayoutId] is set, the screen's
 * view is that layout, with the preference list placed in its `android:id/list_container`.
 */
abstract class BasePreferenceFragment<VM : BaseViewModel> : PreferenceFragmentCompat() {

    /** The preference XML resource of the screen. */
    abstract val layoutResId: Int

    /** The layout around the preference list; 0 keeps the library's plain list. */
    open val contentLayoutId: Int = 0

    open fun setupPreferences() {}

    /** View models come from the app's graph (ViewModelSwitchProvider). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(layoutResId, rootKey)
        setupPreferences()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        if (contentLayoutId == 0) return list
        val content = inflater.inflate(contentLayoutId, container, false)
        content.findViewById<ViewGroup>(android.R.id.list_container).addView(list)
        return content
    }
}
