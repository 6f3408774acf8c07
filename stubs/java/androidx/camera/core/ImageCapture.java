/*
 * Compile-time stand-in for CameraX (androidx.camera, not served by the registry). Only the members the
 * app calls. No camera hardware: frames come from a picture file named by the system property
 * "androidx.camera.standin.frame", else the file "camera_frame.jpg" in the app's files dir.
 */
package androidx.camera.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * The still-capture use case. takePicture copies the stand-in frame file (see the header) into the
 * output file and reports it saved; without a frame file, or when the use case is not bound, it
 * reports an error, as a camera that cannot capture would.
 */
public final class ImageCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;

    /** The system property that names the picture file the stand-in camera "sees". */
    public static final String FRAME_PROPERTY = "androidx.camera.standin.frame";
    /** Else this file in the app's files dir. */
    public static final String FRAME_FILE_NAME = "camera_frame.jpg";

    private ImageCapture() {
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    static File frameFile(Context context) {
        String named = System.getProperty(FRAME_PROPERTY);
        if (named != null && !named.isEmpty()) {
            return new File(named);
        }
        return context == null ? null : new File(context.getFilesDir(), FRAME_FILE_NAME);
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Context context = boundContext;
        if (context == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
            return;
        }
        File frame = frameFile(context);
        if (frame == null || !frame.isFile()) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_CAPTURE_FAILED, "No camera frame file: " + frame, null)));
            return;
        }
        try (InputStream in = new FileInputStream(frame); OutputStream out = new FileOutputStream(options.file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_FILE_IO, "Failed to write the picture", e)));
            return;
        }
        Uri uri = Uri.fromFile(options.file);
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(uri)));
    }
}
