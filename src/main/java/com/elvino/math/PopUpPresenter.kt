package com.elvino.math

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.elvino.math.ui.pop_up.PopUpConfig

/** Shows a [PopUpConfig] over a screen: title, description and its action button. */
class PopUpPresenter(private val fragment: Fragment) {
    fun showPopUp(config: PopUpConfig, onAction: () -> Unit = {}) {
        val context = fragment.requireContext()
        AlertDialog.Builder(context)
            .setTitle(config.title.toText(context))
            .apply { config.description?.let { setMessage(it.toText(context)) } }
            .setPositiveButton(config.option1Text?.toText(context) ?: context.getString(R.string.got_it)) { _, _ -> onAction() }
            .show()
    }
}
