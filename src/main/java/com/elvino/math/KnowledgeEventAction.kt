package com.elvino.math

import android.content.ActivityNotFoundException
import android.content.Intent
import com.elvino.math.ui.knowledge.KnowledgeFragment

/**
 * Carries out the knowledge screen's events: a [ShareEvent] opens its file (a FileProvider content
 * Uri) in a chooser that offers viewing it or sending it to another app, with read access granted.
 */
class KnowledgeEventAction(
    @JvmField val fragment: KnowledgeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        if (event !is ShareEvent) return
        val target = event.target
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(target.uri, target.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val send = Intent(Intent.ACTION_SEND)
            .setType(target.mimeType)
            .putExtra(Intent.EXTRA_STREAM, target.uri)
            .putExtra(Intent.EXTRA_SUBJECT, target.title)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(view, target.title)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(send))
        try {
            fragment.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.e(e)
        }
    }
}
