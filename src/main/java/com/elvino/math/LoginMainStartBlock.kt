package com.elvino.math

import androidx.lifecycle.LifecycleOwner
import com.elvino.math.ui.login.LoginMainDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Runs once the login sheet has started: the sheet opens fully expanded, so every step of the
 * flow is shown whole, and it does not stop half-way when dragged down.
 */
fun loginMainStartBlock(lifecycleOwner: LifecycleOwner, fragment: LoginMainDialogFragment) {
    val behavior = (fragment.dialog as? BottomSheetDialog)?.behavior ?: return
    behavior.skipCollapsed = true
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
