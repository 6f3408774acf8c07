/*
 * Both methods turn each locale into its Java locale through an AndroidLocale cast and build a
 * PlatformCompat locale list. One wraps that list in a span; the other sets it on the paint.
 */
package com.elvino.math

import androidx.compose.ui.text.intl.AndroidLocale

/**
 * Converts text locales into platform locale lists and locale spans.
 */
internal object TextLocaleHelper {
    fun toLocaleList(localeList: TextLocales): Any {
        return PlatformCompat.createLocaleSpan(
            PlatformCompat.createLocaleList(*localeList.map { (it.androidLocale as AndroidLocale).javaLocale }.toTypedArray())
        )
    }

    fun applyTextLocales(textPaint: StyledTextPaint, localeList: TextLocales) {
        textPaint.textLocales = PlatformCompat.createLocaleList(
            *localeList.map { (it.androidLocale as AndroidLocale).javaLocale }.toTypedArray()
        )
    }
}
