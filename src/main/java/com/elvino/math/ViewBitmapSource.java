/*
 * Function adapter around one View. captureScaledBitmap renders the view into a new ARGB_8888
 * bitmap scaled by a factor. Equality and hashing go through a function reference to
 * CursorColumns.drawIntoScaledBitmap whose receiver is the same view.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ViewBitmapSource implements FunctionAdapter {
    public final View view;

    public ViewBitmapSource(View view) {
        this.view = view;
    }

    public final Bitmap captureScaledBitmap(float scale) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The bitmap size is the view size times scale, rounded. For example, 300×200 at 0.5 gives
        // 150×100. A size that rounds to zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(MathKt.roundToInt(view.getWidth() * scale), MathKt.roundToInt(view.getHeight() * scale), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        int save = canvas.save();
        // Scaling about the origin makes the view's full-size drawing fill the resized bitmap.
        canvas.scale(scale, scale, 0.0f, 0.0f);
        try {
            view.draw(canvas);
            return bitmap;
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        return new FunctionReferenceImpl(1, this.view, CursorColumns.class, "drawIntoScaledBitmap", "drawIntoScaledBitmap(Landroid/view/View;F)Landroid/graphics/Bitmap;", 1);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their delegate references, built on the same view, compare
        // equal. hashCode uses the same delegate, so the two stay consistent.
        if (!(obj instanceof ViewBitmapSource) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
