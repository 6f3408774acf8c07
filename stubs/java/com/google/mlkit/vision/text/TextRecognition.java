// Stand-in for ML Kit text recognition (com.google.mlkit: vision-common, text-recognition), whose recognizer
// needs Google Play services or its native model, neither of which runs here. Only the members the app calls.
// It reads no characters: it finds the ink (the pixels that stand out from the picture's border) and gives one
// text block per band of written rows, with the box around its ink and one "?" per mark in it.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;
import java.util.List;

/** Gives the text recognizer. */
public class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> Tasks.forResult(new Text(blocks(image.getBitmapInternal())));
    }

    /** One block per band of rows with ink, the box around its ink, one "?" per run of inked columns. */
    static List<Text.TextBlock> blocks(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The background is the mean luminance of the border; ink differs from it by more than 64.
        long sum = 0;
        for (int x = 0; x < w; x++) sum += luma(pixels[x]) + luma(pixels[(h - 1) * w + x]);
        for (int y = 0; y < h; y++) sum += luma(pixels[y * w]) + luma(pixels[y * w + w - 1]);
        int background = (int) (sum / (2L * (w + h)));
        boolean[] ink = new boolean[w * h];
        for (int i = 0; i < ink.length; i++) ink[i] = Math.abs(luma(pixels[i]) - background) > 64;

        List<Text.TextBlock> blocks = new ArrayList<>();
        int y = 0;
        while (y < h) {
            if (!rowHasInk(ink, w, y)) {
                y++;
                continue;
            }
            int top = y;
            while (y < h && rowHasInk(ink, w, y)) y++;
            int bottom = y;
            StringBuilder text = new StringBuilder();
            int left = -1;
            int right = -1;
            boolean inRun = false;
            for (int x = 0; x < w; x++) {
                boolean column = false;
                for (int r = top; r < bottom && !column; r++) column = ink[r * w + x];
                if (column) {
                    if (left < 0) left = x;
                    right = x;
                    if (!inRun) text.append('?');
                }
                inRun = column;
            }
            blocks.add(new Text.TextBlock(text.toString(), new Rect(left, top, right + 1, bottom)));
        }
        return blocks;
    }

    private static boolean rowHasInk(boolean[] ink, int w, int y) {
        for (int x = 0; x < w; x++) if (ink[y * w + x]) return true;
        return false;
    }

    private static int luma(int c) {
        return (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
    }
}
