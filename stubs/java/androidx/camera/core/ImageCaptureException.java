/*
 * Compile-time stand-in for CameraX (androidx.camera, not served by the registry). Only the members the
 * app calls. No camera hardware: frames come from a picture file named by the system property
 * "androidx.camera.standin.frame", else the file "camera_frame.jpg" in the app's files dir.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
