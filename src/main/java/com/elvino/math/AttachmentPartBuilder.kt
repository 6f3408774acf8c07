package com.elvino.math

import com.elvino.math.ui.chat.ChatFragmentVMNew

class AttachmentPartBuilder(private val viewModel: ChatFragmentVMNew,
        private val attachment: ChatMessageInput) {
    
    public suspend fun build(): ShareTarget? {
        val fileStore = viewModel.filesRepository
        if (attachment is BitmapInput) {
            val bitmap = attachment.bitmap
            val file = fileStore.saveBitmap(bitmap, "image")
            return ShareTarget(viewModel.fileUtils.toUri(file), "image", "image/*")
        }
        if (attachment is PathInput) {
            val string = attachment.path
            // The path input is written as text content, not copied as a file.
            val result = fileStore.writeText(string, "image")
            val file2 = result.getOrNull()
            // A failed write gives null instead of throwing.
            return if (file2 != null) {
                ShareTarget(viewModel.fileUtils.toUri(file2), "image", "image/*")
            } else {
                null
            }
        }
        // Any other input type throws here.
        throw NoWhenBranchMatchedException()
    }
}
