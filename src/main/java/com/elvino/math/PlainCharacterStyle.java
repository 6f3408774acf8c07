/*
 * Defines a character span whose updateDrawState leaves the TextPaint untouched, so text under it
 * draws unchanged.
 */
package com.elvino.math;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class PlainCharacterStyle extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint tp) {
    }
}
