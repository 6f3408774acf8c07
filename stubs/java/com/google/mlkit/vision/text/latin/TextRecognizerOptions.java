// Stand-in for ML Kit text recognition (com.google.mlkit: vision-common, text-recognition), whose recognizer
// needs Google Play services or its native model, neither of which runs here. Only the members the app calls.
// It reads no characters: it finds the ink (the pixels that stand out from the picture's border) and gives one
// text block per band of written rows, with the box around its ink and one "?" per mark in it.
package com.google.mlkit.vision.text.latin;

/** The Latin-script recognizer's options; the stand-in has one recognizer for all. */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
