/*
 * Produces a copy of a bitmap with corners rounded to a fixed radius, by painting the source
 * through a BitmapShader onto a new ARGB_8888 bitmap, plus a cache key that identifies the result.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Locale;

public final class RoundedCornersTransformation implements ImageTransformation {

    public final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public final String key() {
        // Example: radius 12 gives "rounded-12-0".
        return String.format(Locale.US, "rounded-%s-%s", Integer.valueOf(this.radius), Integer.valueOf(0));
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Pixels outside the rounded rectangle stay transparent in the new bitmap.
        new Canvas(createBitmap).drawRoundRect(new RectF(0, 0, bitmap.getWidth() - 0, bitmap.getHeight() - 0), this.radius, this.radius, paint);
        // The source is recycled after drawing, so callers must not use the input bitmap
        // afterward.
        if (bitmap != createBitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }
}
