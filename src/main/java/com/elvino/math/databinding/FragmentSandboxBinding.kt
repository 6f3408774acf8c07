package com.elvino.math.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.elvino.math.R

/**
 * The sandbox screen's view binding (layout fragment_sandbox), written by hand: the preference list
 * sits in its list container, the action buttons below it.
 */
class FragmentSandboxBinding private constructor(
    private val rootView: View,
    val removeButton: AppCompatButton,
    val resetButton: AppCompatButton,
    val applyButton: AppCompatButton,
    val closeButton: AppCompatButton,
    val exitButton: AppCompatButton
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSandboxBinding = FragmentSandboxBinding(
            view,
            view.findViewById(R.id.remove_button),
            view.findViewById(R.id.reset_button),
            view.findViewById(R.id.apply_button),
            view.findViewById(R.id.close_button),
            view.findViewById(R.id.exit_button)
        )
    }
}
