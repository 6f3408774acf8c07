/*
 * Compile-time stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not
 * served by the registry). Only the members the app calls. The crop view shows the picture and the
 * crop window over it; the window is set by the app (setCropRect) and read back in picture pixels.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.concurrent.Executors;

/**
 * The picture (fit inside the view) with a {@link CropOverlayView} child. The crop window is kept in
 * picture pixels, clamped to the picture; without one set it is the whole picture.
 */
public class CropImageView extends FrameLayout {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final ImageView imageView;
    private final CropOverlayView overlayView;
    private Bitmap bitmap;
    private Rect cropRect;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean autoZoomEnabled = true;
    private boolean multiTouchEnabled;
    private int maxZoom = 4;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new CropOverlayView(context);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.cropRect = null;
        imageView.setImageBitmap(bitmap);
        updateOverlay();
    }

    /** Loads the picture at [uri] off the main thread and shows it (the crop window: the whole picture). */
    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        Handler main = new Handler(Looper.getMainLooper());
        java.util.concurrent.ExecutorService loader = Executors.newSingleThreadExecutor();
        loader.execute(() -> {
            Bitmap loaded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                loaded = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // As the library: a picture that cannot be read leaves the view empty.
            }
            Bitmap result = loaded;
            main.post(() -> {
                if (result != null) setImageBitmap(result);
            });
        });
        // The one load ends the loader's thread.
        loader.shutdown();
    }

    /** The crop window in picture pixels (null without a picture). */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        Rect whole = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (cropRect == null) return whole;
        Rect clamped = new Rect(cropRect);
        return clamped.intersect(whole) ? clamped : whole;
    }

    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
        updateOverlay();
    }

    /** The picture cut to the crop window (null without a picture). */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) return null;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateOverlay();
    }

    /** The window in view coordinates: the picture fit (centred) inside the view. */
    private void updateOverlay() {
        Rect rect = getCropRect();
        if (rect == null || getWidth() == 0 || getHeight() == 0) {
            overlayView.setWindow(new RectF());
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        overlayView.setWindow(new RectF(dx + rect.left * scale, dy + rect.top * scale,
                dx + rect.right * scale, dy + rect.bottom * scale));
    }
}
