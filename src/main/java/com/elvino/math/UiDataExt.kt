package com.elvino.math

/** This text, shown as it is. */
fun String.toTextString(): TextData.TextString = TextData.TextString(this)

/** This URL, as an image to load. */
fun String.toImageUrl(): ImageData.ImageURL = ImageData.ImageURL(this)
