/*
 * A Runnable that does one of three jobs, chosen by kind. Kind 0 hands a future built around this
 * runnable to the executor of a w00. Kind 1 builds an image request from a String. Any other kind
 * builds it from a File. Both image paths set a placeholder drawable, size the request to the
 * ImageView's measured width and height, and load into that view. The fields are reused across
 * kinds: source holds a list or loader, extra a list, String or File, and view a w00 or ImageView.
 */
package com.elvino.math;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

public final class ImageLoadRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object extra;
    public final Object placeholder;
    public final Object view;
    public final int size;

    /**
     * This constructor always sets kind 0 and leaves placeholder null.
     */
    public ImageLoadRunnable(w00 differ, List list, List list2, int i) {
        this.kind = 0;
        this.view = differ;
        this.source = list;
        this.extra = list2;
        this.size = i;
        this.placeholder = null;
    }

    @Override
    public final void run() {
        int size = this.size;
        Object obj = this.placeholder;
        Object obj2 = this.extra;
        Object obj3 = this.source;
        Object obj4 = this.view;
        switch (this.kind) {
            case 0: {
                t32 future = DelayHelper.g(new t00(this));
                ((w00) obj4).c.execute(new dw1(3, this, future));
                break;
            }
            case 1: {
                r27 request = ((lc6) obj3).g((String) obj2);
                Drawable drawable = (Drawable) obj;
                // The placeholder can be set only while request.e is true; otherwise an
                // IllegalStateException is thrown before any loading starts.
                if (!request.e) {
                    throw new IllegalStateException("Already explicitly declared as no placeholder.");
                }
                request.f = drawable;
                ImageView imageView = (ImageView) obj4;
                // The sizes are read when run executes; a view that has not been measured yet
                // reports 0 for both.
                int measuredWidth = imageView.getMeasuredWidth();
                int measuredHeight = imageView.getMeasuredHeight();
                request.b.a(measuredWidth, measuredHeight);
                request.f(new pc6(size, 0, -1));
                request.a();
                request.c(imageView, null);
                break;
            }
            default: {
                lc6 loader = (lc6) obj3;
                File file = (File) obj2;
                loader.getClass();
                r27 request;
                // A null file gives a request with a null Uri, so Uri.fromFile is never called
                // with null.
                if (file == null) {
                    request = new r27(loader, null);
                } else {
                    Uri uri = Uri.fromFile(file);
                    request = new r27(loader, uri);
                }
                Drawable drawable = (Drawable) obj;
                if (!request.e) {
                    throw new IllegalStateException("Already explicitly declared as no placeholder.");
                }
                request.f = drawable;
                ImageView imageView = (ImageView) obj4;
                int measuredWidth = imageView.getMeasuredWidth();
                int measuredHeight = imageView.getMeasuredHeight();
                request.b.a(measuredWidth, measuredHeight);
                request.f(new pc6(size, 0, -1));
                request.a();
                request.c(imageView, null);
                break;
            }
        }
    }

    /**
     * kind comes from i2: 1 expects a String in obj, and any value other than 0 or 1 expects a
     * File or null.
     */
    public ImageLoadRunnable(lc6 loader, Object obj, Drawable drawable, ImageView imageView, int i, int i2) {
        this.kind = i2;
        this.source = loader;
        this.extra = obj;
        this.placeholder = drawable;
        this.view = imageView;
        this.size = i;
    }
}
