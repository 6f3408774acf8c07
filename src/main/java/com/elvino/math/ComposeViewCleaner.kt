/*
 * Runs a cleanup block in the recomposer's coroutine context, then clears the view's
 * composition-context tag even if cleanup fails or is cancelled.
 */
package com.elvino.math

import android.view.View

import kotlinx.coroutines.CoroutineScope

class ComposeViewCleaner(
    @JvmField val recomposer: MutableScreenState,
    @JvmField val view: View
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CoroutineUtils.runIn(recomposer.context, ComposeCleanupBlock(null))
        } finally {
            // clear the tag only if it still refers to this recomposer
            if (ViewTags.compositionContext(view) === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
