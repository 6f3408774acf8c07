/*
 * Copies text to the system clipboard, keeping its span styles when it has any. copyAnnotated
 * copies the raw text when the span list is null or empty. Otherwise it builds a SpannableString,
 * and for each span it writes the style into a fresh Parcel held by a PayloadHolder,
 * base64-encodes the marshalled bytes and attaches them as an Annotation over that span's range.
 * Each style property is written only when set, as a tag byte from 1 to 12 followed by its value,
 * so any reader of the annotation must use the same tags and value layouts.
 */
package com.elvino.math

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64

class ClipboardHelper(context: Context) : ClipboardAccess {
    /**
     * Looked up once in init; every copy goes through this one manager.
     */
    private val clipboard: ClipboardManager

    init {
        // The cast on the next line throws if the lookup gives null or another type, so
        // construction fails instead of a later copy.
        val systemService = context.getSystemService("clipboard")
        clipboard = systemService as ClipboardManager
    }

    override fun copyAnnotated(annotated: AnnotatedText) {
        var spans = annotated.spans
        // A null span list counts as empty, so both cases copy only the raw text with no
        // annotations.
        if ((if (spans != null) spans else emptyList<Range<SpanStyle>>()).isEmpty()) {
            val data = ClipData.newPlainText(
                "plain text",
                annotated.text as CharSequence
            )
            clipboard.setPrimaryClip(data)
        } else {
            val string = SpannableString(annotated.text as CharSequence)
            val encoder = PayloadHolder(10)
            if (spans == null) {
                spans = emptyList<Range<SpanStyle>>()
            }
            // Each span style is written to a parcel and attached as a base64 annotation
            val iterator = spans.iterator()
            while (iterator.hasNext()) {
                val range = iterator.next()
                val style = range.item as SpanStyle
                // Each span gets a new parcel, so one span's annotation never carries bytes
                // written for an earlier span.
                encoder.parcel.recycle()
                encoder.parcel = Parcel.obtain()
                // Unspecified properties are skipped entirely, so a style with nothing set yields
                // an empty payload.
                if (style.color != Color.Unspecified) {
                    encoder.writeByte2(1.toByte())
                    encoder.parcel.writeLong(style.color)
                }

                val fontSize = style.fontSize
                if (!TextUnit.isEqual(fontSize, TextUnit.Unspecified)) {
                    encoder.writeByte2(2.toByte())
                    encoder.writeTextUnitPacked(fontSize)
                }

                val fontWeight = style.fontWeight
                if (fontWeight != null) {
                    encoder.writeByte2(3.toByte())
                    encoder.parcel.writeInt(fontWeight.weight)
                }

                val fontStyle = style.fontStyle
                if (fontStyle != null) {
                    // Only value 1 is written as 1; every other style value is written as 0.
                    val styleValue = fontStyle.value
                    encoder.writeByte2(4.toByte())
                    encoder.writeByte2(
                        (
                            if (styleValue == 1)
                                1 else
                                0).toByte()
                    )
                }

                val fontSynthesis = style.fontSynthesis
                if (fontSynthesis != null) {
                    val synthesisValue = fontSynthesis.value
                    encoder.writeByte2(5.toByte())
                    val synthesisByte: Int
                    // Values 0 to 3 are kept as they are and anything else becomes 0; for example,
                    // a value of 5 is stored as 0.
                    if (synthesisValue == 0) {
                        synthesisByte = 0
                    } else if (synthesisValue == 1) {
                        synthesisByte = 1
                    } else if (synthesisValue == 2) {
                        synthesisByte = 2
                    } else {
                        synthesisByte = if (synthesisValue == 3) 3 else 0
                    }

                    encoder.writeByte2(synthesisByte.toByte())
                }

                val featureSettings = style.featureSettings
                if (featureSettings != null) {
                    encoder.writeByte2(6.toByte())
                    encoder.parcel.writeString(featureSettings)
                }

                val letterSpacing = style.letterSpacing
                if (!TextUnit.isEqual(letterSpacing, TextUnit.Unspecified)) {
                    encoder.writeByte2(7.toByte())
                    encoder.writeTextUnitPacked(letterSpacing)
                }

                val baselineShift = style.baselineShift
                if (baselineShift != null) {
                    encoder.writeByte2(8.toByte())
                    encoder.writeFloat2(baselineShift.value)
                }

                val geometricTransform = style.textGeometricTransform
                if (geometricTransform != null) {
                    encoder.writeByte2(9.toByte())
                    encoder.writeFloat2(geometricTransform.scaleX)
                    encoder.writeFloat2(geometricTransform.skewX)
                }

                if (style.background != Color.Unspecified) {
                    encoder.writeByte2(10.toByte())
                    encoder.parcel.writeLong(style.background)
                }

                val textDecoration = style.textDecoration
                if (textDecoration != null) {
                    encoder.writeByte2(11.toByte())
                    encoder.parcel.writeInt(textDecoration.mask)
                }

                val shadow = style.shadow
                if (shadow != null) {
                    // The shadow entry packs the color, offset x, offset y and blur radius in that
                    // order after its tag.
                    encoder.writeByte2(12.toByte())
                    encoder.parcel.writeLong(shadow.color)
                    val offset = shadow.offset
                    encoder.writeFloat2(DelayedValue.x(offset))
                    encoder.writeFloat2(DelayedValue.y(offset))
                    encoder.writeFloat2(shadow.blurRadius)
                }

                // The annotation key names the style type, and its value is the base64 text of
                // this span's marshalled parcel.
                val annotation = Annotation(
                    "androidx.compose.text.SpanStyle",
                    Base64.encodeToString(encoder.parcel.marshall(), 0)
                )
                val start = range.start
                string.setSpan(annotation, start, range.end, 33)
            }

            // The clip is labelled plain text here too, but it carries the spanned string with its
            // annotations.
            val data = ClipData.newPlainText(
                "plain text",
                string as CharSequence
            )
            clipboard.setPrimaryClip(data)
        }
    }
}
