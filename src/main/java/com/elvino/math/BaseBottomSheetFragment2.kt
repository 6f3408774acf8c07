/*
 * Base class for bottom-sheet dialog fragments whose layout is chosen by the subclass and inflated
 * through data binding, and which share the activity's MainActivityVM. The lifecycle sets things
 * up in order: onCreate applies the theme, onCreateDialog stops touches outside the sheet from
 * dismissing it, and onCreateView returns the binding root. onViewCreated then finds the sheet
 * container, builds its BottomSheetBehavior and calls setupContent, so subclasses can use behavior
 * and bottomSheetView from setupContent onward.
 */
package com.elvino.math

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.elvino.math.ui.main_activity.MainActivityVM
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment2<FragmentBinding : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * The delegate's block inflates getLayoutId() with no parent and without attaching, so
     * getLayoutId must be valid whenever binding is first read.
     */
    val binding: FragmentBinding by dataBinding { DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false) }
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<View>
    lateinit var bottomSheetView: View
    val viewModel: MainActivityVM by activityViewModels()

    override fun getTheme(): Int {
        return R.style.Theme_BottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using the view lifecycle as owner lets bound LiveData stop updating when the view is
        // destroyed, even if the fragment itself lives on.
        val view: View = binding.apply { lifecycleOwner = viewLifecycleOwner }.root
        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the dialog is null or has no view with this id.
        bottomSheetView = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as View
        behavior = BottomSheetBehavior.from(bottomSheetView)
        setupContent()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupContent()
}
