package com.elvino.math

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.elvino.math.ui.pop_up.PopUpConfig
import com.elvino.math.ui.pop_up.PopUpDialog

/**
 * Shows a [PopUpConfig] over a screen: title, description and its action button, in the generic
 * pop-up (PopUpDialog, tag "pop_up_fragment", as PopUpFragmentRequest names it). [onResult] gets
 * every [PopUpAction] the user takes; showPopUp's onAction runs on the first option.
 */
class PopUpPresenter(private val fragment: Fragment, private val onResult: (PopUpAction) -> Unit = {}) {
    fun showPopUp(config: PopUpConfig, onAction: () -> Unit = {}) {
        val manager = fragment.childFragmentManager
        manager.setFragmentResultListener(PopUpDialog.TAG, fragment) { _, bundle ->
            val action = BundleCompat.getSerializable(bundle, PopUpDialog.ACTION_KEY, PopUpAction::class.java)
                ?: return@setFragmentResultListener
            if (action == PopUpAction.Option1) onAction()
            onResult(action)
        }
        PopUpDialog.newInstance(config).show(manager, PopUpDialog.TAG)
    }
}
