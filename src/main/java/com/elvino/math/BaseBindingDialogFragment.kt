package com.elvino.math

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.elvino.math.ui.main_activity.MainActivityVM

/**
 * Base class for DialogFragments that use a DataBinding layout.
 *
 *   * Subclasses supply the layout through [getLayoutResId].
 *   * The dialog has no title and cannot be cancelled by an outside touch or the back key;
 *     this is applied in [onCreateDialog], so concrete dialogs don't repeat it.
 *   * The width is 90% of the screen width and is applied again in [onResume].
 *   * The window background is cleared; override [setupViews] for fragment-specific setup.
 */
abstract class BaseBindingDialogFragment<FragmentBinding : ViewDataBinding> : DialogFragment() {

    /**
     * Inflated lazily with no parent view; the dialog window supplies the container, so the
     * onCreateView container is not used.
     */
    val binding: FragmentBinding by dataBinding {
        DataBindingUtil.inflate(layoutInflater, getLayoutResId(), null, false)
    }

    /** The hosting activity's shared view model. */
    protected val activityVM by activityViewModels<MainActivityVM>()

    /** Sizes the dialog to 90% of the screen width and wraps its height. */
    open fun setupDialogSize() {
        // The window is null until the dialog is created, so nothing is resized before then.
        val attributes = dialog?.window?.attributes
        if (attributes != null) {
            // For example, a 1080 px wide screen gives a 972 px dialog.
            attributes.width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = attributes
    }

    /** Called at the end of [onViewCreated]. */
    open fun setupViews() {}

    abstract fun getLayoutResId(): Int

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, which is why this happens here
        // rather than later.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // LiveData bindings follow the view lifecycle, so updates stop once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    final override fun onResume() {
        // Runs on every resume, so the size is applied again after the window is recreated, such
        // as after rotation.
        setupDialogSize()
        super.onResume()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(null)
        setupViews()
    }
}
