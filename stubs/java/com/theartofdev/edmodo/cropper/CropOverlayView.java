/*
 * Compile-time stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not
 * served by the registry). Only the members the app calls. The crop view shows the picture and the
 * crop window over it; the window is set by the app (setCropRect) and read back in picture pixels.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The crop window drawn over the picture: a white outline at [window] (view coordinates). */
public class CropOverlayView extends View {
    private final Paint paint = new Paint();
    private final RectF window = new RectF();

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
    }

    void setWindow(RectF rect) {
        window.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!window.isEmpty()) {
            canvas.drawRect(window, paint);
        }
    }
}
