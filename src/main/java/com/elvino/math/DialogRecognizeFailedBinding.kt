/*
 * Wraps the inflated dialog_recognize_failed root and looks up its button once, at bind time.
 */
package com.elvino.math

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of dialog_recognize_failed: the message and the dismissing button. */
class DialogRecognizeFailedBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * findViewById returns null when the view lacks this id, and assigning that to the non-null
     * TextView throws during bind.
     */
    val tvOnBoardingSkip: TextView = rootView.findViewById(R.id.tv_on_boarding_skip)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DialogRecognizeFailedBinding = DialogRecognizeFailedBinding(view)
    }
}
