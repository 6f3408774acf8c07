package com.elvino.math

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's action key on a form field ("done", "next", "go" or Enter) runs [handler], as the
 * screen's Next button would; [kind] tells the call sites apart.
 */
class EditorActionListener(private val handler: () -> Unit, private val kind: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val isAction = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_GO ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (!isAction) return false
        handler()
        return true
    }
}
