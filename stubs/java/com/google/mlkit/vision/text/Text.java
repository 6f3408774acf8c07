// Stand-in for ML Kit text recognition (com.google.mlkit: vision-common, text-recognition), whose recognizer
// needs Google Play services or its native model, neither of which runs here. Only the members the app calls.
// It reads no characters: it finds the ink (the pixels that stand out from the picture's border) and gives one
// text block per band of written rows, with the box around its ink and one "?" per mark in it.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.List;

/** What the recognizer found: its text blocks, top to bottom. */
public class Text {
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** One block: its text and the box around it in the picture. */
    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;

        public TextBlock(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
