/*
 * A bitmap drawable that fades in over the drawable it replaces and can mark its top-left corner
 * with the data source's color. setBitmapWithTransition stops any running animation on the view's
 * current drawable and installs a new instance with that drawable as its placeholder. The
 * constructor starts the fade unless the bitmap came from memory or the fade is skipped. draw
 * advances the fade from the uptime clock, and the overrides pass bounds, alpha and color filter
 * on to the placeholder while it is still held.
 */
package com.elvino.math;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public final class CrossfadeBitmapDrawable extends BitmapDrawable {
    /**
     * Shared by every instance; draw sets its color before each path it paints.
     */
    public static final Paint cornerPaint = new Paint();
    public final boolean drawCorners;
    public final float density;
    public final DataSourceType dataSource;
    public Drawable placeholder;
    /**
     * The alpha requested by callers; draw restores it after temporarily scaling the bitmap's
     * alpha during the fade.
     */
    public int alpha = 255;
    public boolean transitionRunning;
    public long startTimeMillis;

    public CrossfadeBitmapDrawable(Context context, Bitmap bitmap, Drawable imageDrawable, DataSourceType dataSource, boolean skipFadeAnimation, boolean drawCorners) {
        super(context.getResources(), bitmap);
        this.drawCorners = drawCorners;
        this.density = context.getResources().getDisplayMetrics().density;
        this.dataSource = dataSource;
        // Bitmaps not taken from memory fade in over the previous drawable.
        boolean z = dataSource != DataSourceType.MEMORY && !skipFadeAnimation;
        if (z) {
            this.placeholder = imageDrawable;
            this.transitionRunning = true;
            // SystemClock.uptimeMillis is monotonic, so a change of the wall clock can't skip or
            // stretch the fade.
            this.startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    public static void setBitmapWithTransition(ImageView imageView, Context context, Bitmap bitmap, DataSourceType dataSource, boolean z, boolean z2) {
        // The current drawable is stopped if it is animated, then becomes the new drawable's
        // placeholder and is drawn beneath it until the fade completes.
        Drawable currentDrawable = imageView.getDrawable();
        if (currentDrawable instanceof Animatable) {
            ((Animatable) currentDrawable).stop();
        }
        imageView.setImageDrawable(new CrossfadeBitmapDrawable(context, bitmap, currentDrawable, dataSource, z, z2));
    }

    public static void setDrawableAndStart(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
        if (imageView.getDrawable() instanceof Animatable) {
            ((Animatable) imageView.getDrawable()).start();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.transitionRunning) {
            // Fade progress over 200 ms.
            float uptimeMillis = (SystemClock.uptimeMillis() - this.startTimeMillis) / 200.0f;
            // Once progress reaches 1, for example 250 ms after the start, the fade ends and the
            // placeholder is released, so later draws take the plain path.
            if (uptimeMillis >= 1.0f) {
                this.transitionRunning = false;
                this.placeholder = null;
                super.draw(canvas);
            } else {
                if (this.placeholder != null) {
                    this.placeholder.draw(canvas);
                }
                // Scales the bitmap's alpha by progress: at 100 ms with alpha 255 it draws at
                // (int)(0.5 * 255) = 127, then restores the caller's alpha for the next frame.
                super.setAlpha((int) (uptimeMillis * this.alpha));
                super.draw(canvas);
                super.setAlpha(this.alpha);
            }
        } else {
            super.draw(canvas);
        }
        if (this.drawCorners) {
            // White triangle in the top-left corner with a smaller one in the source's color on top.
            Paint paint = cornerPaint;
            paint.setColor(-1);
            float f = this.density;
            Path path = new Path();
            float f2 = 0;
            path.moveTo(f2, f2);
            // Legs are 16 and 15 dp converted by density; at density 2 the white triangle has 32
            // px legs and the colored one 30 px, leaving a 2 px white edge.
            path.lineTo(0 + ((int) (16.0f * f)), f2);
            path.lineTo(f2, 0 + ((int) (16.0f * f)));
            canvas.drawPath(path, paint);
            paint.setColor(this.dataSource.indicatorColor);
            Path path2 = new Path();
            path2.moveTo(f2, f2);
            path2.lineTo(0 + ((int) (15.0f * f)), f2);
            path2.lineTo(f2, 0 + ((int) (f * 15.0f)));
            canvas.drawPath(path2, paint);
        }
    }

    @Override 
    public final void onBoundsChange(Rect rect) {
        // Keeps the placeholder the same size as the bitmap, so the two images line up during the
        // fade.
        if (this.placeholder != null) {
            this.placeholder.setBounds(rect);
        }
        super.onBoundsChange(rect);
    }

    @Override 
    public final void setAlpha(int i) {
        // Stored so that draw can restore it after applying its temporary fade alpha.
        this.alpha = i;
        if (this.placeholder != null) {
            this.placeholder.setAlpha(i);
        }
        super.setAlpha(i);
    }

    @Override 
    public final void setColorFilter(ColorFilter colorFilter) {
        if (this.placeholder != null) {
            this.placeholder.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }
}
