package com.elvino.math.ui.result.recognize_fail

import androidx.lifecycle.lifecycleScope
import com.elvino.math.BaseDialog
import com.elvino.math.DialogRecognizeFailedBinding
import com.elvino.math.R
import com.elvino.math.RecognizeFailedObserver
import kotlinx.coroutines.launch
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dialog shown when recognition fails.
 */
class RecognizeFailedDialog : BaseDialog<DialogRecognizeFailedBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutId: Int = R.layout.dialog_recognize_failed

    override fun initViews() {
        binding.tvOnBoardingSkip.setOnClickListener {
            dismiss()
        }

        // lifecycleScope cancels this observation when the dialog is destroyed, so it cannot
        // outlive the dialog.
        lifecycleScope.launch {
            RecognizeFailedObserver(this@RecognizeFailedDialog, this@RecognizeFailedDialog).invoke(this)
        }
    }

    /** The failure is a bottom sheet (RecognizeFailedLayoutSetup sets its peek and top margin). */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    val behavior: BottomSheetBehavior<*>
        get() = (requireDialog() as BottomSheetDialog).behavior

    /** The sheet's content: the dialog's view inside the sheet. */
    val contentView: View
        get() = requireView()
}
