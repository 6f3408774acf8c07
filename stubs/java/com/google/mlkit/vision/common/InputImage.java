// Stand-in for ML Kit text recognition (com.google.mlkit: vision-common, text-recognition), whose recognizer
// needs Google Play services or its native model, neither of which runs here. Only the members the app calls.
// It reads no characters: it finds the ink (the pixels that stand out from the picture's border) and gives one
// text block per band of written rows, with the box around its ink and one "?" per mark in it.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/** A picture handed to the recognizer. */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The picture as it is; the stand-in reads it upright, whatever the rotation. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
