package com.elvino.math.ui.result.recognize_fail

import androidx.lifecycle.lifecycleScope
import com.elvino.math.BaseDialog
import com.elvino.math.DialogRecognizeFailedBinding
import com.elvino.math.R
import com.elvino.math.RecognizeFailedObserver
import kotlinx.coroutines.launch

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
            RecognizeFailedObserver().observe(this@RecognizeFailedDialog)
        }
    }

}
