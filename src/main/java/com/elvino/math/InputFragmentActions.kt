package com.elvino.math

import androidx.navigation.fragment.findNavController
import com.elvino.math.ui.input.InputFragment
import com.elvino.math.ui.ticket.model.Pick
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The math-input screen's controller (InputFragment.inputController); nothing in the tree sets or calls it. */
interface InputController

/**
 * The steps around InputFragment's pick action (FragmentActionHandler): 0 turns the loader on
 * before it, 2 turns it off after it and goes back to the asking screen.
 */
class InputFragmentCallback(private val fragment: InputFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.loadingDelegate.setLoading(true)
            2 -> {
                fragment.viewModel.loadingDelegate.setLoading(false)
                fragment.findNavController().popBackStack()
            }
        }
    }
}

/**
 * InputFragment's pick action: the typed formula, drawn as a picture, goes back to the asking
 * screen under the pick's result key (CaptureGalleryAction).
 */
fun InputFragmentTask(fragment: InputFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val pick = fragment.pickMode as Pick
    val uri = fragment.saveFormulaPicture()
    fragment.parentFragmentManager.setFragmentResult(pick.resultKey, pick.resultOf(uri))
}
