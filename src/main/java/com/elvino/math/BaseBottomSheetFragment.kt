/*
 * Base for bottom sheets drawn in Compose. The dialog is a BaseBottomSheetDialog, and the view is
 * a full-width ComposeView that draws the subclass's RenderContent. Every sheet shares the
 * MainActivityVM of its host activity.
 */
package com.elvino.math

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.elvino.math.ui.main_activity.MainActivityVM
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so sheets and the activity share one instance.
     */
    val mainViewModel: MainActivityVM by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog(requireContext())
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return ComposeView(requireContext()).apply {
            // Frees the composition when the view tree's lifecycle is destroyed, so it ends with
            // the fragment's view.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RenderContent()
            }
            layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    @Composable
    abstract fun RenderContent()
}
