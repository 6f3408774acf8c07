/*
 * Bitmap transformation that clips an image to a rectangle whose four corners each have their own
 * radius, drawing the result into a bitmap taken from the pool. Its cache key mixes a fixed
 * identifier with the four radii. equals and hashCode use the same radii, so two instances with
 * equal radii are treated as the same transformation.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class GranularRoundedCorners extends BitmapTransformBase {

    /**
     * Fixed identifier bytes that begin every disk cache key for this transformation.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners".getBytes(DiskCacheKey.CHARSET);

    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    public GranularRoundedCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The 16 bytes hold the four radii at 4 bytes each, in the order topLeft, topRight,
        // bottomRight, bottomLeft.
        messageDigest.update(
                ByteBuffer.allocate(16)
                        .putFloat(topLeft)
                        .putFloat(topRight)
                        .putFloat(bottomRight)
                        .putFloat(bottomLeft)
                        .array()
        );
    }

    @Override
    public final Bitmap transform(
            BitmapRecycler pool,
            Bitmap toTransform,
            int outWidth,
            int outHeight
    ) {
        RoundedCornerPainter cornersTransform = new RoundedCornerPainter(topLeft, topRight, bottomRight, bottomLeft);
        Bitmap.Config config = BitmapTransformUtils.getNonNullConfig(toTransform);
        // The source may be a converted copy of the input. It is compared with the input below to
        // decide whether it goes back to the pool.
        Bitmap source = BitmapTransformUtils.getAlphaSafeBitmap(toTransform, pool);
        // The output keeps the source's size; outWidth and outHeight play no part here.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), config);
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        Lock lock = BitmapTransformUtils.BITMAP_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // A pooled bitmap may still hold old pixels, so it is cleared to transparent before
            // drawing.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            cornersTransform.draw(canvas, paint, rect);
            // Detaches the bitmap from the canvas while the shared lock is still held.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only an intermediate copy is returned to the pool; the caller's input bitmap is left
        // alone.
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GranularRoundedCorners) {
            GranularRoundedCorners other = (GranularRoundedCorners) o;
            return this.topLeft == other.topLeft && this.topRight == other.topRight && this.bottomRight == other.bottomRight && this.bottomLeft == other.bottomLeft;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char[] hexDigits = HashUtils.HEX_DIGITS;
        // Mixes the four corner radii into one hash.
        return ((((Float.floatToIntBits(topLeft) + 527) * 31 - 2013597734) * 31 + Float.floatToIntBits(topRight)) * 31
                + Float.floatToIntBits(bottomRight)) * 31 + Float.floatToIntBits(bottomLeft);
    }
}
