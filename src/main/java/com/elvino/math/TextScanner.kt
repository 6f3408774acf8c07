package com.elvino.math

/**
 * Finds where the text (the problem) is in a picture: the picture, prepared for recognition, with
 * the box around its text. [MlKitTextScanner] implements it with ML Kit.
 */
interface TextScanner : TagMarker {
    suspend fun recognize(input: UriItem): Result<BitmapRegion>
}
