/*
 * Answers the platform's view-translation callbacks for a Compose view by running translation
 * actions stored in node configs. Each callback casts the view to AndroidComposeView, writes 1
 * (clear, hide) or 2 (show) into F0 on its h0 object, then walks every entry from n() and reads
 * each node's translated property. Clear invokes the clear-translation action on any node where
 * that property is present. Hide passes false to the set-state action on nodes currently true, and
 * show passes true on nodes currently false.
 */
package com.elvino.math

import android.view.View
import android.view.translation.ViewTranslationCallback
import androidx.compose.ui.platform.AndroidComposeView

class ComposeViewTranslationCallback : ViewTranslationCallback {
    override fun onClearTranslation(view: View): Boolean {
        // The cast throws ClassCastException if this callback is attached to any other kind of
        // view.
        val delegate = (view as AndroidComposeView).h0
        delegate.F0 = 1
        for (entry in delegate.n().values) {
            val config = entry.node.config
            if (DatabaseQueryRunner.getOrNull(config, TranslationProperties.translated) != null) {
                val labeledAction = DatabaseQueryRunner.getOrNull(config, TranslationActions.clearTranslation) as LabeledAction?
                if (labeledAction != null) {
                    val action = labeledAction.action as (() -> Boolean)?
                    if (action != null) {
                        action()
                    }
                }
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val delegate = (view as AndroidComposeView).h0
        delegate.F0 = 1
        for (entry in delegate.n().values) {
            val config = entry.node.config
            // Comparing with true skips nodes whose property is absent as well as those already
            // false.
            if (DatabaseQueryRunner.getOrNull(config, TranslationProperties.translated) == true) {
                val labeledAction = DatabaseQueryRunner.getOrNull(config, TranslationActions.setTranslationState) as LabeledAction?
                if (labeledAction != null) {
                    val action = labeledAction.action as ((Boolean) -> Boolean)?
                    if (action != null) {
                        action(false)
                    }
                }
            }
        }
        return true
    }

    override fun onShowTranslation(view: View): Boolean {
        val delegate = (view as AndroidComposeView).h0
        delegate.F0 = 2
        for (entry in delegate.n().values) {
            val config = entry.node.config
            if (DatabaseQueryRunner.getOrNull(config, TranslationProperties.translated) == false) {
                val labeledAction = DatabaseQueryRunner.getOrNull(config, TranslationActions.setTranslationState) as LabeledAction?
                if (labeledAction != null) {
                    val action = labeledAction.action as ((Boolean) -> Boolean)?
                    if (action != null) {
                        action(true)
                    }
                }
            }
        }
        return true
    }
}
