/*
 * Compile-time stand-in for CameraX (androidx.camera, not served by the registry). Only the members the
 * app calls. No camera hardware: frames come from a picture file named by the system property
 * "androidx.camera.standin.frame", else the file "camera_frame.jpg" in the app's files dir.
 */
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
