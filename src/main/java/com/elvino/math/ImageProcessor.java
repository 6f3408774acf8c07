/*
 * Bundles several image-pipeline and camera-control interfaces in one class whose behaviour is
 * chosen by the integer exec, fixed at construction. apply dispatches on exec: 11 and 13 hand an
 * ImagePacket to process, 14 rewraps the packet's ImageHandle as a CroppedImage, and values
 * without a case return the input unchanged. process either decodes the crop region of the JPEG
 * bytes into a Bitmap packet (exec 11) or rebuilds an image through a temporary ImageReader.
 * Static helpers copy a file to a stream or a content Uri, and many interface methods are no-ops
 * or return fixed values.
 */
package com.elvino.math;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CaptureResult;
import android.media.ImageReader;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.ImageProcessingUtil;

import j$.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public final class ImageProcessor implements OutputController, CaptureControl, ZoomControl, CaptureResultInfo, FrameSource, ProcessingStep {
    /**
     * Read by apply, process and getSettings to pick a branch; only the constructors set it.
     */
    public int exec;

    /**
     * Keeps i as exec exactly as given, unlike the two-argument constructor, which narrows it.
     */
    public ImageProcessor(int i) {
        setMode(i);
    }

    /**
     * Copies in 1024-byte chunks until read returns a non-positive count, which is -1 at end of
     * file. The file stream is closed by try-with-resources, while the output stream is left open
     * for the caller.
     */
    public static void copyToStream(File file, OutputStream outputStream) throws IOException {
        try (InputStream inputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    return;
                }
                outputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * A null stream from the resolver becomes FileNotFoundException. On any failure the stream is
     * closed, a failure while closing is added as suppressed to the original throwable, and that
     * throwable is rethrown; on success the stream is closed after the copy.
     */
    public static void copyToUri(File file, Uri uri, ContentResolver contentResolver) throws IOException {
        OutputStream outputStream = contentResolver.openOutputStream(uri);
        try {
            if (outputStream == null) {
                throw new FileNotFoundException(uri + " cannot be resolved.");
            }
            copyToStream(file, outputStream);
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        outputStream.close();
    }

    public static ImagePacket wrapResult(ProxyInput proxyInput) {
        proxyInput.getClass();
        throw null;
    }

    /**
     * Picks the MotionSpec by exec: 23 gives MotionDefaults.SPEC, 26 the scroll-list default, and
     * any other value, such as 1, gets AnimationHost.DEFAULT_SPEC.
     */
    public MotionSpec getSettings() {
        switch (this.exec) {
            case 23:
                return MotionDefaults.SPEC;
            case 26:
                return ScrollableListState.DEFAULT_SCROLL_SPEC;
            default:
                return AnimationHost.DEFAULT_SPEC;
        }
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.exec) {
            case 9:
                ((EncodeInput) obj).getClass();
                new ByteArrayOutputStream();
                throw null;
            case 10:
                ProxyInput proxyInput = (ProxyInput) obj;
                try {
                    proxyInput.getClass();
                    throw null;
                } catch (Throwable th) {
                    proxyInput.getClass();
                    throw null;
                }
            case 11:
                // Cases 11 and 13 both go to process, which switches on exec again, so 11 crops
                // into a Bitmap and 13 takes the ImageReader path.
                return process((ImagePacket) obj);
            case 12:
                CropInput cropInput = (CropInput) obj;
                cropInput.getClass();
                cropInput.getClass();
                throw null;
            case 13:
                return process((ImagePacket) obj);
            case 14:
                // Builds a CroppedImage from the packet's ImageHandle: tags and capture time come
                // from the handle's info, rotation and transform come from the packet, and the
                // packet's crop rect is set on the result.
                ImagePacket imagePacket = (ImagePacket) obj;
                ImageHandle image = (ImageHandle) imagePacket.data;
                ImageTags tags = image.getInfo().getTags();
                long captureTime = image.getInfo().getCaptureTime();
                int rotation = imagePacket.rotation;
                Matrix transform = imagePacket.transform;
                ImageInfoSnapshot snapshot = new ImageInfoSnapshot(tags, captureTime, rotation, transform);
                CroppedImage croppedImage = new CroppedImage(image, imagePacket.size, snapshot);
                croppedImage.setCropRect(imagePacket.cropRect);
                return croppedImage;
            case 15:
                ((SaveInput) obj).getClass();
                throw null;
            default:
                // Exec values with no case here, for example 1 or 20, pass the input through
                // unchanged.
                return obj;
        }
    }

    @Override
    public void setCallback(CaptureConfigBuilder captureConfigBuilder) {
    }

    @Override
    public ImageTags getMode() {
        return ImageTags.DEFAULT;
    }

    @Override
    public void appendTo(MetadataBuilder metadataBuilder) {
        StringBuilderAppender.appendTo(this, metadataBuilder);
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setEnabled(boolean z) {
    }

    @Override
    public CaptureStatus getStatus() {
        return CaptureStatus.UNKNOWN;
    }

    @Override
    public void close() {
    }

    @Override
    public void setMirrored(boolean z) {
    }

    @Override
    public void setZoom(int i) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean accepts(ImageHandle imageHandle) {
        return false;
    }

    @Override
    public FutureCompat queryOutputs(int i, int i2, List list) {
        // Completes at once with an empty list, whatever arguments are passed.
        return CoroutineUtils.immediateFuture(Collections.emptyList());
    }

    @Override
    public void onCloseMenu(ma5 menu, boolean z) {
    }

    @Override
    public FutureCompat prepare(boolean z) {
        return CoroutineUtils.immediateFuture(null);
    }

    @Override
    public ImageHandle getImage() {
        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CaptureSource getSource() {
        return CaptureSource.UNKNOWN;
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public boolean contains(ma5 menu) {
        return false;
    }

    @Override
    public void flush() {
    }

    @Override
    public void disable() {
    }

    // No capture result is available from this processor.
    @Override
    public CaptureResult getCaptureResult() {
        return null;
    }

    @Override
    public AfState getAfState() {
        return AfState.UNKNOWN;
    }

    /**
     * Reads the packet's data as JPEG bytes. Any throwable, including the checked IOException from
     * the decoders, leaves through sneakyThrow unchanged and undeclared.
     */
    public ImagePacket process(ImagePacket imagePacket) {
        try {
            switch (this.exec) {
                case 11: {
                    Rect rect = imagePacket.cropRect;
                    byte[] bArr = (byte[]) imagePacket.data;
                    BitmapRegionDecoder bitmapRegionDecoder;
                    try {
                        // A decoder that cannot be created becomes ImageProcessingException with
                        // code 1 and the IOException as its cause.
                        bitmapRegionDecoder = BitmapRegionDecoder.newInstance(bArr, 0, bArr.length, false);
                    } catch (IOException e) {
                        throw new ImageProcessingException(1, "Failed to decode JPEG.", e);
                    }
                    Bitmap decodeRegion;
                    try {
                        decodeRegion = bitmapRegionDecoder.decodeRegion(rect, new BitmapFactory.Options());
                    } finally {
                        // Recycled in finally so the native decoder is freed even when
                        // decodeRegion throws.
                        bitmapRegionDecoder.recycle();
                    }
                    ImageMetadata metadata = imagePacket.metadata;
                    Objects.requireNonNull(metadata);
                    // The decoded bitmap is already the cropped area, so the new crop covers all
                    // of it. A crop of (100,50)-(500,350) yields a 400x300 bitmap and a crop of
                    // (0,0)-(400,300).
                    Rect rect2 = new Rect(0, 0, decodeRegion.getWidth(), decodeRegion.getHeight());
                    int rotation = imagePacket.rotation;
                    RectF rectF = RectDefaults.DEFAULT_RECT;
                    Matrix matrix = imagePacket.transform;
                    // Works on a copy so the input packet's transform stays as it was.
                    Matrix matrix2 = new Matrix(matrix);
                    // Shifts the transform into the bitmap's coordinates: with the crop above, a
                    // point that mapped to (100,50) now maps to (0,0).
                    matrix2.postTranslate(-rect.left, -rect.top);
                    CaptureResultInfo captureResult = imagePacket.captureResult;
                    return new ImagePacket(decodeRegion, metadata, 42, new Size(decodeRegion.getWidth(), decodeRegion.getHeight()), rect2, rotation, matrix2, captureResult);
                }
                default: {
                    // The reader matches the packet's size and holds at most two images.
                    ImageReader newInstance = ImageReader.newInstance(imagePacket.size.getWidth(), imagePacket.size.getHeight(), 256, 2);
                    ImageReaderAdapter readerAdapter = new ImageReaderAdapter(newInstance);
                    SafeImageReader safeImageReader = new SafeImageReader(readerAdapter);
                    ImageHandle image = ImageProcessingUtil.a(safeImageReader, (byte[]) imagePacket.data);
                    // Released before the null check, so a null image does not leave the reader
                    // open.
                    safeImageReader.release();
                    Objects.requireNonNull(image);
                    ImageMetadata metadata2 = imagePacket.metadata;
                    Objects.requireNonNull(metadata2);
                    // Metadata must be non-null; the crop rect, rotation, transform and capture
                    // result carry over unchanged.
                    return ImagePacket.of(image, metadata2, imagePacket.cropRect, imagePacket.rotation, imagePacket.transform, imagePacket.captureResult);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Keeps i only for 2, 3 and 20 through 29, and any other value, including 9 to 15 handled by
     * apply, becomes 1. For example, new ImageProcessor(11, 0) ends with exec 1, so apply returns
     * its input unchanged.
     */
    public ImageProcessor(int i, int i2) {
        this.exec = i;
        switch (i) {
            case 2:
                setMode(2);
                return;
            case 3:
                setMode(3);
                return;
            case 20:
                setMode(20);
                return;
            case 21:
                setMode(21);
                return;
            case 22:
                setMode(22);
                return;
            case 23:
                setMode(23);
                return;
            case 24:
                setMode(24);
                return;
            case 25:
                setMode(25);
                return;
            case 26:
                setMode(26);
                return;
            case 27:
                setMode(27);
                return;
            case 28:
                setMode(28);
                return;
            case 29:
                setMode(29);
                return;
            default:
                setMode(1);
                return;
        }
    }

    private void setMode(int i) {
        this.exec = i;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape. The RuntimeException return
        // type exists only so callers can write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
