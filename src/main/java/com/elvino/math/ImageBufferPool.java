/*
 * Holds one of several field layouts, chosen by the constructor and recorded in mode. With a
 * DiscardListener (mode 0) it is a lock-guarded deque of at most three camera images.
 * acceptIfFocused keeps only frames whose capture result shows settled focus, exposure and white
 * balance. offerFirst pushes each kept frame at the head and evicts the oldest from the tail. The
 * bitmap and source constructors (mode 2) store one image payload with its data source and
 * orientation, and the four-argument constructor (mode 3) stores its arguments as given.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayDeque;

public final class ImageBufferPool {
    public int mode;
    public final Object pool;
    /**
     * In mode 0 this is the upper bound on pool size, in mode 2 it holds the EXIF orientation, and
     * when mode is 1 toString prints it as the percent.
     */
    public final int capacity;
    public final Object lock;
    public final Object listener;

    public ImageBufferPool(Bitmap bitmap) {
        this(requireNonNullBitmap(bitmap), null, DataSourceType.DISK, 0);
        mode = 2;
        StringBuilder sb = StringHelpers.sharedBuilder;
    }

    static Bitmap requireNonNullBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap == null");
        }
        return bitmap;
    }

    public ImageBufferPool(int capacity, EntryHandler listener, EntryLock lock, EntryStore pool) {
        mode = 3;
        this.pool = pool;
        this.capacity = capacity;
        this.lock = lock;
        this.listener = listener;
    }

    public ImageBufferPool(DiscardListener listener) {
        mode = 0;
        lock = new Object();
        capacity = 3;
        pool = new ArrayDeque<>(3);
        this.listener = listener;
    }

    /**
     * Removes the oldest element, because offerFirst adds at the head; on an empty deque
     * ArrayDeque.removeLast throws NoSuchElementException.
     */
    public final Object takeLast() {
        synchronized (lock) {
            Object removed = ((ArrayDeque) pool).removeLast();
            return removed;
        }
    }

    public final void acceptIfFocused(CameraImage image) throws Exception {
        ImageMetadata resultMetadata = image.getMetadata();
        CaptureResultView captureResult;
        if ((resultMetadata instanceof CaptureMetadata)) {
            captureResult = ((CaptureMetadata) resultMetadata).delegate;
        } else {
            captureResult = null;
        }
        boolean focused = false;
        // Example: LOCKED_FOCUSED with exposure and white balance both CONVERGED keeps the image;
        // PASSIVE_FOCUSED with exposure not CONVERGED closes it, and so does metadata that is not
        // CaptureMetadata.
        if (captureResult != null && ((captureResult.getFocusState() == FocusState.LOCKED_FOCUSED) || (captureResult.getFocusState() == FocusState.PASSIVE_FOCUSED))) {
            if ((captureResult.getExposureState() == ExposureState.CONVERGED) && (captureResult.getWhiteBalanceState() == WhiteBalanceState.CONVERGED)) {
                focused = true;
            }
        }
        if (focused) {
            offerFirst(image);
        } else {
            ((DiscardListener) this.listener).getClass();
            image.close();
        }
    }

    public final void offerFirst(Object element) throws Exception {
        Object deprecation = null;
        synchronized (lock) {
            // Example: with capacity 3 and three images held, a fourth offer takes the tail image
            // out and then adds the new one at the head, so the size stays 3.
            if (((ArrayDeque) pool).size() >= capacity) {
                deprecation = takeLast();
            }
            ((ArrayDeque) pool).addFirst(element);
        }
        DiscardListener listener = (DiscardListener) this.listener;
        // The evicted image is closed only after the lock is released; when no listener was
        // supplied, it is not closed here.
        if ((listener != null && deprecation != null)) {
            listener.getClass();
            ((CameraImage) deprecation).close();
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            default:
                return super.toString();
            case 1:
                return "ProgressValues{percent=" + capacity + ", wordRect=" + ((Rect) pool) + ", textRect=" + ((Rect) lock) + "}";
        }
    }

    public ImageBufferPool(ImageSource source, DataSourceType dataSource) {
        this(null, requireNonNullSource(source), dataSource, 0);
        mode = 2;
        StringBuilder sb = StringHelpers.sharedBuilder;
    }

    static ImageSource requireNonNullSource(ImageSource source) {
        if (source == null) {
            throw new NullPointerException("source == null");
        }
        return source;
    }

    public ImageBufferPool(Bitmap bitmap, ImageSource source, DataSourceType dataSource, int exifOrientation) {
        mode = 2;
        // exactly one of bitmap and source must be set
        if (!(bitmap != null ^ source != null)) {
            throw new AssertionError();
        }
        this.lock = bitmap;
        this.listener = source;
        StringBuilder sb = StringHelpers.sharedBuilder;
        this.pool = dataSource;
        this.capacity = exifOrientation;
    }
}
