package com.elvino.math

import androidx.compose.ui.text.font.FontFamily

/**
 * The font families of [TextStyles]. The app ships no font resource for them, so each one is the
 * platform's default family.
 */
object AppFonts {
    /** Body sizes: footnotes, sub-headline, body and captions. */
    @JvmField
    val text: FontFamily = FontFamily.Default

    /** Title sizes: title1, title2 and largeTitle. */
    @JvmField
    val display: FontFamily = FontFamily.Default

    /** The large rounded figures of the rounded style. */
    @JvmField
    val rounded: FontFamily = FontFamily.Default
}
