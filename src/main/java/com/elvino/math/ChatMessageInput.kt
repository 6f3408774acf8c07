package com.elvino.math

import android.graphics.Bitmap

/**
 * An image of the chat that is written to a file to be shared: a bitmap in memory
 * ([BitmapInput]) or what a path or address points at ([PathInput]).
 */
sealed interface ChatMessageInput

/** An image held as a bitmap; it is saved as a PNG file. */
data class BitmapInput(val bitmap: Bitmap) : ChatMessageInput

/** An image at a local path or an address; its bytes are copied into a file. */
data class PathInput(val path: String) : ChatMessageInput
