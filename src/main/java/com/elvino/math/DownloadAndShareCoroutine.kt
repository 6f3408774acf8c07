/*
 * Writes the source text to a file named after the item's title through the view model's
 * repository. It then emits a share event with the file's URI, title and MIME type.
 */
package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import java.io.File

class DownloadAndShareCoroutine(
    private val viewModel: KnowledgeFragmentVM,
    private val source: String,
    private val item: FileItem,
    private val mimeType: String
) {
    suspend operator fun invoke() {
        val downloadedFile = viewModel.filesRepository.writeText(source, item.title)
        // If the write fails, nothing is emitted or logged.
        if (downloadedFile.isSuccess) {
            val file: File = downloadedFile.getOrThrow()
            val title = item.title
            val uri = viewModel.fileUtils.toUri(file)
            viewModel._events.emit(
                ShareEvent(
                    ShareTarget(
                        uri,
                        title,
                        mimeType
                    )
                )
            )
        }
    }
}
