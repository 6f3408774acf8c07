package com.elvino.math

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Helpers for the HTML that MathView builds, and the bindings' coloured text spans. */
object CommonUtils {
    private const val ASSET_ROOT = "file:///android_asset/"

    /**
     * The base URL an HTML page needs for its links: the app's assets when it links to them (so
     * that the page may load them), else null.
     */
    @JvmStatic
    fun baseUrlOf(html: String): String? = if (html.contains(ASSET_ROOT)) ASSET_ROOT else null

    /**
     * The bindings' span adapter: the first occurrence of [span] in [target]'s text is drawn in the
     * colour [colorRes] (resolved with [view]'s context). Text without the span stays as it is.
     */
    @JvmStatic
    fun bindTextWithColor(colorRes: Int, target: TextView, view: TextView, span: String) {
        val text = target.text ?: return
        val start = text.indexOf(span)
        if (span.isEmpty() || start < 0) return
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(view.context, colorRes)),
            start, start + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        target.text = spannable
    }
}
