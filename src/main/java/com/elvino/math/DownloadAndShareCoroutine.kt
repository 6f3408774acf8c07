package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import java.io.File

class DownloadAndShareCoroutine(
    private val viewModel: KnowledgeFragmentVM,
    private val source: String,
    private val item: KnowledgeItem,
    private val mimeType: String
) {
    suspend operator fun invoke() {
        // The item title names the written file and is also used as the share title.
        val downloadedFile = viewModel.fileWriter.writeText(source, item.getTitle())
        // A failed write emits no share event.
        if (downloadedFile.isSuccess) {
            val file: File = downloadedFile.getOrThrow()
            val title = item.getTitle()
            val uri = viewModel.uriProvider.toUri(file)
            viewModel.shareEvents.emit(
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
