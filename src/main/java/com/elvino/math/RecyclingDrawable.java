/*
 * Resource wrapper around a drawable whose behavior depends on a mode flag. Mode 0 treats it as a
 * plain drawable, and the other modes treat it as a GIF drawable with a frame loader and a
 * decoder. getSize estimates bytes in use, initialize warms a bitmap for drawing, and recycle
 * tears down the GIF loading and returns its buffers to pools. initialize tests for mode 1 instead
 * of 0, so a mode other than 0 or 1 takes its type-checking path there.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class RecyclingDrawable extends DrawableResource {
    public final int mode;

    public RecyclingDrawable(Drawable drawable, int mode) {
        super(drawable);
        this.mode = mode;
    }

    @Override
    public final int getSize() {
        switch (mode) {
            case 0: {
                int width = drawable.getIntrinsicWidth();
                // Assumes four bytes per pixel, so a 100 by 50 drawable gives 20000. Math.max
                // keeps the result at least 1 when the product is zero or negative, for example
                // with one zero dimension.
                return Math.max(1, drawable.getIntrinsicHeight() * width * 4);
            }
            default: {
                GifFrameLoader frameLoader = ((GifDrawable) this.drawable).state.frameLoader;
                StandardGifDecoder gifDecoder = (StandardGifDecoder) frameLoader.gifDecoder;
                // Adds the bytes still readable in the raw buffer, the pixel index buffer, four
                // bytes per scratch int and the first frame size. For example, 1000 + 400 + 400*4
                // + 1600 = 4600. rawData must be non-null, so this has to run before recycle nulls
                // it.
                int length = gifDecoder.rawData.limit() + gifDecoder.mainPixels.length;
                return gifDecoder.mainScratch.length * 4 + length + frameLoader.firstFrameSize;
            }
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (mode) {
            case 0:
                // Reports the runtime class of the wrapped drawable instead of a fixed type.
                return drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final void initialize() {
        switch (mode) {
            // Mode 1 prepares the GIF's first frame directly, with no type check.
            case 1:
                ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default: {
                Bitmap bitmap;
                // Other modes check the type first. A drawable that is neither a bitmap nor a GIF
                // has nothing to prepare, so it returns early.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    if (!(drawable instanceof GifDrawable)) {
                        return;
                    }
                    bitmap = ((GifDrawable) drawable).state.frameLoader.firstFrame;
                }
                // prepareToDraw lets the platform upload the bitmap ahead of its first draw.
                bitmap.prepareToDraw();
                return;
            }
        }
    }

    @Override
    public final void recycle() {
        switch (mode) {
            case 0:
                // Plain drawables own no pooled resources, so recycling them does nothing.
                return;
            default: {
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader frameLoader = gifDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap firstFrame = frameLoader.firstFrame;
                // The first frame goes back to the bitmap pool, and the field is nulled so the
                // same bitmap is not returned again.
                if (firstFrame != null) {
                    frameLoader.bitmapPool.put(firstFrame);
                    frameLoader.firstFrame = null;
                }
                frameLoader.isRunning = false;
                DelayTarget current = frameLoader.current;
                RequestManager requestManager = frameLoader.requestManager;
                // Each of the current, next and pending targets is cleared through the request
                // manager only if it is set, and then it is nulled.
                if (current != null) {
                    requestManager.clear(current);
                    frameLoader.current = null;
                }
                DelayTarget next = frameLoader.next;
                if (next != null) {
                    requestManager.clear(next);
                    frameLoader.next = null;
                }
                DelayTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                StandardGifDecoder gifDecoder = (StandardGifDecoder) frameLoader.gifDecoder;
                gifDecoder.header = null;
                byte[] mainPixels = gifDecoder.mainPixels;
                MessageFlowSource resources = gifDecoder.bitmapProvider;
                // Byte and int buffers go back to the array pool only when both the buffer and the
                // pool exist.
                if (mainPixels != null) {
                    ArrayPool arrayPool = (ArrayPool) resources.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(mainPixels);
                    }
                }
                int[] mainScratch = gifDecoder.mainScratch;
                if (mainScratch != null) {
                    ArrayPool arrayPool2 = (ArrayPool) resources.arrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.put(mainScratch);
                    }
                }
                Bitmap previousImage = gifDecoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) resources.bitmapPool).put(previousImage);
                }
                // From here on the decoder holds no image data, so getSize would fail on the null
                // rawData.
                gifDecoder.previousImage = null;
                gifDecoder.rawData = null;
                gifDecoder.isFirstFrameTransparent = null;
                byte[] block = gifDecoder.block;
                if (block != null) {
                    ArrayPool arrayPool3 = (ArrayPool) resources.arrayPool;
                    if (arrayPool3 != null) {
                        arrayPool3.put(block);
                    }
                }
                // The loader is marked cleared as the last step, after every pooled object has
                // been handed back.
                frameLoader.isCleared = true;
                return;
            }
        }
    }
}
