/*
 * Input method service whose input view is a new MainKeyboardView built on the service context;
 * onCreate adds nothing beyond the superclass.
 */
package com.elvino.math.ui.components.keyboard

import android.inputmethodservice.InputMethodService
import android.view.View

class MathKeyboardService : InputMethodService() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun onCreateInputView(): View {
        return MainKeyboardView(this@MathKeyboardService)
    }
}
