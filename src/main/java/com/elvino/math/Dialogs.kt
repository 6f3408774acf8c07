package com.elvino.math

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Dialogs that screens show. */
object Dialogs {

    /**
     * Asks to confirm an action: [title] and [message], a button [positive] that runs [onConfirm]
     * and a Cancel button that only closes the dialog.
     */
    @JvmStatic
    fun showConfirmation(fragment: Fragment, title: Int, message: Int, positive: Int, onConfirm: () -> Unit): AlertDialog =
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
}
